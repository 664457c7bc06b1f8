/*
 * Stand-in for the xUtils HTTP API this app calls: the request method named in
 * HttpUtils.send(HttpRequest.HttpMethod.POST, ...). Requests are made over okhttp3.
 */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /** Parameters go in the URL's query string. */
        GET,
        /** Form body, or multipart when a file was added. */
        POST
    }
}
