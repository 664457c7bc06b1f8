/*
 * Model contract with two POST operations. Each takes a request code, a url and a string parameter
 * map, and reports the result through an HttpCallback.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.A_Tool;

import com.example.administrator.guangjia.gaga.utils.HttpCallback;

import java.util.Map;

public interface IModle
{
    void postDate(int requestCode, String url, Map<String, String> params, HttpCallback listener);
    void postPicDate(int requestCode, String url, Map<String, String> params, HttpCallback listener);
}
