/*
 * Launch screen that, when a user id is stored, shows a notice dialog and fills three ranking
 * views from three POST requests; with no stored id it forwards at once to the guide or main
 * screen. onCreate picks the branch, and the layout must be inflated and bound before initView and
 * the three getData methods touch the bound views. Each request sends the same device and user
 * fields plus a time window, reads a code/msg/info JSON reply, and on code 1 builds a
 * CommonAdapter over the decoded list. whereRun is the only exit: it chooses the next screen
 * through the one-time guide flag and then finishes this activity.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.guangjia.MainActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.Summary10th;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_departmoney;
import com.example.administrator.guangjia.bean.UserRankBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {



    @BindView(R.id.iv_guanggao)
    ImageView iv_guanggao;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lv_team)
    ListView lvTeam;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.lv_depart)
    ListView lvDepart;


    /**
     * Countdown behind the skip label. The click and back handlers cancel it so that onFinish
     * cannot call whereRun after the screen has already been left.
     */
    private   CountDownTimer   timer;
    /**
     * Day-only format, used for the one-day window in getData.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Second-precision format, used for the month-to-now window in getData2 and getData3.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Read when the instance is constructed. An empty value sends onCreate straight to whereRun
     * without inflating any layout.
     */
    private   String uid = SpUtil.getString(this,"userId","");
    /**
     * Notice text shown in the dialog on every launch that has a stored user id.
     */
    private String warnMsg = "新人及战区经理请知晓:新人来了满3天就可以给新人创建账号,战区经理再发布的任务就要考核新人了,如果教导处扣款,战区经理请在当天24点前申诉";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no user id, no layout is set and no request is sent; the activity only forwards and
        // finishes.
        if (TextUtils.isEmpty(uid)){
            whereRun();
        }else {
            // Type 1 makes the negative button only dismiss the dialog.
            dialogs(warnMsg, "取消",1);
            setContentView(R.layout.activity_splash);
            // Must run after setContentView; the @BindView fields stay null until this binds them,
            // and every later step uses them.
            ButterKnife.bind(this);
            initView();
            timeStart();
            // The three requests run independently and each fills only its own view, so their
            // replies may arrive in any order.
            getData();
            getData2();
            getData3();

        }
    }
    public void initView(){

        iv_guanggao.setImageResource(R.drawable.hero);

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel and clear first, so a pending onFinish cannot start a second next screen
                // after whereRun has run.
                if(timer!=null){
                    timer.cancel();
                    timer  = null;

                }
                whereRun();
            }
        });
    }


    /**
     * 获取排行榜
     */
    public void getData() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        // 8640 * 10000 is 86,400,000 ms, which is 24 hours, so this is yesterday's date.
        params.addBodyParameter("searchDate",dateFormater.format(  (new Date().getTime() - 8640 * 10000)));
        params.addBodyParameter("starTime",dateFormater.format(  (new Date().getTime() - 8640 * 10000))+" 00:00:00");
        // The end is today's midnight, so the window covers exactly the whole previous day.
        params.addBodyParameter("endTime",dateFormater.format(  new Date())+" 00:00:00");
        params.addBodyParameter("page","1");
        // At most five entries are requested; the first becomes the header and up to four fill the
        // grid.
        params.addBodyParameter("rows","5");
        params.addBodyParameter("isHoner","1");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url3, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("钱",responseInfo.result.toString());
                try {

                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 carries data, code 2 means the user is unknown, and any other code
                    // only shows the server message.
                    if (code == 1) {
                        JSONArray js  = jsonObj.getJSONArray("info");
                        List<UserRankBean> mDataList =   new Gson().fromJson(js.toString(), new TypeToken<List<UserRankBean>>() {
                        }.getType());
                        if(mDataList!=null&&mDataList.size()>0){

                            // Removing entry 0 both supplies the header and keeps it out of the
                            // grid. For example, five entries give one header and a four-cell
                            // grid.
                            UserRankBean  userRankBean  =  mDataList.remove(0);


                            GlideUtil.GlideImage( userRankBean.getHeadImage(), ivHead,R.drawable.me_3);
                            tvName.setText(userRankBean.getRealName());

                            CommonAdapter adapter =   new CommonAdapter<UserRankBean>(SplashActivity.this,mDataList,R.layout.item_splash) {
                                @Override
                                public void convert(ViewHolder helper, UserRankBean item, int position) {

                                    GlideUtil.GlideImageForYuan( item.getHeadImage(), (ImageView) helper.getView(R.id.iv_head),R.drawable.me_3,90);
                                    Log.i("max", "item.getHeadImage() "+item.getHeadImage()+"  name "+item.getRealName());

                                    helper.setText(R.id.tv_name,item.getRealName());
                                }
                            };
                            gv.setAdapter(adapter);
                        }
                    } else if (code == 2) {
                        ToastUtil.showToast("用户不存在，请重新登录");
                        // Opens login but does not finish this activity.
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }else
                    {
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows a toast and leaves the views empty.
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

    /**
     * 获取排行榜
     */
    public void getData2() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",uid);
        params.addBodyParameter("verCode", UrlUtil.code);

        // The window runs from the first instant of the current month up to now.
        params.addBodyParameter("starTime",dateFormater2.format(   getTimesMonthmorning(0)));
        params.addBodyParameter("endTime",dateFormater2.format(  new Date()));
        params.addBodyParameter("page","1");
        params.addBodyParameter("rows","5");
        params.addBodyParameter("isHoner","2");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url4, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("战区排行战区排行",responseInfo.result.toString());
                try {

                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // The returned array is discarded. The call still throws JSONException
                        // when info is missing or is not an array, so the Gson decode below only
                        // runs when it is present.
                        jsonObj.getJSONArray("info");
                        // The whole reply, not just info, is decoded into A_departmoney; getInfo
                        // then supplies the list.
                        A_departmoney  bean =   new Gson().fromJson(responseInfo.result.toString(), A_departmoney.class);

                        List<A_departmoney.InfoBean> mDataList = bean.getInfo();

                        if(mDataList!=null&&mDataList.size()>0){
                            CommonAdapter adapter =   new CommonAdapter<A_departmoney.InfoBean>(SplashActivity.this,mDataList,R.layout.item_splash_rank) {
                                @Override
                                public void convert(ViewHolder helper, A_departmoney.InfoBean item, int position) {

                                    helper.setText(R.id.tv_name,item.getTeamName());
                                    // Concatenating with an empty string turns the value into text
                                    // for setText.
                                    helper.setText(R.id.tv_money,""+item.getAchieve());
                                    Log.i("max", "item.getHeadImage() 2"+item.getTeamName());
                                }
                            };
                            lvTeam.setAdapter(adapter);
                        }
                    } else
                    {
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
     * 获取排行榜
     */
    public void getData3() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",uid);
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("starTime",dateFormater2.format(   getTimesMonthmorning(0)));
        params.addBodyParameter("endTime",dateFormater2.format(  new Date()));
        params.addBodyParameter("page","1");
        params.addBodyParameter("rows","5");
        // Same month-to-now window as getData2, but with no isHoner field and a different URL.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url5, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("科室排行科室排行",responseInfo.result.toString());
                try {

                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        jsonObj.getJSONArray("info");

                        A_departmoney  departmoney =   new Gson().fromJson(responseInfo.result.toString(), A_departmoney.class);

                        List<A_departmoney.InfoBean> mDataList = departmoney.getInfo();

                        if(mDataList!=null&&mDataList.size()>0){
                            CommonAdapter adapter =   new CommonAdapter<A_departmoney.InfoBean>(SplashActivity.this,mDataList,R.layout.item_splash_rank) {
                                @Override
                                public void convert(ViewHolder helper, A_departmoney.InfoBean item, int position) {

                                    helper.setText(R.id.tv_name,item.getDepartName());
                                    // This list shows department names and achieveMoney, where the
                                    // team list shows team names and achieve.
                                    helper.setText(R.id.tv_money,""+item.getAchieveMoney());
                                    Log.i("max", "item.getHeadImage() 3"+item.getDepartName());
                                }
                            };
                            lvDepart.setAdapter(adapter);
                        }
                    } else
                    {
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


    private void timeStart(){
        // Five seconds in total with a tick each second. Integer division truncates, so 3999 ms
        // remaining shows 3.
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_time.setText("点击跳过 (" + millisUntilFinished/1000 + ")");
            }

            @Override
            public void onFinish() {
                whereRun();
            }
        };
        timer.start();
    }

    private void whereRun(){
        // IsGuide also writes the flag, so only the first pass through here ever opens the guide.
        if(IsGuide()) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        }else
        {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }


    /**
     * Returns true only on the first call for this install, and records guide = 1 at that point;
     * every later call returns false. Calling it therefore consumes the flag.
     */
    public boolean IsGuide(){
        boolean isGuide=true;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences spPreferences= getSharedPreferences("mydb", 0);
        int first=spPreferences.getInt("guide",0);
        SharedPreferences.Editor edit=spPreferences.edit();
        if(first==0){
            edit.putInt("guide", 1);
            // commit writes synchronously, so the flag is stored before the result is returned.
            edit.commit();
        }else{
            isGuide=false;
        }
        return isGuide;
    }


    /**
     * 获取本月的月初，或前几个月的 月初
     *
     * @param month 0是取现在的月初，1是取上个月的月初
     * @return
     */
    public static long getTimesMonthmorning(int month) {
        // Example: with month 1 called at any moment in March, the calendar moves to February and
        // is then set to February 1 at 00:00:00.000 in the default time zone.
        Calendar cal = Calendar.getInstance();
        // Subtracting the argument moves back that many months; a negative argument moves forward.
        cal.add(Calendar.MONTH, -month);
        // For the Gregorian calendar the minimum day of month is 1.
        int firstDay = cal.getMinimum(Calendar.DATE);
        // 设置日历中月份的最小天数

        cal.set(Calendar.DAY_OF_MONTH, firstDay);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels a running countdown so its onFinish does not open another screen after Back has
        // closed this one.
        if(timer!=null){
            timer.cancel();
        }
        timer  = null;
    }


    private void dialogs(String content, String negative, final int type){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("警告提示！")
                .content(content)
                .negativeText(negative)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only type 2 opens Summary10th before dismissing; any other type just
                        // dismisses.
                        if(type == 2){
                            startActivity(new Intent(SplashActivity.this, Summary10th.class));
                            dialog.dismiss();
                        }else{
                            dialog.dismiss();
                        }
                    }
                });
        MaterialDialog build = builder.build();
        build.show();
    }



}
