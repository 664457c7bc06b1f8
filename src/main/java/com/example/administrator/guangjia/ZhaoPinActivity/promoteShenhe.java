/*
 * Screen that submits a grade change with a remark for the record passed in as "infoId". The grade
 * is picked from a dialog list and the remark is typed in. onCreate binds the views, then intview
 * reads infoId from the launching intent. Tapping line_team opens dialogShow, which saves the
 * chosen label and its 1-based position into userGrade and userGradeId. Tapping btn_quite runs
 * getDate, which checks the inputs and then POSTs them. On success the screen closes; on failure a
 * toast is shown and the screen stays open.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

public class promoteShenhe extends BaseActivity {
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.btn_quite)
    Button btnQuite;

    String type;
    String infoId;

    /**
     * The position in this array plus one is the grade id sent to the server, so reordering or
     * inserting entries changes the ids that get submitted.
     */
    String[] jibieArry=new String[]{"组员","实习科长","科长","副经理","经理","副总","总经理","董事","医生","实习副经理","总经理助理","董事助理"};
    String userGrade;
    /**
     * Stays null until the user picks an entry in the dialog, and getDate refuses to send while it
     * is empty.
     */
    String userGradeId;
    String tag="晋升";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_salary1);
        // Must run after setContentView so the bound views exist; before it the annotated fields
        // are null.
        ButterKnife.bind(this);
        setTitle("晋升降级","");
        intview();
    }

    private void intview()
    {
        // Null if the launching intent carries no "infoId" extra.
        infoId=getIntent().getStringExtra("infoId");
        ed1.setHint("我的评价");
        textTeam.setText("请选择职位");
        Log.i(tag,"type  "+type+"  infold  "+infoId);
    }
    @OnClick({R.id.line_team, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_team:
                dialogShow(textTeam,jibieArry,0);
                break;
            case R.id.btn_quite:
                getDate();
                break;
        }
    }

    private void getDate()
    {
        String  xiangqing=ed1.getText().toString().trim();
        String  teamId =  SpUtil.getString(this,"teamId","");
        String  id=  SpUtil.getString(this,"userId","");
        // Used as a prefix of the remark, so the server receives both the author's name and the
        // comment in one field.
        String  realName=SpUtil.getString(this,"realName","");

        HttpUtils http=new HttpUtils();

        // Checks run in order: the remark first, then the grade, so only the first missing input
        // is reported.
        if (TextUtils.isEmpty(xiangqing))
        {
            ToastUtil.showToast("评价不能为空");
        }else if (TextUtils.isEmpty(userGradeId))
        {
            ToastUtil.showToast("职位不能为空");
        }else
        {
            RequestParams params=new RequestParams();
            // device_token is inherited from BaseActivity rather than read from SpUtil like the
            // other values.
            params.addBodyParameter("deviceToken",device_token);
            params.addBodyParameter("deviceType","android");
            params.addBodyParameter("userId",id);
            params.addBodyParameter("verCode", UrlUtil.code);


            params.addBodyParameter("infoId",infoId);
            params.addBodyParameter("userGrade",userGradeId);
            // For example, realName "Li" and the text "good work" send the remark "Li:good work".
            params.addBodyParameter("remark",realName+":"+xiangqing);
            // Both callbacks dismiss this dialog, so it never stays on screen after the request
            // ends.
            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.shengzhi, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {

                    Log.i(tag,"列表"+responseInfo.result.toString());
                    dismissProgressDialog();
                    // The response body is only logged, never parsed, so any reply the HTTP layer
                    // counts as a success closes the screen.
                    finish();

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }



    private void  dialogShow (final TextView view,final String[] items,final int type){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items,new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                view.setText(items[which]);
                userGrade=items[which];
                // which is 0-based, so choosing "科长" at index 2 stores "3".
                userGradeId=(which+1)+"";
                Log.i(tag,";角色 "+items[which]);

            }
        });
        AlertDialog  dialog=  builder.create();
        dialog.show();

    }

}
