/*
 * Stand-in for the xUtils HTTP API this app calls: the parameters of HttpUtils.send. Text
 * parameters make a form body (or a query string for GET); adding a file makes the body
 * multipart. Requests are made over okhttp3.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final List<String[]> textParams = new ArrayList<>();
    private final List<FilePart> fileParams = new ArrayList<>();

    private static class FilePart {
        final String name;
        final File file;
        final MediaType type;

        FilePart(String name, File file, MediaType type) {
            this.name = name;
            this.file = file;
            this.type = type;
        }
    }

    /** A null value is left out of the request. */
    public void addBodyParameter(String name, String value) {
        if (value != null) {
            textParams.add(new String[]{name, value});
        }
    }

    public void addBodyParameter(String name, File file) {
        addBodyParameter(name, file, null);
    }

    /** mimeType is the part's content type, e.g. "video/mp4". */
    public void addBodyParameter(String name, File file, String mimeType) {
        if (file != null) {
            fileParams.add(new FilePart(name, file, mediaType(mimeType)));
        }
    }

    /**
     * Reads the "type/subtype" at the start of mimeType, so that a value with a trailing extra
     * part such as "image/jpeg/jpg" is sent as image/jpeg.
     */
    private static MediaType mediaType(String mimeType) {
        if (mimeType == null) {
            return OCTET_STREAM;
        }
        MediaType type = MediaType.parse(mimeType);
        if (type == null) {
            int second = mimeType.indexOf('/', mimeType.indexOf('/') + 1);
            if (second > 0) {
                type = MediaType.parse(mimeType.substring(0, second));
            }
        }
        return type != null ? type : OCTET_STREAM;
    }

    public boolean hasFiles() {
        return !fileParams.isEmpty();
    }

    /** Body of a POST: multipart/form-data when a file was added, else a url-encoded form. */
    public RequestBody toBody() {
        if (hasFiles()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : textParams) {
                builder.addFormDataPart(p[0], p[1]);
            }
            for (FilePart f : fileParams) {
                builder.addFormDataPart(f.name, f.file.getName(), RequestBody.create(f.type, f.file));
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (String[] p : textParams) {
            builder.add(p[0], p[1]);
        }
        return builder.build();
    }

    /** url with the text parameters appended as its query string (for GET). */
    public HttpUrl toQuery(HttpUrl url) {
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] p : textParams) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return builder.build();
    }
}
