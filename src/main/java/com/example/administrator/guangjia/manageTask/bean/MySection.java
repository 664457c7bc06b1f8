/*
 * Wraps either one ManageTaskImg or one header string as an entry for the section adapter library,
 * adding a position and a more-flag that are only stored and returned here.
 */
package com.example.administrator.guangjia.manageTask.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<ManageTaskImg> {

    /**
     * Neither constructor sets these two fields, so they stay 0 and false until the setters run.
     */
    private int position;
    private boolean isMore;

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MySection(ManageTaskImg manageTaskImg) {
        super(manageTaskImg);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean mroe) {
        isMore = mroe;
    }
}
