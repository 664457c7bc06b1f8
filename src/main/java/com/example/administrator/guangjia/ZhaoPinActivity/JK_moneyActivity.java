/*
 * Screen for adding a deduction item: the user enters an item name, an amount and a remark, and
 * for one jfid also picks a category in a radio group. The form is then checked and posted to
 * UrlUtil.add_moneyItem, and a server code of 1 closes the screen. The stored jfid decides almost
 * everything: whether the user may act at all, whether the radio group shows, which "type" is sent
 * and where the header's right-hand button leads. onCreate binds the views and sets up the radio
 * listener. btn_quite runs getDate, whose reply arrives in onSuccess, while tv_baseright opens
 * JKongItemActivity with a type extra, either directly or through a two-item chooser.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public class JK_moneyActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.radio_jw)
    RadioButton radioJw;
    @BindView(R.id.radio_jd)
    RadioButton radioJd;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.edit_salary)
    MaterialEditText editSalary;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_whitout)
    MaterialEditText editWhitout;
    @BindView(R.id.radio_cw)
    RadioButton radioCw;
    @BindView(R.id.radio_jk)
    RadioButton radioJk;
    @BindView(R.id.radiogroup2)
    RadioGroup radiogroup2;
    /**
     * Category from the radio group: 0 or 1 once a known button is checked, and 2 as the unchosen
     * default; for jfid scss31418, getDate refuses to post while it is still 2.
     */
    int type = 2;
    String tag = "添加扣款";
    /**
     * Request parameters shared by every submission; getDate clears them first so nothing from an
     * earlier attempt is sent again.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Read once, when the activity object is built; every permission check below compares against
     * this value.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * Chooser labels; the picked index, 0 or 1, is passed on as the type extra, so reordering the
     * array changes which list is opened.
     */
    final String[] itemsTask = new String[]{"纪委扣款修改", "教导扣款修改"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jk);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("添加扣款项目", "修改扣款");
        // These two jfids get a fixed type in getDate, so the category choice is hidden for them.
        if (jfid.equals("scss31376") || jfid.equals("scss33333")) {
            radiogroup.setVisibility(View.GONE);
        }
        // Only the two known buttons change type; any other checkedId, such as -1 after a cleared
        // group, leaves the last value in place.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioJw.getId() == checkedId) {
                    type = 0;
                }
                if (radioJd.getId() == checkedId) {
                    type = 1;
                }
                Log.i(tag, "type  " + type);
            }
        });
    }

    /**
     * Checks the form and posts a new deduction item as request 0. The checks run in order: the
     * item name, then the amount, then, for jfid scss31418 only, a chosen category. The first
     * failure shows a toast and nothing is sent.
     */
    private void getDate() {
        map.clear();
        String dec = editDec.getText().toString().trim();
        String monry = editMoney1.getText().toString().trim();
        // salayr is read and logged but never put into the request map.
        String salayr = editSalary.getText().toString().trim();
        String id = SpUtil.getString(this, "userId", "");
        String whitOut = editWhitout.getText().toString().trim();

        if (TextUtils.isEmpty(whitOut)) {
            ToastUtil.showToast("扣款详情不能为空");
        } else if (TextUtils.isEmpty(monry)) {
            ToastUtil.showToast("金额及工资不能为空");
        } else if (jfid.equals("scss31418") && type == 2) {
            ToastUtil.showToast("请选择添加的类型");
        } else {
            // Type per jfid: scss31376 always sends 3, scss33333 always sends 2, and scss31418
            // sends the radio choice, e.g. "1" after radioJd is checked; any other jfid would send
            // no type, but onClick never lets one reach here.
            if (jfid.equals("scss31376")) {
                map.put("type", "3");
            } else if (jfid.equals("scss33333")) {
                map.put("type", "2");
            } else if (jfid.equals("scss31418")) {
                map.put("type", type + "");
            }
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);


            map.put("itemName", whitOut);
            map.put("amount", monry);
            map.put("withhodlRemark", dec);

            Log.i(tag, " monry " + monry + " withhodlRem " + dec + " salayr  " + salayr + "  type " + type + " whitOut " + whitOut);
            // Request code 0 is the only one this screen sends; the reply comes back to onSuccess
            // or onFail on this activity.
            OkGoUtil.postHttp(0, UrlUtil.add_moneyItem, map, this);
        }

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json);
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.i(tag, "onFail  " + throwable);
        ToastUtil.showToast("网络异常，添加失败，请重试");
    }

    @OnClick({R.id.tv_baseright, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // ButtonUtils.isFastDoubleClick decides, per button id, whether this tap came too
                // soon after the last one; such taps only show a wait message.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    if (jfid.equals("scss31418")||jfid.equals("scss33333")||jfid.equals("scss31376")) {
                        getDate();
                    } else {
                        ToastUtil.showToast("无权限");
                    }
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.tv_baseright:
                // scss31418 has two categories, so it first picks one from itemsTask. The other
                // two jfids go straight to the list with their fixed type, 2 or 3, which matches
                // what getDate sends for them.
                if (jfid.equals("scss31418")) {
                    dialogShow2(itemsTask);
                } else if (jfid.equals("scss33333")) {
                    startActivity(new Intent(JK_moneyActivity.this, JKongItemActivity.class).putExtra("type", "2"));

                } else if (jfid.equals("scss31376")) {
                    startActivity(new Intent(JK_moneyActivity.this, JKongItemActivity.class).putExtra("type","3"));

                } else {
                    ToastUtil.showToast("无权限");
                }
                break;
        }
    }

    /**
     * Shows itemsTask as a list; tapping row 0 or 1 dismisses the dialog and opens
     * JKongItemActivity with that index as the type string.
     */
    private void dialogShow2(String[] item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(JK_moneyActivity.this);
        builder.setItems(item, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.i(tag, "which  " + which);
                startActivity(new Intent(JK_moneyActivity.this, JKongItemActivity.class)
                        .putExtra("type", which + ""));
            }
        });
        builder.create().show();
    }
}
