/*
 * Takes the bitmap carried in a result intent, saves it to external storage and uploads it as a
 * multipart POST with xUtils HttpUtils. When where is 1, the bitmap is made round first and, after
 * a successful upload, the server's absolutePath is posted as the user's head image; otherwise the
 * flow stops after the upload. A successful upload also stores the server's realPath in a static
 * field that getRealPath returns, so callers see it only after the asynchronous reply has arrived.
 * Every reply is parsed as JSON, where code 1 means success and any other code shows msg.
 */
package com.example.administrator.guangjia.tool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class upDatePiccture {
    /**
     * Shared by all callers. It stays null until an upload succeeds and is overwritten by every
     * later successful upload from either method.
     */
    public static String realPath;

    public static String getRealPath() {
        Log.i("上传", "realPath  mmm  " + realPath);
        return realPath;
    }

    public static void setRealPath(String realPath) {
        upDatePiccture.realPath = realPath;
    }

    /**
     * where 为 1 时把图片裁成圆形作为头像上传，否则按原图上传
     */
    public static void setImageToHeadView(Intent data, String userid, int where) {
        // Stays null and is passed as is to toRoundBitmap.
        Uri tempUri = null;
        // The bitmap is read from the "data" extra of the intent. If the intent has no extras,
        // getExtras() returns null and this line throws.
        Bitmap photo = data.getExtras().getParcelable("data");
        Log.i("上传", "--cc  " + where);
        if (where == 1) {
            photo = ImageToRoundUtil.toRoundBitmap(photo, tempUri);
            // Both branches save to the same file name in the external storage root, so each call
            // overwrites the file from the previous call.
            String imagePath1 = ImageToRoundUtil.savePhoto(photo, Environment
                    .getExternalStorageDirectory().getAbsolutePath(), "temp_head_image.jpg");
            File file = new File(imagePath1);
            file.getParentFile().mkdirs();
            uploadImage(file, photo, userid);

        } else {
            String imagePath1 = ImageToRoundUtil.savePhoto(photo, Environment
                    .getExternalStorageDirectory().getAbsolutePath(), "temp_head_image.jpg");
            File file = new File(imagePath1);
            file.getParentFile().mkdirs();

            Log.i("上传", " imagePath " + imagePath1 + "  smallPath " + imagePath1);
            uploadCard(file, photo, userid);
        }
    }

    /**
     * Uploads the picture as is. On success only realPath is stored, and no head-image request
     * follows.
     */
    private static void uploadCard(File file, Bitmap photo, String userid) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userid);
        // The device token is sent as an empty string in all three requests here.
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        // The saved file goes out as a multipart part with the content type given here.
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        Log.i("上传", "非圆形  " + file.getName() + "  file  " + file);
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.uphead1,
                params, new RequestCallBack<Object>() {

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i("上传", "uploadCard  " + responseInfo.result.toString());

                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                // Stores the server's path in the static field that getRealPath
                                // reads; the setter call then writes the same value again.
                                realPath = jsonObj.getString("realPath");
                                setRealPath(realPath);

                                jsonObj.getString("absolutePath");
                                Log.i("上传", "  path vvvbb   " + realPath);
                            } else {
                                ToastUtil.showToast(msg);
                            }

                        } catch (JSONException e) {
                            // A reply that is not JSON, or that lacks code or msg, is only
                            // printed, so the user gets no message in that case.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Used for the round head image. It uploads the file and, only when the server answers code 1,
     * registers the returned absolutePath as the user's head.
     */
    public static void uploadImage(File file, Bitmap photo, String userid) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead1;
        http.send(HttpRequest.HttpMethod.POST,
                url,
                params,
                new RequestCallBack<Object>() {

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i("上传", "response" + responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                realPath = jsonObj.getString("realPath");
                                setRealPath(realPath);

                                String absolutePath = jsonObj.getString("absolutePath");
                                // The head image is set from absolutePath, while realPath is the
                                // value that getRealPath hands back.
                                postHeadImage(absolutePath, realPath, userid);
                                Log.i("上传", "  path vvvbb   " + realPath);
                            } else {
                                ToastUtil.showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }

    /**
     * Posts the given path as the userHead field to the head-image endpoint. send returns before
     * the reply arrives, so the returned value is just the realPath argument, not anything from
     * this request.
     */
    public static String postHeadImage(String path, String realPath, String userId) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userHead", path);
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.touxiang,
                params, new RequestCallBack<Object>() {

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i("上传", "上传头像" + responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Success and failure both show the server's msg to the user.
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                            } else {
                                ToastUtil.showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A network failure shows a generic toast and writes a log line, and the
                        // request is not retried.
                        ToastUtil.showToast("网络偷懒了");
                        Log.i("上传", "失败----");
                    }
                });
        return realPath;
    }

}
