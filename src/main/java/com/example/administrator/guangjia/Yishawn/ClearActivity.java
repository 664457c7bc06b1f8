/*
 * Lets the user pick a team, load its members, and apply a role setting, unbinding or "no task"
 * change to one chosen member. getData fills listview1 with teams, and a team click stores tid and
 * calls initData; searchData fills the same member list from a name search instead. adapterList is
 * the shared member store behind listview2 and is read by position in the dialogs. A member click
 * opens dialogShow2, whose options depend on the intent's type. These options may lead to
 * dialogShow and then to setPeople, or to ClickResult. type2 records which branch was chosen so
 * that setPeople can pick its parameter name.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MemberBean;
import com.example.administrator.guangjia.bean.TeamBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClearActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    ListView listview2;
    /**
     * Member adapter on listview2, backed by adapterList. initData and searchData refresh it with
     * notifyDataSetChanged after replacing the list contents.
     */
    CommonAdapter adapter2;
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.ss)
    TextView ss;
    /**
     * Holds the members currently shown in listview2. Dialog handlers read it with the position
     * captured when the member was clicked, so it must not change between that click and the
     * dialog choice.
     */
    List<MemberBean> adapterList = new ArrayList<>();
    /**
     * Sent as fixed paging values in every list request; nothing here changes them, so only the
     * first 100 rows of each list are asked for.
     */
    public int page = 1;
    public int rows = 100;
    /**
     * teamId of the team last clicked in listview1; it stays empty until a team is clicked.
     */
    private String tid = "";
    /**
     * Mode taken from the intent in onCreate: 8 gives role settings, 9 gives the monitoring roles,
     * and any other value gives unbind and "no task" actions. setPeople later overwrites it with
     * 8, 9 or 0.
     */
    private int type;
    /**
     * Option labels for the first dialog, filled once in initView according to type.
     */
    List<String> dataList=new ArrayList<>();
    /**
     * Endpoint used by setPeople: LZ_seeting for types 8 and 9, removeTaskUrl otherwise.
     */
    String uri;
    /**
     * Records which group the first dialog chose (5, 6, 7 or 9). dialogShow uses it to pick the
     * flag offset, and setPeople uses it to choose between jobType and flag.
     */
    int type2;
    String tag = "解除";
    /**
     * Read from SpUtil while the field is initialised. The unbind and "no task" branches compare
     * it against fixed IDs as an extra permission check.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    /**
     * Role labels for the second dialog. The chosen index is added to a base per group to form the
     * flag.
     */
    final String[] itemssex1 = {"人事组员", "人事科长", "人事经理"};
    final String[] itemssex2 = {"纪委组员", "纪委科长", "纪委经理"};
    final String[] itemssex3 = {"教导处组员", "教导处科长", "教导处经理"};
    final String[] itemssex = {"设置组员不做任务", "设置人事", "设置纪委"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear);
        ButterKnife.bind(this);
        // Defaults to -1 when the extra is missing, and -1 falls into the unbind/"no task" branch.
        type=getIntent().getIntExtra("type",-1);
        initView();
        // initView must run first so that adapter2 and listview2 exist before any member result
        // arrives.
        getData();
    }

    public void initView() {
        Log.i(tag,"type   ---"+type);
        setTitle("选择组员", "");
        edSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing hides the team list to make room for search results, and clearing the
                // text shows it again.
                if (charSequence.length() > 0) {
                    listview1.setVisibility(View.GONE);
                } else {
                    listview1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchData();
            }
        });
        // The option labels and the endpoint are fixed here from type. The index of each label is
        // what dialogShow2 branches on later.
        if (type == 8) {
            dataList.add("人事设置");
            dataList.add("纪委设置");
            dataList.add("教导处设置");
            uri = UrlUtil.LZ_seeting;
        } else if(type==9) {
            dataList.add("监控组员");
            dataList.add("监控科长");
            dataList.add("监控经理");
            uri = UrlUtil.LZ_seeting;
        }else{
            dataList.add("解绑设备(会计权限)");
            dataList.add("解绑微信(会计权限)");
            dataList.add("组员不做任务(人事权限)");
            uri=UrlUtil.removeTaskUrl;
        }
        // adapter2 is created once and reused; the network callbacks only change the list
        // contents.
        adapter2 = new CommonAdapter<MemberBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, int position) {
                // With an empty realName, only userName is shown. Otherwise the two are joined
                // with no separator, so realName "A" and userName "b" display as "Ab".
                helper.setText(R.id.name, TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName()+item.getUserName());
            }
        };
        listview2.setAdapter(adapter2);
        // Member clicks are handled by onItemClick, which opens the option dialog for that row.
        listview2.setOnItemClickListener(this);
    }

    /**
     * Loads the team list. Only a success response with a non-empty info array installs an adapter
     * on listview1; an empty array leaves it unchanged.
     */
    private void getData() {

        String id = SpUtil.getString(this, "userId", "");
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getListTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取战区列表获取战区列表", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A code of 1 means success. Any other code shows the server msg, and JSON
                    // parse errors are only printed.
                    if (code == 1) {
                        final JSONArray js = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        final List<TeamBean> mDataList = gson.fromJson(js.toString(),
                                new TypeToken<List<TeamBean>>() {
                                }.getType());
                        if (mDataList != null && mDataList.size() > 0) {
                            CommonAdapter<TeamBean> adapter1 = new CommonAdapter<TeamBean>(ClearActivity.this, mDataList, R.layout.item_liandong1) {
                                @Override
                                public void convert(ViewHolder helper, TeamBean item, int position) {
                                    helper.setText(R.id.name, item.getTeamName());
                                }
                            };
                            listview1.setAdapter(adapter1);
                            // Each team row sets tid from its TeamBean and loads that team's
                            // members. mDataList is final so the listener can index into it.
                            listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    tid = "" + mDataList.get(position).getTeamId();
                                    initData();

                                }
                            });
                        }
                    } else {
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
     * Fetches the members of team tid. The list is replaced only when the result is non-empty, so
     * an empty team keeps the previous members on screen.
     */
    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // tid comes from the last team click in getData's listener.
        params.addBodyParameter("teamId", tid);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getzy, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取组员获取组员", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        final JSONArray js = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        final List<MemberBean> mDataList = gson.fromJson(js.toString(),
                                new TypeToken<List<MemberBean>>() {
                                }.getType());
                        if (mDataList != null && mDataList.size() > 0) {
                            listview2.setVisibility(View.VISIBLE);
                            // The list is cleared and refilled in place instead of being
                            // reassigned, because adapter2 keeps a reference to this same list
                            // object.
                            adapterList.clear();
                            adapterList.addAll(mDataList);
                            adapter2.notifyDataSetChanged();
                        }
                    } else {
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
     * Posts a role or task setting for memberId to uri. Type2 groups 5 to 8 send the value as
     * jobType and 9 also sends jobType; any other value sends it as flag.
     */
    public void setPeople(String flag, int memberId) {
        Log.i(tag, "type ---- " + type);
        String id = SpUtil.getString(this, "userId", "");
        final HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", "" + memberId);
        if (type2 == 8 || type2 == 5 || type2 == 6 || type2 == 7) {
            params.addBodyParameter("jobType",flag);
            // Reassigning type here changes the branch that later dialog clicks take. For example,
            // after a type-8 setting, type stays 8 even if the intent gave another value.
            type=8;
        } else if (type2 == 9) {
            params.addBodyParameter("jobType", flag);
            type=9;
        }else{
         params.addBodyParameter("flag", flag);
            type=0;
        }
        Log.i(tag, "flag  " + flag + "  memberId  " + memberId+"   type "+type+"   uri "+uri);
        // uri is fixed in initView, so this goes to LZ_seeting or removeTaskUrl no matter which
        // branch ran above.
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("组员", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only a code of 1 shows the success toast; other codes show the server msg.
                    if (code == 1) {
                        Toast.makeText(ClearActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ClearActivity.this, "有误:" + s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Searches members by the trimmed text. A blank query only shows a toast and sends no request.
     */
    public void searchData() {
        String id = SpUtil.getString(this, "userId", "");
        String searchName = edSs.getText().toString().trim();
        if (searchName.equals("")) {
            ToastUtil.showToast("搜索不能为空");
        } else {
            final HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("searchName", searchName);
            params.addBodyParameter("page", "" + page);
            params.addBodyParameter("rows", "" + rows);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.seacher, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("搜索组员搜索组员", responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            final JSONArray js = jsonObj.getJSONArray("info");
                            Gson gson = new Gson();
                            final List<MemberBean> mDataList = gson.fromJson(js.toString(),
                                    new TypeToken<List<MemberBean>>() {
                                    }.getType());
                            // As in initData, an empty result keeps the old list, so a search with
                            // no matches leaves the previous members showing.
                            if (mDataList != null && mDataList.size() > 0) {
                                listview2.setVisibility(View.VISIBLE);
                                adapterList.clear();
                                adapterList.addAll(mDataList);
                                adapter2.notifyDataSetChanged();
                            }
                        } else {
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
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        dialogShow2(dataList, position);
    }
    /**
     * Shows the option list for the clicked member. The mode held in type decides what each option
     * position does.
     */
    private void dialogShow2(List<String> dataList,int memberPosition) {
        Log.i("添加战区添加战区", "datelist " + dataList);
        View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("解除列表类型")
                .setIcon(R.mipmap.ic_launcher)
                .setView(view)
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        // The inner adapter2 is local to this dialog and shadows the member adapter field.
        ListView listView1 = (ListView) view.findViewById(R.id.listView);
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataList);
        listView1.setAdapter(adapter2);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In mode 8, positions 0, 1 and 2 set type2 to 6, 7 and 5 and open the matching
                // role list (personnel, discipline or teaching office).
                if (type==8) {
                    if (position == 0) {
                        //人事
                        type2 = 6;
                        dialogShow(itemssex1, memberPosition, position);
                        alertDialog.dismiss();

                    } else if (position==1) {
                        //纪委
                        type2 = 7;
                        dialogShow(itemssex2, memberPosition, position);
                        alertDialog.dismiss();

                    } else if (position==2) {
                        //教导处
                        type2 = 5;
                        dialogShow(itemssex3, memberPosition, position);
                        alertDialog.dismiss();

                    }
                }else if(type==9){
                    type2 = 9;
                    MemberBean memberBean = adapterList.get(memberPosition);
                    // Monitoring roles map position to flag by adding 30, so position 1 sends flag
                    // "31" as jobType.
                    String flag=String.valueOf(position+30);
                    setPeople(flag,memberBean.getMemberId());
                    alertDialog.dismiss();
                    Log.i(tag, "type7 " + flag);
                }else {
                    //设置不做任务
                    if (position == 2) {
                        String flag="0";

                        if (jobType == 3 || jobType == 2 || jobType == 1 || jfid.equals("scss31418")) {
                            MemberBean memberBean = adapterList.get(memberPosition);
                            setPeople(flag, memberBean.getMemberId());
                            alertDialog.dismiss();
                        }else{
                            ToastUtil.showToast("只能人事设置");
                        }

                    } else {
                    // Positions 0 and 1 are the unbind actions, allowed when sf is 5 or jfid
                    // matches one of two fixed IDs. The position becomes ClickResult's action
                    // code.
                    if (sf==5||jfid.equals("scss32440")||jfid.equals("scss31376")){
                        ClickResult(memberPosition, position);
                        Log.i("清楚","type "+type+" position "+memberPosition);
                        alertDialog.dismiss();
                        Log.i("max","---"+dataList.get(position));
                    }else{
                        ToastUtil.showToast("只能会计解绑");
                    }
                    }
                }
            }
        });
        alertDialog.show();
    }
    /**
     * Second-level list of role labels. The chosen index plus a group base gives the value for
     * setPeople.
     */
    private void dialogShow(final String[] items, final int memberPosition, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ClearActivity.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MemberBean memberBean = adapterList.get(memberPosition);
                Log.i(tag, "position  " + position + "---" + memberBean.getMemberId());
                // The type 0 branch sends flags 0, 4 or 5 directly. It is only reached if
                // setPeople earlier reset type to 0 while this mode-8 path was open.
                if (type == 0) {
                    if (which == 0) {
                        //设置不做任务
                        String flag="0";
                        setPeople(flag, memberBean.getMemberId());
                    } else if (which == 1) {
                        //设置人事
                        String flag="4";
                        setPeople(flag, memberBean.getMemberId());

                    } else if (which == 2) {
                        //设置纪委
                        String flag="5";
                        setPeople(flag, memberBean.getMemberId());

                    }
                }else{
                    if (type2==5){
                        //教导处 20
                        String flag=String.valueOf(which+20);
                        setPeople(flag, memberBean.getMemberId());
                        Log.i(tag, "type5 " + flag);
                    }else if (type2==6){
                        //人事 1
                        String flag=String.valueOf(which+1);
                        setPeople(flag, memberBean.getMemberId());
                        Log.i(tag, "type6 " + flag);
                    }
                    else if (type2==7){
                        //纪委 10
                        String flag=String.valueOf(which+10);
                        setPeople(flag, memberBean.getMemberId());
                        Log.i(tag, "type7 " + flag);
                    }

                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * 清楚，解绑等的操作
     */
    private void ClickResult(int memberPosition, int type) {

        // The parameter type shadows the field and holds the dialog position: 0 posts to
        // clearDevNumUrl and 1 posts to unBundWechaUrl. Any other value sends nothing.
        final MemberBean memberBean = adapterList.get(memberPosition);
        String uid = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", "" + memberBean.getMemberId());
        switch (type) {
            case 0:
                //判断是否清楚设备
                //清除当前组员设备ID；
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.clearDevNumUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "清除设备ID " + responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                            } else {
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
                break;
            case 1:
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.unBundWechaUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "解绑微信 " + responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                            } else {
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
                break;
        }
    }
}
