/*
 * Lets the user pick one Word or Excel file, uploads it right away, keeps the server's returned
 * URL, and then submits a roster name together with that URL. Both requests share the map and the
 * HttpCallback methods, and the request code tells them apart: 0 for the upload and 1 for the
 * submit. Submission is allowed only on the weekdays computed once in onCreate. The title's right
 * button opens the roster list, and tapping the file name previews the local file in
 * DutyDetailActivity.
 */
package com.example.administrator.guangjia.gaga.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.bean.FileBean;
import com.example.administrator.guangjia.gaga.bean.SubmitBean;
import com.example.administrator.guangjia.gaga.utils.Consant;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.FileUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DutyRosterActivity extends BaseActivity implements HttpCallback {
    /**
     * Form fields for whichever request is being sent; it is cleared before each one, so nothing
     * carries over.
     */
    Map<String,String> map=new HashMap<>();
    /**
     * Holds the single multipart part "file" for the upload.
     */
    Map<String, File> files=new HashMap();
    @BindView(R.id.edit_dec)
    EditText etDec;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.cardView)
    CardView cardView;
    /**
     * file and path come from the picker and are reset by the delete button; fileUrl is cleared by
     * each pick and set only by a successful upload.
     */
    private File file;
    private String path="";
    private int week;
    private String fileUrl;


    @OnClick({R.id.tv_baseright,R.id.btn_quite,R.id.iv_delete,R.id.iv_open_dic,R.id.tv_name})
    public void btOnClick(View v){
        switch (v.getId()){
            case R.id.tv_baseright:
                startActivity(new Intent(this,DutyRosterListActivity.class));
                break;
            case R.id.btn_quite:
                // Calendar.DAY_OF_WEEK counts Sunday as 1, so 2, 3 and 4 are Monday through
                // Wednesday. Because week is read only in onCreate, a screen left open past
                // midnight keeps the old day.
                if(week == 4 || week == 3 || week == 2){
                    postHttp();
                }else {
                    ToastUtil.showToast("抱歉，不在排班时间范围内");
                }
                break;
            case R.id.iv_delete:
                // Clearing file makes postHttp refuse to submit until a new file is picked, and
                // the card is hidden again.
                path = "";
                tvName.setText(path);
                file = null;
                cardView.setVisibility(View.GONE);
                break;
            case R.id.tv_name:
                // Passes the local path, not the uploaded URL; after a delete this path is empty.
                startActivity(new Intent(this,DutyDetailActivity.class).putExtra("pathWord",path));
                break;
            case R.id.iv_open_dic:
                // Single selection limited to doc, docx, xlsx and xls; the choice comes back in
                // onActivityResult under REQUESTCODE_FROM_ACTIVITY.
                FilePicker.from(this)
                        .chooseForMimeType()
                        .isSingle()
                        .setFileTypes("doc","docx","xlsx","xls")
                        .requestCode(Consant.REQUESTCODE_FROM_ACTIVITY)
                        .setTheme(R.style.FilePicker_Elec)
                        .start();
                break;

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dutyroster);
        ButterKnife.bind(this);
        setTitle("排班", "列表");
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        week = cal.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == Consant.REQUESTCODE_FROM_ACTIVITY){
            // Only the first entry is used, since the picker was started in single mode.
            ArrayList<EssFile> temp = data.getParcelableArrayListExtra("extra_result_selection");
            file = temp.get(0).getFile();
            path = file.getPath();
            fileUrl = null;
            // The icon is set before the upload, but the card holding it stays hidden until the
            // upload succeeds.
            setWordType(FileUtils.getFileType(file));
            Log.e("rrrrrrr", "onActivityResult: "+FileUtils.getFileType(file));
            upFile(file);
        }
    }

    /**
     * Any other type leaves the icon as it was.
     */
    private void setWordType(String name){
        switch (name) {
            case "doc":
                ivType.setImageResource(R.mipmap.file_picker_word);
                break;
            case "docx":
                ivType.setImageResource(R.mipmap.file_picker_word);
                break;
            case "xlsx":
                ivType.setImageResource(R.mipmap.file_picker_excle);
                break;
            case "xls":
                ivType.setImageResource(R.mipmap.file_picker_excle);
                break;

        }

    }


    private void postHttp() {
        String  dec  = etDec.getText().toString();
        // Checks run in order: the name first, then the picked and uploaded file, and each failure
        // stops with a toast.
        if(dec.isEmpty()){
            ToastUtil.showToast("请输入排班表名");
        }else if(file == null || fileUrl == null){
            ToastUtil.showToast("请选择文件");

        }else {
            showProgressDialog("正在加载");
            String id = SpUtil.getString(DutyRosterActivity.this,"userId","");
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId",id);
            map.put("verCode", UrlUtil.code);
            map.put("remark",dec);
            map.put("fileUrl",fileUrl);
            // Request code 1 sends the response to the submit branch of onSuccess.
            OkGoUtil.postHttp(1, UrlUtil.paiBanUrl, map, this);
        }

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        switch (requestCode){
            case 0://上传文件
                dismissProgressDialog();
                FileBean mFileBean = new Gson().fromJson(json, FileBean.class);
                // A code of 1 means the upload worked; the returned pic value becomes fileUrl,
                // which postHttp sends later as "fileUrl".
                if (mFileBean.getCode() == 1) {
                   cardView.setVisibility(View.VISIBLE);
                   tvName.setText(file.getName());
                   fileUrl = mFileBean.getPic();
                } else {
                    ToastUtil.showToast(mFileBean.getMsg());
                }
                break;
            case 1:
                dismissProgressDialog();
                SubmitBean mSubmitBean = new Gson().fromJson(json, SubmitBean.class);
                // The server message is shown either way, but the screen closes only when the code
                // is 1.
                ToastUtil.showToast(mSubmitBean.getMsg());
                if (mSubmitBean.getCode() == 1) {
                    finish();
                }
                break;

        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A failed request closes the progress dialog and says so; the state stays unchanged.
        dismissProgressDialog();
        ToastUtil.showToast("网络连接失败");
    }



    private void upFile(File file2) {
        // The map is cleared so the upload carries only the file part; request code 0 sends the
        // response to the upload branch.
        map.clear();
        files.clear();
        files.put("file", file2);
        showProgressDialog("正在加载");
        OkGoUtil.postHttpFile(0, UrlUtil.uri222, map, files, this);
    }
}
