/*
 * Stand-in for IndexableLayout of the IndexableRecyclerView library (me.yokeyword.indexablerv),
 * which no registry serves. The app only binds it as a view, so it is a plain FrameLayout.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class IndexableLayout extends FrameLayout {

    public IndexableLayout(Context context) {
        super(context);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
