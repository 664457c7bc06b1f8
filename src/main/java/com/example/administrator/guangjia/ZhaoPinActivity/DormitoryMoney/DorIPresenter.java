/*
 * Defines the two calls a screen uses to start a post or a picture load, each tagged with a what
 * code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

public interface DorIPresenter {
    void loadPost(int what);
    void loadPic(int what);
}
