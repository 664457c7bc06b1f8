/*
 * Shows one notice's detail and lets the user mark it read. onCreate takes the notice id and a
 * NoticeBean from the Intent and fills the author header from the bean. initData then picks a
 * layout by the stored "shenfeng" value and fires two POSTs with that id: read() fetches the
 * content and reader counts and hands them to the handler as message 100, while unRead() sets the
 * read-status label and stores the server's "info" under "inforRead". The main button posts
 * readMessage through readMsg, and the count button opens ReadDetial for the same id. The two
 * startup requests are independent, so their responses may arrive in either order.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.NoticeBean;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.btnOval)
    Button btnOval;
    @BindView(R.id.people_no)
    Button peopleNo;
    @BindView(R.id.isread)
    TextView isread;
    @BindView(R.id.title_boss)
    TextView titleBoss;
    @BindView(R.id.boss_relative)
    RelativeLayout bossRelative;
    /**
     * Not bound by ButterKnife; it is looked up in initView, which runs before any request is
     * sent, so the handler always finds it set.
     */
    ImageView headpic;

    NoticeBean noticBean;
    /**
     * Notice id from the Intent extra "id". It is sent as mId in all three requests and forwarded
     * to ReadDetial. If the extra is absent, getStringExtra leaves it null rather than this empty
     * default.
     */
    String oid = "";
    /**
     * Date-only year-month-day form used for the header time in initView.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    String currentTimeText = formatter.format(curDate);

    /**
     * Built on the thread that creates the activity, so handleMessage runs there. read() posts the
     * server's info object as what 100, and this fills the content, head image and reader counts.
     * The counts are read first, so a missing allNum or readNum aborts before content is set. For
     * example, readNum 3 and allNum 10 give 已阅读人数3,目标人数10.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    try {
                        JSONObject jsInfor = (JSONObject) msg.obj;
                        String allNum = jsInfor.getString("allNum");
                        String readNum = jsInfor.getString("readNum");
                        Log.i(tag,"readnum----"+allNum+"  readnum  "+readNum);
                        context.setText(jsInfor.getString("content"));
                        // Replaces the bean's head image loaded in initView with the one from the
                        // detail response, using a different placeholder.
                        GlideUtil.GlideImageForYuan(jsInfor.getString("headImage"),headpic, R.drawable.oa3,90);
                        peopleNo.setText("已阅读人数" + readNum+",目标人数"+allNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };
    int infor = SpUtil.getInt(this, "inforRead", 1);
    String tag = "详情通知";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyuedetail);
        ButterKnife.bind(this);
        oid = getIntent().getStringExtra("id");
        Log.i(tag,"阅读  oid "+oid);
        initView();
        initData();
    }

    /**
     * Fills only the header from the Intent's NoticeBean; the body text and counts arrive later
     * from the server.
     */
    public void initView() {

        setTitle("通知详情", "");

        noticBean = (NoticeBean) getIntent().getSerializableExtra("NoticeBean");
        headpic = (ImageView) findViewById(R.id.head_pic);
        GlideUtil.GlideImageForYuan(noticBean.getHeadImage(),headpic, R.drawable.me_3,90);
        name.setText("姓名：" + noticBean.getUserName());
        time.setText(dateFormater.format(new Date(noticBean.getCreateTime())));

    }

    /**
     * When sf is 3, the reader-count layout is used: peopleNo is shown and isread is hidden. Any
     * other value hides peopleNo and shows an empty isread. unRead() later sets isread visibility
     * from the server, which can show it again even for sf 3.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        // msgRead is loaded from "readType" here and written back to that key by readMsg.
        msgRead = SpUtil.getString(MyApplication.getMyContext(),"readType","");
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        SpUtil.getInt(this, "inforRead", 1);
        Log.i(tag," readmsg  "+ msgRead);
        if (sf==3){
            Log.i(tag,"111 "+ sf);
            btnOval.setText("阅读");
                titleBoss.setText("董事显示界面");
                peopleNo.setText("已阅读人数，目标人数");
                isread.setVisibility(View.GONE);
        }else {
            Log.i(tag,"2222"+sf);
            titleBoss.setText("");
                peopleNo.setVisibility(View.GONE);
                isread.setText("");
                isread.setVisibility(View.VISIBLE);
                btnOval.setText("阅读后可返回");

        }
        btnOval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readMsg();

            }
        });
        // Opens the per-reader list for this notice. It is reachable only when peopleNo is
        // visible, that is, in the sf 3 branch.
        peopleNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NoticeDetailActivity.this, ReadDetial.class).putExtra("id",oid));
            }
        });
        Log.i("详情", "id   "+id);
        // Both requests start at once and neither waits for the other.
        read();
        unRead();
    }

    /**
     * Asks the tongzhiUnread endpoint whether this user still has the notice unread. The reply
     * must hold code, unReadNum and info as integers and msg as a string. A missing unReadNum
     * throws before the code check, so no toast appears in that case.
     */
    private void unRead(){
        final String id = SpUtil.getString(this, "userId", "");     //      登陆人id
        int groupId = SpUtil.getInt(this, "groupId", 0);
        SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("mId",oid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        Log.i(tag, "---未--id------" + id);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.tongzhiUnread, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.i(tag, "---未阅读详情列表--------" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    int unReadNum = jsonObj.getInt("unReadNum");
                    String msg = jsonObj.getString("msg");
                    if (code != 1) {
                        ToastUtil.showToast(msg);
                    }
                    // unReadNum 0 hides the label; any other count, for example 1, shows it with
                    // 已经阅读.
                    if(unReadNum==0){
                        isread.setText("未阅读");
                        isread.setVisibility(View.GONE);
                    }else{
                        isread.setText("已经阅读");
                        isread.setVisibility(View.VISIBLE);
                    }
                    // Stored even when code is not 1, as long as info parses. readMsg later
                    // overwrites it with 1 after a successful read.
                    int infor = jsonObj.getInt("info");
                    SpUtil.putInt(NoticeDetailActivity.this,"inforRead",infor);
                    Log.i(tag,"infor  ,,, "+infor);
                } catch (
                        JSONException e
                        )

                {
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
     * Posts to tongjidetail. Only code 1 forwards the info object to the handler; any other code
     * leaves the content and counts untouched and shows no toast.
     */
    private void read() {
        final String id = SpUtil.getString(this, "userId", "");     //      登陆人id
        int groupId = SpUtil.getInt(this, "groupId", 0);
        SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        Log.i(tag,"oid  "+oid);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("mId", oid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("userId", id);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.tongjidetail, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i(tag, "--通知阅读-------" + result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    int code = jsonObj.getInt("code");
                    jsonObj.getString("msg");
                    if (code == 1) {
                        JSONObject jsInfor = jsonObj.getJSONObject("info");

                        // Handing the object to the handler moves all the view updates into
                        // handleMessage.
                        handler.obtainMessage(100, jsInfor).sendToTarget();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override

            public void onFailure(HttpException e, String s) {
                Log.i(tag, "--通知阅读--失败-----");
                ToastUtil.showToast("网络偷懒了");

            }

        });
    }

    String readType = "0";
    String msgRead = "";
    /**
     * Marks the notice read on the readMessage endpoint. Unlike the other two requests, it sends
     * token as android_ plus userId and leaves groupId empty.
     */
    private void readMsg() {
        Log.i(tag,"阅读 oid "+ oid);
        final String id = SpUtil.getString(this, "userId", "");
        SpUtil.getInt(this, "groupId", 0);

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("mId", oid);
        params.addBodyParameter("token", "android_" + userId);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.readMessage, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i(tag, "阅读  "+result);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    NoticeBean bean = new NoticeBean();
                    if (code == 1) {
                        // On code 1 the label shows the server's msg. readType changes only in
                        // this activity instance; msgRead is also saved under "readType".
                        readType = "1";
                        msgRead = "已经阅读";
                        SpUtil.putString(MyApplication.getMyContext(), "readType", msgRead);
                        bean.setIsRead(readType);
                        SpUtil.putInt(NoticeDetailActivity.this,"inforRead",1);
                        Log.i("主","发送广播");
                        isread.setText(msg);
                    } else {
                        // Any code other than 1 shows msg as a toast and sets the label to 未完成阅读.
                        // The button keeps its listener, so the user can click again.
                        ToastUtil.showToast(msg);
                        isread.setText("未完成阅读");
                        Log.i("主","没发送广播");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override

            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
                Log.i(tag, "阅读 失败 "+s);
                Log.i(tag, "阅读 失败 "+e);
            }

        });
    }
}
