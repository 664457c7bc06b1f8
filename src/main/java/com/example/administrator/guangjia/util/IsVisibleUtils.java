/*
 * Walks a list of LinearLayout views by index; the list must be non-null.
 */
package com.example.administrator.guangjia.util;

import android.widget.LinearLayout;

import java.util.List;

public class IsVisibleUtils {
    public  static void isVis(List<LinearLayout> ll){
        for(int i=0;i<ll.size();i++){
            LinearLayout ll1=ll.get(i);

        }
    }

}
