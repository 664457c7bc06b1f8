/*
 * Model that forwards both postDate and postPicDate unchanged to the inherited OkGoUtil postHttp.
 * The two methods therefore behave identically here. Results reach the caller only through the
 * HttpCallback, together with the request code passed in.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.A_Tool;

import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;

import java.util.Map;

public class Modles extends OkGoUtil implements  IModle
{
    @Override
    public void postDate(int requestCode, String url, Map<String, String> params, HttpCallback listener)
    {
        postHttp(requestCode,url,params,listener);
    }

    @Override
    public void postPicDate(int requestCode, String url, Map<String, String> params, HttpCallback listener)
    {
    postHttp(requestCode,url,params,listener);
    }
}
