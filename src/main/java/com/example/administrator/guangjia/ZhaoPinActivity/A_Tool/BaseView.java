/*
 * Screen-state callbacks a view must handle: loading, normal, empty, error, reload.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.A_Tool;

public interface  BaseView
{
    void  showLoading();
    void  showNormal();
    void  showEmpty();
    void  showError(String prinnt);
    void  reload();

}
