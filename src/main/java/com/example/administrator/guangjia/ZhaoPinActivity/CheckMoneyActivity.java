/*
 * Shows one employee's salary record for accounting. Name, team and bank details come from the
 * PersonalBean passed in the intent. Creation time, wage and signature image are fetched from the
 * server. onCreate binds the views and calls intView, which fills the local fields and then calls
 * getDate2 to send the POST through xUtils. On a success code the info object goes to the Handler
 * as message 100, and handleMessage writes it into the views on the thread that created the
 * Handler.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.util.GlideUtil;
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

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.edit_money)
    TextView editMoney;
    @BindView(R.id.edit_team)
    TextView editTeam;
    @BindView(R.id.edit_yhname)
    TextView editYhname;
    @BindView(R.id.edit_yhid)
    TextView editYhid;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.pic)
    ImageView pic;
    PersonalBean bean;
    /**
     * Renders createTime, read as epoch milliseconds, as a local date and time.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created during activity construction, so it is tied to the main thread's looper, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 100 is the only message this activity sends, and it carries the info JSONObject.
                case 100:
                    JSONObject data = (JSONObject) msg.obj;
                    try {
                        // A missing or mistyped key throws JSONException, which goes to the crash
                        // manager; views set before the failing key keep their new values.
                        editTime.setText(dateFormater.format(data.getLong("createTime")));
                        editMoney.setText(data.getDouble("wage") + "");
                        GlideUtil.GlideImage(data.getString("signImg"), pic, R.drawable.load_error);

                        Log.i(tag, "wageId " + editMoney.getText());
                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Log tag. It is declared after the handler, but it is read only when a message or response
     * arrives, by which time it has been set.
     */
    String tag = "会计";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkmoney);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        setTitle("会计查工资", "");
        // The caller must put a PersonalBean under "bean"; without it getSerializableExtra returns
        // null and the next line throws.
        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
        editName.setText(bean.getRealName());
        editTeam.setText(bean.getTeamName());
        editYhid.setText(bean.getBankCard());
        editYhname.setText(bean.getBankName());
        getDate2();
    }

    /**
     * 查询该员工的工资详情
     */
    private void getDate2() {
        String id = SpUtil.getString(this, "userId", "");
        // 0 when no groupId has been stored.
        int groupid = SpUtil.getInt(this, "groupId", 0);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId", "" + bean.getInfoId());
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("groupId", "" + groupid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // Dismissed in both callbacks; on success it is dismissed before parsing, so a parse error
        // cannot leave it showing.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.leaveDetial, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i(tag, "会计查工资  " + response);
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    // The result is unused, but getString throws when msg is absent, so such a
                    // response lands in the catch block and no salary data is shown.
                    jsonObj.getString("msg");
                    // On any other code nothing is shown beyond the dismissed dialog.
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        // Passes info to the handler instead of touching views here; what 100
                        // routes it to the matching case in handleMessage.
                        handler.obtainMessage(100, js).sendToTarget();
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                // Failure only shows a toast; the name, team and bank fields set in intView stay
                // on screen.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
