/*
 * Decides where the app goes at launch and, for a signed-in user, first shows a ranking screen.
 * With no user id it moves straight on to the guide or main screen. Otherwise it shows a notice
 * dialog, binds the views, attaches two list adapters and sends one ranking request. The reply
 * comes back through onSuccess, which fills a five-slot podium and the two lists. The skip and
 * back texts then lead to the same routing step, which checks a stored first-run flag and closes
 * this screen.
 */
package com.example.administrator.guangjia.activity.splash_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.example.administrator.guangjia.MainActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.GuideActivity;
import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.activity.splash_activity.adapter.HeroAdapterKeShi;
import com.example.administrator.guangjia.activity.splash_activity.adapter.HeroAdapterZhanQu;
import com.example.administrator.guangjia.activity.splash_activity.bean.HeroBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener, dialog listener and HTTP callback, so every async result and
 * user action lands in the methods of this class.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener, OnDialogCancelListener, OnDialogConfirmListener, HttpCallback {

    private TextView mTvHeroMoney2;
    private ImageView mIcHeroIcon2;
    private TextView mTvHeroName2;
    private TextView mTvHeroMoney1;
    private ImageView mIcHeroIcon1;
    private TextView mTvHeroName1;
    private TextView mTvHeroMoney3;
    private ImageView mIcHeroIcon3;
    private TextView mTvHeroName3;
    private TextView mTvHeroMoney4;
    private ImageView mIcHeroIcon4;
    private TextView mTvHeroName4;
    private TextView mTvHeroMoney5;
    private ImageView mIcHeroIcon5;
    private TextView mTvHeroName5;
    private RecyclerView mRecyclerviewHeroZhanqu;
    private RecyclerView mRecyclerviewHeroKeshi;
    private TextView mTvTiaoguo;
    private TextView mTvSplashBack;
    private DialogHelper dialogHelper;
    /**
     * Notice text for the dialog that opens as soon as a signed-in user reaches this screen.
     */
    private String warnMsg = "新人及战区经理请知晓：新人来了满3天就可以给新人创建账号，战区经理再发布的任务就要考核新人了，如果教导处扣款，战区经理请在当天24点前申诉";
    private HeroAdapterZhanQu zhanQuAdapter;
    private HeroAdapterKeShi keShiAdapter;
    /**
     * These two lists are the same instances handed to the adapters in initPager and again to
     * setNewData. Entries from a reply are appended to them, not swapped in.
     */
    private List<HeroBean.DataEntity.MonthListEntity> dataListZhanQu = new ArrayList<>();
    private List<HeroBean.DataEntity.DepartListEntity> dataListKeShi = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId comes from BaseActivity. When it is empty, no layout is set and no request is
        // made; the activity hands off at once and finishes.
        if (TextUtils.isEmpty(userId)) {
            whereRun();
        } else {
            // The dialog is built and shown before the layout is set, so the notice appears over
            // the ranking screen while it loads.
            dialogHelper = new DialogHelper(this, this);
            dialogHelper.showLongMessageDialog(warnMsg, this);
            dialogHelper.show();
            setContentView(R.layout.activity_splash2);
            // Views must be bound before initPager, because initPager sets adapters on the two
            // RecyclerViews that initView looks up.
            initView();
            initPager();
            setClickListener();
            initView();
        }

    }

    private void setClickListener() {
        mTvTiaoguo.setOnClickListener(this);
        mTvSplashBack.setOnClickListener(this);
    }


    /**
     * Both adapters use the same row layout. They start on the still-empty lists, and the request
     * is sent only once both are attached, so the reply always has an adapter to update.
     */
    private void initPager() {

        zhanQuAdapter = new HeroAdapterZhanQu(R.layout.item_splash_rank, dataListZhanQu);
        keShiAdapter = new HeroAdapterKeShi(R.layout.item_splash_rank, dataListKeShi);

        mRecyclerviewHeroKeshi.setAdapter(keShiAdapter);
        mRecyclerviewHeroZhanqu.setAdapter(zhanQuAdapter);

        getData();
    }

    /**
     * Adds the session token to the shared request map from BaseActivity. Request code 200 is
     * passed to OkGoUtil, but onSuccess never reads it.
     */
    private void getData() {
        map.put(AppConfig.token, token);

        OkGoUtil.getHttp1(200, UrlUtil.url_HeroBang, map, this);

    }

    private void initView() {
        mTvHeroMoney2 = (TextView) findViewById(R.id.tv_hero_money2);
        mIcHeroIcon2 = (ImageView) findViewById(R.id.ic_hero_icon2);
        mTvHeroName2 = (TextView) findViewById(R.id.tv_hero_name2);
        mTvHeroMoney1 = (TextView) findViewById(R.id.tv_hero_money1);
        mIcHeroIcon1 = (ImageView) findViewById(R.id.ic_hero_icon1);
        mTvHeroName1 = (TextView) findViewById(R.id.tv_hero_name1);
        mTvHeroMoney3 = (TextView) findViewById(R.id.tv_hero_money3);
        mIcHeroIcon3 = (ImageView) findViewById(R.id.ic_hero_icon3);
        mTvHeroName3 = (TextView) findViewById(R.id.tv_hero_name3);
        mTvHeroMoney4 = (TextView) findViewById(R.id.tv_hero_money4);
        mIcHeroIcon4 = (ImageView) findViewById(R.id.ic_hero_icon4);
        mTvHeroName4 = (TextView) findViewById(R.id.tv_hero_name4);
        mTvHeroMoney5 = (TextView) findViewById(R.id.tv_hero_money5);
        mIcHeroIcon5 = (ImageView) findViewById(R.id.ic_hero_icon5);
        mTvHeroName5 = (TextView) findViewById(R.id.tv_hero_name5);
        mRecyclerviewHeroZhanqu = (RecyclerView) findViewById(R.id.recyclerview_hero_zhanqu);
        mRecyclerviewHeroKeshi = (RecyclerView) findViewById(R.id.recyclerview_hero_keshi);
        // Each RecyclerView needs a layout manager to lay out rows; both are plain vertical lists.
        mRecyclerviewHeroZhanqu.setLayoutManager(new LinearLayoutManager(SplashActivity.this));
        mRecyclerviewHeroKeshi.setLayoutManager(new LinearLayoutManager(SplashActivity.this));
        mTvTiaoguo = (TextView) findViewById(R.id.tv_tiaoguo);
        mTvSplashBack = (TextView) findViewById(R.id.tv_splash_back);
    }

    @Override
    public void onClick(View v) {
        // Only the skip text, the back text and the title-left id are handled. Clicks on any other
        // view that uses this listener do nothing.
        switch (v.getId()) {
            case R.id.tv_tiaoguo:
            case R.id.tv_splash_back:
                whereRun();
                break;
            // Title-left closes this screen without going through whereRun, so neither the guide
            // nor the main screen is started.
            case R.id.lin_title_left:
                finish();
                break;
        }
    }

    /**
     * finish() runs after either start call, so this screen is not left on the back stack beneath
     * the next one.
     */
    private void whereRun() {
        if (IsGuide()) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Reads and also updates the first-run flag, so it is not a pure check. On the first call
     * ever, "guide" reads 0, is set to 1 and true is returned; every later call reads 1 and
     * returns false. Each call to whereRun therefore shows the guide at most once per install.
     */
    public boolean IsGuide() {
        boolean isFirstRun = true;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences spPreferences = getSharedPreferences("mydb", 0);
        int IsFirst = spPreferences.getInt("guide", 0);
        SharedPreferences.Editor editor = spPreferences.edit();
        if (IsFirst == 0) {
            editor.putInt("guide", 1);
            // commit() writes synchronously, so the flag is already stored when the next activity
            // starts.
            editor.commit();
        } else {
            isFirstRun = false;
        }
        return isFirstRun;
    }

    /**
     * Both dialog callbacks are empty: pressing either dialog button only closes the dialog and
     * leaves this screen as it is.
     */
    @Override
    public void onDialogCancelListener(AlertDialog dialog) {

    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {

    }

    /**
     * The reply is read with org.json first and then each array is mapped with Gson. Any missing
     * key or value of an unexpected type throws inside the try block. For example, a code that is
     * not an Integer fails the cast. The throw is caught and printed, leaving the screen empty.
     */
    @Override
    public void onSuccess(int requestCode, String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // The cast to int first casts the value to Integer and then unboxes it, so a code
            // given as a string or a long throws here.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            // Code 1 carries the data. Code 2 means the user is unknown and sends them to login.
            // Any other code just shows the server's message.
            if (code == 1) {
                // data holds three arrays: monthList feeds the first list, departList the second,
                // and personalList the podium.
                JSONObject data = (JSONObject) jsonObject.get("data");
                //解析HeroZhanQu
                JSONArray HeroZhanQu = (JSONArray) data.get("monthList");
                //解析HeroKeShi
                JSONArray HeroKeShi = (JSONArray) data.get("departList");
                //解析HeroZuYuan
                JSONArray HeroZuYuan = (JSONArray) data.get("personalList");
                List<HeroBean.DataEntity.MonthListEntity> HeroZhanQulist = new Gson().fromJson(HeroZhanQu.toString(), new TypeToken<List<HeroBean.DataEntity.MonthListEntity>>() {
                }
                        .getType());
                List<HeroBean.DataEntity.DepartListEntity> HeroKeShiList = new Gson().fromJson(HeroKeShi.toString(), new TypeToken<List<HeroBean.DataEntity.DepartListEntity>>() {
                }
                        .getType());
                List<HeroBean.DataEntity.PersonalListEntity> HeroZuYuanList = new Gson().fromJson(HeroZuYuan.toString(), new TypeToken<List<HeroBean.DataEntity.PersonalListEntity>>() {
                }
                        .getType());
                //英雄组员榜
                onZuYuanBang(HeroZuYuanList);

                //具体更新数据
                dataListZhanQu.addAll(HeroZhanQulist);
                dataListKeShi.addAll(HeroKeShiList);
                // setNewData receives the same list objects the adapters already hold, which makes
                // the adapters redraw with the appended rows.
                zhanQuAdapter.setNewData(dataListZhanQu);
                keShiAdapter.setNewData(dataListKeShi);

            } else if (code == 2) {
                ToastUtil.showToast("用户不存在，请重新登录");
                // LoginActivity is started, but this activity is not finished, so it stays beneath
                // the login screen.
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            } else {
                ToastUtil.showToast(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Maps list positions 0 to 4 onto podium slots 1 to 5. Extra entries past the fifth go through
     * the loop but match no case and are ignored. With fewer than five entries, the remaining
     * slots keep their layout defaults. For example, a three-entry list fills slots 1, 2 and 3
     * only.
     */
    private void onZuYuanBang(List<HeroBean.DataEntity.PersonalListEntity> heroZuYuanList) {
        for (int i = 0; i < heroZuYuanList.size(); i++) {
            // The image path from the entry is appended to the fixed picHead prefix to form the
            // full URL.
            String icon_url = UrlUtil.picHead + heroZuYuanList.get(i).getUrl();
            switch (i) {
                case 0:
                    // Glide loads the image as a bitmap and center-crops it. me_3 is shown while
                    // loading and if loading fails. dontAnimate skips the fade, so the custom
                    // target below sets the final drawable directly.
                    Glide.with(this)
                            .load(icon_url)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.me_3)
                            .error(R.drawable.me_3)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mIcHeroIcon1) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // Overriding setResource wraps the loaded bitmap in a circular
                                    // drawable instead of letting the target set it square.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mIcHeroIcon1.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                    // Appending an empty string makes the argument a String, so a numeric value is
                    // shown as text rather than being taken as a resource id, and a null object is
                    // shown as "null".
                    mTvHeroMoney1.setText(heroZuYuanList.get(i).getMoney() + "");

                    mTvHeroName1.setText(heroZuYuanList.get(i).getDname() + "");
                    break;
                case 1:
                    Glide.with(this)
                            .load(icon_url)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.me_3)
                            .error(R.drawable.me_3)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mIcHeroIcon2) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mIcHeroIcon2.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                    mTvHeroMoney2.setText(heroZuYuanList.get(i).getMoney() + "");

                    mTvHeroName2.setText(heroZuYuanList.get(i).getDname() + "");
                    break;
                case 2:
                    Glide.with(this)
                            .load(icon_url)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.me_3)
                            .error(R.drawable.me_3)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mIcHeroIcon3) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mIcHeroIcon3.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                    mTvHeroMoney3.setText(heroZuYuanList.get(i).getMoney() + "");

                    mTvHeroName3.setText(heroZuYuanList.get(i).getDname() + "");
                    break;
                case 3:
                    Glide.with(this)
                            .load(icon_url)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.me_3)
                            .error(R.drawable.me_3)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mIcHeroIcon4) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mIcHeroIcon4.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                    mTvHeroMoney4.setText(heroZuYuanList.get(i).getMoney() + "");

                    mTvHeroName4.setText(heroZuYuanList.get(i).getDname() + "");
                    break;
                case 4:
                    Glide.with(this)
                            .load(icon_url)
                            .asBitmap()
                            .dontAnimate()
                            .placeholder(R.drawable.me_3)
                            .error(R.drawable.me_3)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mIcHeroIcon5) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    mIcHeroIcon5.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                    mTvHeroMoney5.setText(heroZuYuanList.get(i).getMoney() + "");

                    mTvHeroName5.setText(heroZuYuanList.get(i).getDname() + "");
                    break;

            }

        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A network failure is only printed; the lists stay empty and the user sees no message.
        throwable.printStackTrace();
    }
}
