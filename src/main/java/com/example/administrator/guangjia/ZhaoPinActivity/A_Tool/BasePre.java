/*
 * Contract for attaching a BaseView implementation and later detaching it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.A_Tool;

public interface BasePre<T extends  BaseView>
{
    void  attachView(T  baseView);
     void detachView();
}
