/*
 * Entry points a view uses to start a post request or a picture request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

public interface ReimburIPresenter {
    void loadPost(int requestCode);
    void loadPic(int requestCode);

}
