/*
 * Reads five stored integers through SpUtil and maps them to a role string. The branches are
 * checked in a fixed priority order and the first match wins; if none match, zuYuan is returned.
 */
package com.example.administrator.guangjia.util.renwupandaun;

import android.content.Context;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;

public class RenWuPanDuanUtil {
    public static String LvPanDaun(Context context) {
        String jslx = "zuYuan";
        // The first two reads use the application context and the rest use the caller's context.
        // position defaults to 1, so the keZhang branch can still apply when nothing is stored.
        int position = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng",1);
        int grade = SpUtil.getInt(MyApplication.getMyContext(), "grade",0);
        int depId = SpUtil.getInt(context, AppConfig.groupId, 0);
        int userLEave = SpUtil.getInt(context, AppConfig.userLeave, 0);
        int hospitalId = SpUtil.getInt(context, AppConfig.hospId, 0);
        // Order matters here: position 3 and 5 are checked before a userLEave of 8, so dongShi
        // results only when position is neither 3 nor 5.
        if (position == 3)
            jslx = "dongShiZhang";
        else if (position==5)
            jslx = "kuaiJi";
        else if (userLEave == 8){
            jslx = "dongShi";
        }
        else if (position==2) {
            // For example, position 2 with depId 4 and grade 3 gives zongJingLi even when
            // hospitalId is set.
            if (depId > 0 && grade == 3) {
                jslx = "zongJingLi";
            } else if (hospitalId > 0 ){
                jslx = "menZhenjingLi";
            }else if (grade == 1){
                jslx = "zhanQujingLi";
            }
        }else if (position==1) {
            if (grade == 2){
                jslx = "keZhang";
            }
        }
        return  jslx;
    }
    }
