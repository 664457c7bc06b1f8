/*
 * Collects a work summary from four sub-screens and submits it to the server. Each row opens a
 * child screen for a result, and onActivityResult splits the returned semicolon-joined text into
 * one of four string arrays and marks that row as done. When the screen opens, initData posts the
 * current arrays with type "check". postdata posts the same fields once the save checks pass. On
 * success, either path turns the save button into a link to the detail screen. The four arrays and
 * the four marker strings are the state shared by all of these methods.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.NewZongjieinfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.SunlandResult;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.SupportMultipleScreensUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

public class NewZongjieActivty extends BaseActivity {


    @BindView(R.id.tv_swt)
    TextView tvSwt;
    @BindView(R.id.tv_wt)
    TextView tvWt;
    @BindView(R.id.tv_xxcl)
    TextView tvXxcl;
    @BindView(R.id.tv_xdgw)
    TextView tvXdgw;
    @BindView(R.id.sava)
    TextView sava;

    /**
     * Section markers: each stays empty until its section returns a non-empty first value, then
     * holds a fixed token that is sent next to that section's fields.
     */
    String wt = "";
    String swt = "";
    String infodeal = "";
    String feel = "";

    /**
     * Each array starts as nine empty strings, so every index the requests read (up to 7) exists
     * before any result arrives. A result replaces the whole array with the output of split, so
     * its length then depends on the returned text.
     */
    String[] info_swt = new String[]{"", "", "", "", "", "", "", "", "",};
    String[] info_wt = new String[]{"", "", "", "", "", "", "", "", "",};
    String[] info_dealinfo = new String[]{"", "", "", "", "", "", "", "", "",};
    String[] info_xinde = new String[]{"", "", "", "", "", "", "", "", "",};




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newzongjie1);
        // Binding must happen after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        View rootView = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        SupportMultipleScreensUtil.init(getApplication());
        // Scaling is applied to the window's content root, so every view in the layout is adjusted
        // at once.
        SupportMultipleScreensUtil.scale(rootView);
        // initView registers the first save listener; the asynchronous check started by initData
        // may later replace it when its response arrives.
        initView();
        initData();

    }


    public void initView() {
        setTitle("工作总结", "个人总结");
        // tv_right and setTitle come from BaseActivity; the right-hand title item opens the
        // personal summary screen without waiting for a result.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewZongjieActivty.this, PersonSummaryActivity.class));
            }
        });

        tvSwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 61 to 64 must stay paired with the branches in onActivityResult:
                // 61 is this section, 64 the second, 62 the third and 63 the fourth.
                startActivityForResult(new Intent(NewZongjieActivty.this, NewZongjieswtActivty.class), 61);
            }
        });
        tvWt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NewZongjieActivty.this, NewZongjiewtActivty.class), 64);
            }
        });
        tvXxcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NewZongjieActivty.this, NewZongjieinfodealActivty.class), 62);

            }
        });

        tvXdgw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NewZongjieActivty.this, NewZongjiexindeActivty.class), 63);

            }
        });

        sava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is allowed only when at least one of the first three sections has a
                // non-empty first value and the fourth section's first value is non-empty. For
                // example, if only the fourth section is filled, the first toast is shown and
                // nothing is sent.
                if (info_dealinfo[0].length() < 1 && info_wt[0].length() < 1 && info_swt[0].length() < 1) {
                    ToastUtil.showToast("选填不可为空");
                } else if (info_xinde[0].length() < 1) {
                    ToastUtil.showToast("心得不可为空");
                } else {
                    postdata();
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result counts only with the custom code 200 and a data Intent. Any other result,
        // including a back press that returns RESULT_CANCELED, just shows the toast below.
        if (resultCode == 200 && data != null) {
            if (requestCode == 61) {
                String temp = data.getStringExtra("data");
                Log.i("tempswt", temp);
                // The child returns its fields joined by semicolons, for example
                // "5;2;100;40;10;3;1;ok", which splits into eight entries, so info_swt[0] is "5"
                // and info_swt[7] is "ok".
                info_swt = temp.split(";", -1);

                // If the first value is empty, the array is still replaced but the marker and the
                // row label keep their previous values.
                if (info_swt[0].length() < 1) {
                    ToastUtil.showToast("error");
                } else {
                    swt = "swt";
                    tvSwt.setText("A:商务通（已完成）");

                }
            } else if (requestCode == 62) {
                String temp = data.getStringExtra("data");
                Log.i("tempswt", temp);
                // This section's array feeds dealMessNum through dealFeel, indexes 0 to 3, in both
                // requests.
                info_dealinfo = temp.split(";", -1);

                if (info_dealinfo[0].length() < 1) {
                    ToastUtil.showToast("error");
                } else {
                    infodeal = "mess";
                    tvXxcl.setText("C:信息处理（已完成）");
                }


            } else if (requestCode == 63) {
                String temp = data.getStringExtra("data");
                Log.i("tempswt", temp);
                // This section's array feeds specialty through otherArrange, indexes 0 to 4; its
                // first entry is also what the save check requires.
                info_xinde = temp.split(";", -1);
                if (info_xinde[0].length() < 1) {
                    ToastUtil.showToast("error");
                } else {
                    feel = "feel";
                    tvXdgw.setText("D:心得感悟（已完成）");
                }

            } else if (requestCode == 64) {
                String temp = data.getStringExtra("data");
                Log.i("tempswt", temp);
                // This section's array feeds releaseMessNum through extensionFeel, indexes 0 to 4.
                info_wt = temp.split(";", -1);
                if (info_wt[0].length() < 1) {
                    ToastUtil.showToast("error");
                } else {
                    wt = "wt";
                    tvWt.setText("B:外推（已完成）");

                }


            }
        } else {
            ToastUtil.showToast("放弃选择");
        }


    }


    public void initData() {
        // Falls back to an empty user id when none is stored.
        String id = SpUtil.getString(NewZongjieActivty.this, "userId", "");
        SpUtil.getInt(NewZongjieActivty.this, "grade",
                1);
        SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);

        Log.i("swtNum", info_xinde[0] + info_xinde[1] + info_xinde[2] + info_xinde[3] + info_xinde[4]);
        // At this point no child result has arrived, so every section value and marker is still
        // the empty string. The only extra field compared with postdata is type "check".
        OkHttpClientManager.postAsyn(UrlUtil.addzongjie,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android"),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("swtNum", info_swt[0]),
                        new OkHttpClientManager.Param("sqNum", info_swt[1]),
                        new OkHttpClientManager.Param("totalFlow", info_swt[2]),
                        new OkHttpClientManager.Param("totalClick", info_swt[3]),
                        new OkHttpClientManager.Param("totalChat", info_swt[4]),
                        new OkHttpClientManager.Param("totalMessage", info_swt[5]),
                        new OkHttpClientManager.Param("totalDeal", info_swt[6]),
                        new OkHttpClientManager.Param("swtFeel", info_swt[7]),
                        new OkHttpClientManager.Param("swt", swt),

                        new OkHttpClientManager.Param("releaseMessNum", info_wt[0]),
                        new OkHttpClientManager.Param("platform", info_wt[1]),
                        new OkHttpClientManager.Param("leaveMessNum", info_wt[2]),
                        new OkHttpClientManager.Param("greatPlat", info_wt[3]),
                        new OkHttpClientManager.Param("extensionFeel", info_wt[4]),
                        new OkHttpClientManager.Param("wt", wt),


                        new OkHttpClientManager.Param("dealMessNum", info_dealinfo[0]),
                        new OkHttpClientManager.Param("socialNum", info_dealinfo[1]),
                        new OkHttpClientManager.Param("dealTreatNum", info_dealinfo[2]),
                        new OkHttpClientManager.Param("dealFeel", info_dealinfo[3]),
                        new OkHttpClientManager.Param("mess", infodeal),

                        new OkHttpClientManager.Param("specialty", info_xinde[0]),
                        new OkHttpClientManager.Param("selfFeel", info_xinde[1]),
                        new OkHttpClientManager.Param("managerFeel", info_xinde[2]),
                        new OkHttpClientManager.Param("proposal", info_xinde[3]),
                        new OkHttpClientManager.Param("otherArrange", info_xinde[4]),
                        new OkHttpClientManager.Param("feel", feel),
                        new OkHttpClientManager.Param("type", "check")

                },
                new OkHttpClientManager.ResultCallback<NewZongjieinfo>() {


                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("exchangecenter33", e.toString());

                    }

                    @Override
                    public void onResponse(final NewZongjieinfo response) {
                        Log.i("exchangecenter33", response.toString());
                        // Code 1 turns save into a detail link, code 3 shows a reminder toast, and
                        // any other code shows the server message. Appending "" turns a null
                        // message into the text "null" instead of passing null.
                        if (response.getCode() == 1) {
                            sava.setText("查看详情");
                            sava.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The wsId is turned into a string by concatenation; this
                                    // screen then finishes, so going back skips it.
                                    startActivity(new Intent(NewZongjieActivty.this, NewZongjieDetailActivty.class).putExtra("id", response.getInfo().getWsId() + ""));
                                    finish();
                                }
                            });

                        } else if (response.getCode() == 3) {
                            ToastUtil.showToast("今天还没有写工作总结，赶紧去完成吧");
                        } else {
                            ToastUtil.showToast(response.getMsg() + "");
                        }
                    }
                }
        );


    }

    private void postdata() {
        String id = SpUtil.getString(NewZongjieActivty.this, "userId", "");

        // Save stays disabled while the request is in flight, which blocks repeated submissions.
        // Both callbacks enable it again.
        sava.setClickable(false);
        OkHttpClientManager.postAsyn(UrlUtil.addzongjie,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android"),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("swtNum", info_swt[0]),
                        new OkHttpClientManager.Param("sqNum", info_swt[1]),
                        new OkHttpClientManager.Param("totalFlow", info_swt[2]),
                        new OkHttpClientManager.Param("totalClick", info_swt[3]),
                        new OkHttpClientManager.Param("totalChat", info_swt[4]),
                        new OkHttpClientManager.Param("totalMessage", info_swt[5]),
                        new OkHttpClientManager.Param("totalDeal", info_swt[6]),
                        new OkHttpClientManager.Param("swtFeel", info_swt[7]),
                        new OkHttpClientManager.Param("swt", swt),

                        new OkHttpClientManager.Param("releaseMessNum", info_wt[0]),
                        new OkHttpClientManager.Param("platform", info_wt[1]),
                        new OkHttpClientManager.Param("leaveMessNum", info_wt[2]),
                        new OkHttpClientManager.Param("greatPlat", info_wt[3]),
                        new OkHttpClientManager.Param("extensionFeel", info_wt[4]),
                        new OkHttpClientManager.Param("wt", wt),


                        new OkHttpClientManager.Param("dealMessNum", info_dealinfo[0]),
                        new OkHttpClientManager.Param("socialNum", info_dealinfo[1]),
                        new OkHttpClientManager.Param("dealTreatNum", info_dealinfo[2]),
                        new OkHttpClientManager.Param("dealFeel", info_dealinfo[3]),
                        new OkHttpClientManager.Param("mess", infodeal),

                        new OkHttpClientManager.Param("specialty", info_xinde[0]),
                        new OkHttpClientManager.Param("selfFeel", info_xinde[1]),
                        new OkHttpClientManager.Param("managerFeel", info_xinde[2]),
                        new OkHttpClientManager.Param("proposal", info_xinde[3]),
                        new OkHttpClientManager.Param("otherArrange", info_xinde[4]),
                        new OkHttpClientManager.Param("feel", feel)

                },
                new SunlandResult<NewZongjieinfo>(NewZongjieActivty.this) {
                    // Failures are only logged, apart from enabling save again so the user can
                    // retry.
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("exchangecenter33", e.toString());
                        sava.setClickable(true);
                    }

                    @Override
                    public void onResponse(final NewZongjieinfo response) {
                        Log.i("exchangecenter33", response.toString());
                        // Save is enabled again before the code is checked, so it is clickable on
                        // success as well as on a rejected submission.
                        sava.setClickable(true);
                        if (response.getCode() == 1) {
                            // After a successful submit these stored preference keys are all
                            // overwritten with empty strings.
                            SpUtil.putString(NewZongjieActivty.this, "xinxi1", "");
                            SpUtil.putString(NewZongjieActivty.this, "xinxi2", "");
                            SpUtil.putString(NewZongjieActivty.this, "xinxi3", "");
                            SpUtil.putString(NewZongjieActivty.this, "xinxi8", "");


                            SpUtil.putString(NewZongjieActivty.this, "myxinde1", "");
                            SpUtil.putString(NewZongjieActivty.this, "myxinde2", "");
                            SpUtil.putString(NewZongjieActivty.this, "myxinde3", "");
                            SpUtil.putString(NewZongjieActivty.this, "myxinde4", "");
                            SpUtil.putString(NewZongjieActivty.this, "myxinde5", "");
                            SpUtil.putString(NewZongjieActivty.this, "mywt1", "");
                            SpUtil.putString(NewZongjieActivty.this, "mywt2", "");
                            SpUtil.putString(NewZongjieActivty.this, "mywt3", "");
                            SpUtil.putString(NewZongjieActivty.this, "mywt4", "");
                            SpUtil.putString(NewZongjieActivty.this, "mywt8", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt1", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt2", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt3", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt4", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt5", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt6", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt7", "");
                            SpUtil.putString(NewZongjieActivty.this, "myswt8", "");


                            sava.setText("查看详情");
                            // The new listener replaces the submit listener, so later taps open
                            // the detail screen instead of posting again.
                            sava.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Unlike the check path in initData, this path keeps this
                                    // screen open after starting the detail screen.
                                    startActivity(new Intent(NewZongjieActivty.this, NewZongjieDetailActivty.class).putExtra("id", response.getInfo().getWsId() + ""));
                                }
                            });

                        } else {

                            ToastUtil.showToast(response.getMsg() + "");
                        }
                    }
                }
        );


    }


}
