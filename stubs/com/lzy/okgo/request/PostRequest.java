/*
 * Stand-in for the OkGo 3.x HTTP API this app calls: a POST. Text params make a url-encoded
 * form; files (or isMultipart(true)) make it multipart/form-data; upJson sends a JSON body
 * instead. Sent over okhttp3.
 */
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final List<Object[]> files = new ArrayList<>();
    private boolean multipart;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        return params(key, file, null);
    }

    /** contentType is the part's content type, e.g. "image/jpeg". */
    public PostRequest<T> params(String key, File file, String contentType) {
        if (file != null) {
            files.add(new Object[]{key, file, mediaType(contentType)});
        }
        return this;
    }

    /** Every file of the list goes under the same key. */
    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        if (fileList != null) {
            for (File file : fileList) {
                params(key, file);
            }
        }
        return this;
    }

    /** true: send multipart/form-data even when no file was added. */
    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    /** The JSON object becomes the whole body; params and files are then not sent. */
    public PostRequest<T> upJson(JSONObject jsonObject) {
        this.json = String.valueOf(jsonObject);
        return this;
    }

    /**
     * Reads the "type/subtype" at the start of contentType, so that a value with a trailing extra
     * part such as "image/jpeg/jpg" is sent as image/jpeg.
     */
    private static MediaType mediaType(String contentType) {
        if (contentType == null) {
            return OCTET_STREAM;
        }
        MediaType type = MediaType.parse(contentType);
        if (type == null) {
            int second = contentType.indexOf('/', contentType.indexOf('/') + 1);
            if (second > 0) {
                type = MediaType.parse(contentType.substring(0, second));
            }
        }
        return type != null ? type : OCTET_STREAM;
    }

    @Override
    protected okhttp3.Request buildRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                builder.addFormDataPart(p[0], p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                builder.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create((MediaType) f[2], file));
            }
            if (params.isEmpty() && files.isEmpty()) {
                // okhttp refuses a multipart body without parts.
                body = RequestBody.create(null, new byte[0]);
            } else {
                body = builder.build();
            }
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (String[] p : params) {
                builder.add(p[0], p[1]);
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(body).build();
    }
}
