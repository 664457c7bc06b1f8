/*
 * Shows a local document inside an embedded TbsReaderView, using the path passed in the "pathWord"
 * intent extra. onCreate reads the path, adds the reader to the layout at full size, and then
 * opens the file only if it exists; otherwise it shows a toast. Opening first calls preOpen with
 * the file extension and then openFile with a bundle of paths. onDestroy stops the reader.
 */
package com.example.administrator.guangjia.gaga.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DutyDetailActivity extends BaseActivity implements TbsReaderView.ReaderCallback{

    Map<String,String> map=new HashMap();
    private String pathWord;
    private TbsReaderView mTbsReaderView;
    private RelativeLayout rl_tbsView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zongjie_doc);
        findViewById();
        // The activity serves as both the reader's context and its callback; onCallBackAction
        // ignores every action.
        mTbsReaderView = new TbsReaderView(this,this);
        rl_tbsView.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // pathWord must already be set here, which is why findViewById runs first.
        if (isLocalExist()){
            displayFile();
        }else{
            ToastUtil.showToast("没有该文件");
        }
    }
    private void findViewById() {
        setTitle("详情", "");
        // This is the local file path that isLocalExist, getLocalFile and parseFormat all work
        // from.
        pathWord = getIntent().getStringExtra("pathWord");
        tv_title = (TextView) findViewById(R.id.title);
        rl_tbsView = (RelativeLayout) findViewById(R.id.rl_tbsView);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object object1, Object object2) {

    }
    private void displayFile(){
        Bundle bundle = new Bundle();
        //传递文件路径
        bundle.putString("filePath", getLocalFile().getPath());
        //加载插件保存的路径
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // The extension decides whether the reader can open the file, e.g. "/sdcard/a.docx" gives
        // "docx"; if preOpen returns false, nothing is opened and no message is shown.
        boolean result = mTbsReaderView.preOpen(parseFormat(pathWord), false);
        if (result){
            mTbsReaderView.openFile(bundle);
        }
    }
    private File getLocalFile() {
        File mFile = new File(pathWord);
        return mFile;
    }

    private String parseFormat(String fileUrl){
        // With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole path is
        // returned as the format.
        return fileUrl.substring(fileUrl.lastIndexOf(".")+1);
    }

    //判断文件是否存在
    private boolean isLocalExist(){
        File file = getLocalFile();
        return file.exists();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view so it lets go of the opened document when the activity is
        // destroyed.
        mTbsReaderView.onStop();
    }


}
