/*
 * Lets a manager dismiss a team member and submit the dismissal to the server. On start the screen
 * fetches the list of dismissal reasons into itemsreson. Tapping textDec1 opens a picker that
 * records the chosen reason's id in idsex, and the radio group sets isHandover. btn_quite runs
 * getDate, which checks those two fields and the manager's evaluation, then posts everything with
 * the PersonalBean from the launching Intent. A reply with code 1 forwards the same bean to
 * managerAddMoney and closes this screen.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class leaveOffice extends BaseActivity {
    @BindView(R.id.edit_name)
    MaterialEditText editName;
    @BindView(R.id.all_salary)
    EditText allSalary;
    @BindView(R.id.workdetial)
    TextView workdetial;
    @BindView(R.id.manager_pingjia)
    TextView managerPingjia;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_title1)
    TextView textTitle1;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.text_dec)
    TextView textDec;
    @BindView(R.id.text_dec1)
    TextView textDec1;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.line_kq)
    LinearLayout lineKq;
    @BindView(R.id.salary)
    TextView salary;
    @BindView(R.id.salary_pass)
    TextView salaryPass;
    @BindView(R.id.line_salary)
    LinearLayout lineSalary;
    @BindView(R.id.line_salary1)
    LinearLayout lineSalary1;
    @BindView(R.id.line_reson)
    LinearLayout lineReson;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_outhome)
    RadioButton radioOuthome;
    @BindView(R.id.radiogroup_home)
    RadioGroup radiogroupHome;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    PersonalBean bean;   //上个界面传递过来的个人资料bean
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * Stays "" until a radio button is checked, and getDate will not submit while it is empty;
     * radioHome stores "0" and radioOuthome stores "1".
     */
    String isHandover = "";  //是否交接
    String tag = "开除";   //日志tag
    String resonStr = "";

    /**
     * Null until getLeaveReson gets a code-1 reply; it then holds the rName values in reverse
     * server order, and the picker rows index into it directly.
     */
    String[] itemsreson = null;
    /**
     * The rId of each reason, in the same order as itemsreson.
     */
    String[] idsreson = null;
    String name,infoId; //姓名
    String absolutePath;
    String realPath;
    String type;
    /**
     * "0" means no reason picked yet, which blocks getDate; dialogShow replaces it with the picked
     * row's rId, and it is sent as rId.
     */
    String idsex = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the inflated layout, so bind has to come after
        // setContentView or the @BindView fields cannot be resolved.
        setContentView(R.layout.zhaopin_salary);//ui
        ButterKnife.bind(this);//通过注解绑定控件

        intView();
    }

    /**
     * Adapts the shared zhaopin_salary layout to the dismissal form by hiding the time, team and
     * second salary rows and showing the salary, reason and attendance rows. The reason fetch is
     * asynchronous, so starting it before the bean is read does not delay the form.
     */
    private void intView() {
        setTitle("开除组员", "");
        ed1.setHint("经理请输入评价");
        ed1.setVisibility(View.VISIBLE);
        textDec1.setVisibility(View.VISIBLE);
        lineTime.setVisibility(View.GONE);
        lineTeam.setVisibility(View.GONE);
        textTitle1.setText("信息补充");
        textTeam.setText("信息补充");
        textTitle1.setText("请补充信息");
        getLeaveReson();
        lineSalary1.setVisibility(View.GONE);
        lineSalary.setVisibility(View.VISIBLE);
        lineReson.setVisibility(View.VISIBLE);
        // The bean comes from the "bean" extra and is used at once, so the launching Intent must
        // carry it; the same object is later passed on to managerAddMoney or manager_addpersonMsg.
        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
        editName.setText(bean.getRealName());
        allSalary.setText(bean.getWage() + "");
        lineKq.setVisibility(View.VISIBLE);

        // A checked id matching neither button leaves isHandover unchanged.
        radiogroupHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                //根据被选中按钮设置是否交接
                if (i == radioHome.getId()) {
                    isHandover = "0";

                } else if (i == radioOuthome.getId()) {
                    isHandover = "1";
                }

            }
        });
        // Opens the reason picker with type 1, the only type for which dialogShow updates idsex.
        textDec1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow(textDec1, itemsreson, 1);

            }
        });
    }

    /**
     * Checks run in a fixed order (reason picked, evaluation present, handover chosen), and only
     * the first failing one shows a toast; nothing is sent then. Example: with a reason picked and
     * ed1 holding only spaces, trim gives "", so the evaluation toast appears and no request is
     * made.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        String reson = ed1.getText().toString().trim();

        if (idsex.equals("0")) {
            ToastUtil.showToast("原因不能为空");
        } else if (TextUtils.isEmpty(reson)) {
            ToastUtil.showToast("经理评价不能为空");
        } else if (TextUtils.isEmpty(isHandover)) {
            ToastUtil.showToast("账号是否交接不能为空");

        } else {
            Log.i(tag, " isHandover  " + isHandover);
            // The body carries infoId from the bean, the picked reason id as rId, the trimmed
            // evaluation as remark, the handover flag, the stored userId (default ""),
            // absolutePath as signImg, and the inherited device_token with the device type.
            RequestParams params = new RequestParams();
            params.addBodyParameter("infoId", bean.getInfoId() + "");
            params.addBodyParameter("rId", idsex);
            params.addBodyParameter("remark", reson);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("isHandover", isHandover + "");
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("userId", id);
            params.addBodyParameter("signImg", absolutePath);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            // The progress dialog stays up until onSuccess parses the reply or onFailure runs.
            showProgressDialog("正在加载");
            Log.i("离职", "isHandover " + isHandover);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.leavePeole, params, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {

                    String response = responseInfo.result.toString();
                    Log.i(tag, "response  " + response);
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        dismissProgressDialog();
                        // Only code 1 moves on; finish removes this form, so pressing back from
                        // managerAddMoney does not return to it. Any other code shows the server's
                        // msg and leaves the user on the form.
                        if (code == 1) {
                            ToastUtil.showToast("提交成功");
                            startActivity(new Intent(leaveOffice.this, managerAddMoney.class).putExtra("bean", bean));
                            finish();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    } catch (JSONException e) {
                        // A reply that is not valid JSON is reported to PgyCrashManager and
                        // logged, and no navigation happens.
                        dismissProgressDialog();
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.showToast("网络偷懒了");
                    dismissProgressDialog();
                }
            });
        }

    }

    /**
     * Called once from intView; posts the verification code, userId and device data to
     * UrlUtil.leaveReson and fills itemsreson for the picker.
     */
    private void getLeaveReson() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.leaveReson, params, new RequestCallBack<String>() {



            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String response = responseInfo.result.toString();
                Log.i(tag, "离职原因  " + response);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    if (code == 1) {
                        JSONObject object = new JSONObject(responseInfo.result.toString());
                        JSONArray array = object.getJSONArray("info");
                        JSONObject jsonObject;
                        // The fill runs in reverse. With 3 elements, i=0 lands at index 2 and i=2
                        // at index 0, so the first picker row is the server's last entry. Picking
                        // that row (which=0) then sends that entry's rId.
                        itemsreson = new String[array.length()];
                        idsreson = new String[array.length()];
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.getJSONObject(i);
                            itemsreson[array.length() - 1 - i] = jsonObject.getString("rName");
                            idsreson[array.length() - 1 - i] = jsonObject.getString("rId");

                        }

                        // Logs each reason for debugging and does not change state.
                        for (int i = 0; i < itemsreson.length; i++) {
                            Log.i(tag, "array  " + itemsreson[i]);
                        }

                    } else {
                        // On a non-1 code the server's msg is shown and itemsreson keeps its
                        // earlier value, which is null on the first load.
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });
    }


    /**
     * tv_baseright and line_team both open manager_addpersonMsg with the same bean; intView hides
     * line_team, so only the title-bar action reaches that case while the row stays hidden.
     * btn_quite starts submission.
     */
    @OnClick({R.id.tv_baseright, R.id.line_team,  R.id.btn_quite})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.tv_baseright:

                startActivity(new Intent(this, manager_addpersonMsg.class).putExtra("bean", bean).putExtra("type", "0"));

                break;

            case R.id.line_team:

                startActivity(new Intent(this, manager_addpersonMsg.class).putExtra("bean", bean).putExtra("type", "0"));

                break;

            case R.id.btn_quite:
                getDate();
                break;

        }
    }


    /**
     * Builds a plain list dialog from items. A pick dismisses the dialog, writes the reason with a
     * prefix into view, and stores the raw text in resonStr. The type parameter shadows the field
     * of the same name, and only type 1 updates idsex.
     */
    private void dialogShow(final TextView view, final String[] items, final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(leaveOffice.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                view.setText("离职原因：" + items[which]);
                // getDate sends the numeric idsex, not this text.
                resonStr = items[which];

                if (type == 1) {
                    //原因id为所选行的rId，0表示未选择
                    idsex = idsreson[which];
                    Log.i(tag, "sex" + idsex);
                }

            }
        });
        builder.create().show();

    }

}
