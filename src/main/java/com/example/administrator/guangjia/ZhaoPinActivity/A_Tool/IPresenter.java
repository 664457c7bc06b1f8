/*
 * Presenter contract with a single load method that takes an int code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.A_Tool;

public interface IPresenter
{
    void  loadPost(int  loadPost);
}
