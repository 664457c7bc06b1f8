/*
 * Lets the user change a team member's grade: promote to section head, with or without a section,
 * or demote to member. It shows the member's account, name, avatar and current grade from the
 * intent extras. The button opens a dialog whose buttons lead, through the shared fields type and
 * DepartId, to a POST to UrlUtil.setDepartManager. For a member, "with section" opens
 * DepartTeamActivity2 for result 104 and onActivityResult then calls setKeZhang with the chosen
 * id. "Without section" calls setKeZhang with departId "0". For a head, confirming calls zuyuan.
 * Any successful request closes the screen.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.ZhaoPinActivity.DepartTeamActivity2;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/*
 * 设置成员等级：设置为科长（接科室或不接科室）或降为组员
 */

public class ShezhiJibie extends BaseActivity {


    private TextView zhanghao;
    private TextView xingming;
    private TextView jibie;
    private ImageView head1;
    private Button shezhi;
    /**
     * Read from the intent extra "memberId" with default 0 and sent as memberId in both requests.
     */
    private int memberid;
    /**
     * 1 means member and any other value means section head; it picks the labels, the dialog text
     * and the branch taken in the dialog callbacks.
     */
    private int grade;
    /**
     * 1 = section chosen, 2 = no section, 3 = demote. Only setKeZhang acts on it (type 2 forces
     * DepartId to "0"); elsewhere it is only logged.
     */
    int type = 1;
    String tag = "科室";
    /**
     * Empty until onActivityResult stores the chosen section's id or setKeZhang sets "0" for type
     * 2.
     */
    String DepartId = "";

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    private DepartBean departBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shezhi_jibie);
        ButterKnife.bind(this);
        setTitle("科长设置", "科室");
        tv_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShezhiJibie.this, DepartTeamActivity.class));
            }
        });

        memberid = getIntent().getIntExtra("memberId", 0);
        String username = getIntent().getStringExtra("userName");
        String realName = getIntent().getStringExtra("realName");
        String headImage = getIntent().getStringExtra("headImage");
        // A missing extra defaults to 1, so the member is shown as an ordinary member and offered
        // promotion.
        grade = getIntent().getIntExtra("grade", 1);//1 组员，其他为科长

        zhanghao = (TextView) findViewById(R.id.zhanghao);
        xingming = (TextView) findViewById(R.id.xingming);
        jibie = (TextView) findViewById(R.id.jibie);
        head1 = (ImageView) findViewById(R.id.head);
        shezhi = (Button) findViewById(R.id.shezhi);
        shezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both cases use the same dialogs method; the callbacks read grade again to decide
                // which request follows.
                if (grade != 1) {
                    dialogs("确定降为组员？", "确定", "取消");
                } else {
                    String userId = SpUtil.getString(ShezhiJibie.this, "userId", "");
                    dialogs("科长设置","接科室","不接科室");
                }

            }
        });

        zhanghao.setText(username);
        xingming.setText(realName);
        GlideUtil.GlideImageForYuan(headImage, head1, R.drawable.me_3, 90);

        if (grade == 1) {
            jibie.setText("组员");
            shezhi.setText("设置为科长");
        } else {
            jibie.setText("科长");
            shezhi.setText("降为组员");
        }

        Log.i(tag, "grade  " + grade);
    }

    /**
     * 选择接科与不接科的dialog
     * @param title
     * @param yesMsg
     * @param noMsg
     */
    private void dialogs(String title,String yesMsg, String noMsg) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The dialog title is fixed; the title argument is shown as the content text.
        builder.title("功能提示").content(title).positiveText(yesMsg).negativeText(noMsg).
                callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // For a head, the positive button is the confirmation to demote, so no
                        // section choice is needed.
                        if(grade!=1){
                            type = 3;
                            zuyuan();
                        }else {
                            //如果为组员的话，则跳转到选择科室的页面，选择接科室
                            type = 1;
                            // Request code 104 is matched in onActivityResult, which makes the
                            // actual setKeZhang call once a section comes back.
                            startActivityForResult(new Intent(ShezhiJibie.this, DepartTeamActivity2.class),104);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // For a head the negative button is a cancel: no request is sent and the
                        // grade stays as shown.
                        if (grade != 1) {
                            dialog.dismiss();
                        } else {
                            //如果为组员的话，只做为该用户设置等级为科长的功能
                            type = 2;
                            setKeZhang();
                            dialog.dismiss();
                        }
                    }

                });
        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * 设置科长
     */
    private void setKeZhang() {
        String id = SpUtil.getString(ShezhiJibie.this, "userId", "");
        // For type 1, DepartId already holds the id from onActivityResult, so it is sent
        // unchanged.
        if(type == 2){
            DepartId = "0";
        }
        Log.i(tag, "type  " + type +"  departid  "+DepartId);
        OkGo.<String>post(UrlUtil.setDepartManager)
                .tag(this)
                .params("userId", id)//
                .params("deviceToken", device_token)//
                .params("deviceType", "android")//
                .params("verCode", UrlUtil.code)//
                .params("departId", DepartId)//
                .params("memberId", memberid)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is only logged; any successful response closes the screen
                        // without checking its content.
                        String result = response.body().toString();
                        onFinish();
                        Log.i(tag, "科长--" + result);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        ToastUtil.showToast("出错了");
                    }
                });
    }

    /**
     * 组员
     */
    private void zuyuan() {
        String id = SpUtil.getString(ShezhiJibie.this, "userId", "");
        Log.i(tag, "type  " + type +"  departid  "+DepartId);
        // Same endpoint and parameters as setKeZhang except that departId is not sent.
        OkGo.<String>post(UrlUtil.setDepartManager)
                .tag(this)
                .params("userId", id)//
                .params("deviceToken", device_token)//
                .params("deviceType", "android")//
                .params("verCode", UrlUtil.code)//
                .params("memberId", memberid)//
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        onFinish();
                        Log.i(tag, "组员--" + result);
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        ToastUtil.showToast("出错了");
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled section picker returns no RESULT_OK, so nothing is sent and the member stays
        // unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 104:
                    departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                    // The section id is stored as a string because the request sends departId as a
                    // string.
                    DepartId = departBean.getDepartId()+"";
                    Log.i(tag,"departid  "+departBean +"  --"+departBean.getDepartName());
                    setKeZhang();
                    break;
            }
        }
    }

}
