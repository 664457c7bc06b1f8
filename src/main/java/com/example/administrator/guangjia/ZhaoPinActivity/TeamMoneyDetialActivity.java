/*
 * Shows the details of one deduction record. On create it binds the layout, reads the record
 * passed in the intent, and posts its vdId with the stored user id and device fields to a detail
 * endpoint. The network callback checks only the reply's code and hands the raw JSON to the
 * handler with what = 100. The handler parses it, fills the text views, builds image URLs for a
 * three-column grid and collects the per-person deduction rows. The order onCreate, intView,
 * getDate is required, because getDate reads bean and intView sets it from the intent.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.OnRecyclerItemClickListener;
import com.example.administrator.guangjia.adpater.UriAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_detial;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamMoneyDetialActivity extends BaseActivity{
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    /**
     * Set from the "moneyBean" intent extra in intView. Only its vdId is used, as the id of the
     * record to fetch.
     */
    A_moneyBean.InfoBean bean;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_moneyproject)
    TextView textMoneyproject;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.edit_totalmoney)
    TextView editTotalmoney;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.total_money)
    LinearLayout totalMoney;
    @BindView(R.id.line_jiwei)
    LinearLayout lineJiwei;
    /**
     * Parallel arrays with one slot per entry of the detail array, filled together in the handler.
     * Index i in each array refers to the same person. They stay null until the first reply is
     * parsed.
     */
    String[] realNameList = null;
    String[] teamNameList = null;
    String[] groupNameList = null;
    String[] moneyNameList = null;
    /**
     * Created as an activity field without an explicit looper, so it uses the looper of the thread
     * that builds the activity, which is why it can set views. Only what == 100 is handled, and
     * other messages do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Everything shown comes from the "info" object. A missing key throws
                        // JSONException, which skips the rest of the block, so views after the
                        // failing key stay unset.
                        JSONObject obj2 = obj.getJSONObject("info");
                        Log.i(tag, "------" + obj2.toString());
                        editDec.setText(obj2.getString("deductions"));
                        textTeamgroup.setText(obj2.getString("groupName"));
                        textMoneyproject.setText(obj2.getString("itemName"));
                        // getDouble plus string concatenation gives a decimal form, so a total of
                        // 150 shows as "150.0".
                        editTotalmoney.setText(obj2.getDouble("totalMoney") + "");
                        String pic = obj2.getString("proveImgs");
                        // drop the trailing separator
                        String picr = pic.isEmpty() ? pic : pic.substring(0, pic.length() - 1);
                        Log.i(tag, "000  " + picr);
                        List<String> list = new ArrayList<>();
                        String picHead = UrlUtil.picHead;

                        // For example, "a.jpg;b.jpg;" is trimmed to "a.jpg;b.jpg", split into two
                        // names, and each is prefixed with picHead. "a.jpg;" is trimmed to "a.jpg"
                        // and takes the else branch as a single URL.
                        if (picr.contains(";")) {
                            String[] spStr = picr.split(";");
                            for (int i = 0; i < spStr.length; i++) {
                                Log.i(tag, "===---==" + picHead + spStr[i]);
                                list.add(picHead + spStr[i]);
                            }

                        } else if (!picr.isEmpty()) {
                            list.add(picHead + picr);
                        }
                        Log.i(tag, "picUri  " + list);
                        setAdapter(list);

                        // The detail field of info holds a JSON array as a string. It is read
                        // through Gson into A_detial and then parsed again as a JSONArray.
                        A_detial beam = new Gson().fromJson(result, A_detial.class);
                        String string = beam.getInfo().getDetail();
                        Log.i(tag, "beam " + string);
                        JSONArray arr1 = new JSONArray(string);
                        Log.i(tag, "arr1 666 " + arr1);
                        realNameList = new String[arr1.length()];
                        teamNameList = new String[arr1.length()];
                        groupNameList = new String[arr1.length()];
                        moneyNameList = new String[arr1.length()];
                        Log.i(tag, "arr1  " + arr1);
                        for (int i = 0; i < arr1.length(); i++) {
                            JSONObject ob = arr1.getJSONObject(i);
                            realNameList[i] = ob.getString("realName");
                            Log.i(tag, "1  " + realNameList[i]);
                            teamNameList[i] = ob.getString("teamName");
                            Log.i(tag, "2  " + teamNameList[i]);
                            groupNameList[i] = ob.getString("groupName");
                            Log.i(tag, "3  " + groupNameList[i]);
                            // Same formatting as the total, so a deduction of 20 becomes "20.0".
                            moneyNameList[i] = ob.getDouble("deductMoney") + "";
                            Log.i(tag, "4  " + moneyNameList[i]);
                        }
                        // The name, amount and team views are filled only when there is exactly
                        // one row. With zero or several rows they keep their layout text, and the
                        // arrays stay only in the fields.
                        if (realNameList.length == 1) {
                            editName.setText(realNameList[0]);
                            editMoney1.setText(moneyNameList[0]);
                            textTeam.setText(teamNameList[0]);
                        }

                    } catch (JSONException e) {
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Log tag used by every Log call here. It is assigned while the activity is constructed, so it
     * is set before any message reaches the handler.
     */
    String tag = "详情";

    /**
     * Shows the URLs three to a row. A tap opens the image at the tapped position, looked up in
     * the same list the adapter was given, so grid positions and list indexes line up.
     */
    private void setAdapter(final List<String> list) {
        Log.i(tag, "picUri ==== " + list);
        rcvImg.setLayoutManager(new GridLayoutManager(this,3));
        rcvImg.setAdapter(new UriAdapter(this, list));
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The URL at the tapped adapter position is passed to the image browser under the
                // "pic" extra.
                startActivity(new Intent(TeamMoneyDetialActivity.this,ImageBrowActivity.class).putExtra("pic",list.get(vh.getAdapterPosition())));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money2);
        // Binding must follow setContentView, because it looks the views up in the layout just
        // set. intView then uses those views.
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        setTitle("扣款详情", "");
        // getDate reads bean right after this line, so the caller must pass a moneyBean extra.
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        getDate();
    }

    private void getDate() {
        // An empty string is sent if no user id has been stored.
        String id = SpUtil.getString(this, "userId", "");
        // tag(this) labels the request with this activity, so OkGo can find or cancel it by that
        // tag.
        PostRequest request = OkGo.post(UrlUtil.monryProjectDetial).tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .params("vdId", bean.getVdId() + "");


        request.execute(new StringDialogCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body().toString();
                Log.i(tag, "result " + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success, and any other code shows the server's msg.
                    // The raw body goes to the handler, not the parsed object, and the handler
                    // parses it again.
                    if (code == 1) {
                        ToastUtil.showToast("成功了");
                        // Puts 100 in what and the body in obj, which is the only case the handler
                        // acts on.
                        handler.obtainMessage(100, result).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only shows a toast, and the screen keeps its layout values.
                ToastUtil.showToast("出错了");
            }
        });

    }


}
