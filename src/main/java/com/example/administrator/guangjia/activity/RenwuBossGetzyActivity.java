/*
 * Lets the user pick a team member, either by choosing a team and then one of its members, or by
 * searching members by name. On creation, initData() requests the team list into listview1, and a
 * tap on a team calls initData(String) to fill listview2 with that team's members. Typing in edSs
 * and tapping ss calls searchData(), which also fills listview2. Both paths write into the shared
 * adapterList behind adapter2, so the most recent successful response wins. Tapping a member then
 * opens RenwuListActivity or returns the member to the caller, depending on the "type" extra.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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

public class RenwuBossGetzyActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview2)
    ListView listview2;
    CommonAdapter adapter2;
    @BindView(R.id.ed_ss)
    EditText edSs;
    /**
     * Backing list for adapter2, shared by the team-member load and the search; responses replace
     * its contents in place so the same adapter keeps working.
     */
    List<MemberBean> adapterList = new ArrayList<>();
    /**
     * page stays 1 and rows stays 500 in every request, so each list holds at most one page of 500
     * entries.
     */
    private int page = 1;
    private  int rows=500  ;
    /**
     * These three values are read from preferences once, when the activity object is built, so
     * later preference changes are not seen by searchData().
     */
    private String jfid = SpUtil.getString(this,"jfid","");
    String teamId  = SpUtil.getString(this,"teamId","")  ;
    int groupId  = SpUtil.getInt(this,"groupId",0);
    private String type;
    /**
     * Set only after a search returns results, and never cleared, so the text watcher uses it to
     * keep listview2 hidden whenever the box is emptied after any search.
     */
    private boolean searched;
    @BindView(R.id.ss)
    TextView ss;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bosschazy);
        ButterKnife.bind(this);
        // The caller's "type" extra picks what onItemClick does with the chosen member.
        type = getIntent().getStringExtra("type");
        setTitle("选择组员", "");
        initView();
        initData();
    }

    public void initView() {



        // Created once with adapterList, so later loads only need notifyDataSetChanged() rather
        // than a new adapter.
        adapter2 = new CommonAdapter<MemberBean>(RenwuBossGetzyActivity.this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(ViewHolder helper, MemberBean item, int position) {
                // Because of operator precedence, an empty real name shows just the user name;
                // otherwise the real name and user name are joined, for example "Li" + "li01"
                // gives "Li li01" without a space, i.e. "Lili01".
                helper.setText(R.id.name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName() + item.getUserName());
            }
        };
        listview2.setAdapter(adapter2);
        listview2.setOnItemClickListener(this);
        edSs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank text hides both lists until a search repopulates listview2;
                // clearing the box brings back the team list.
                if (s.toString().trim().length() > 0){
                    listview1.setVisibility(View.GONE);
                    listview2.setVisibility(View.GONE);
                } else {
                    listview1.setVisibility(View.VISIBLE);
                    if (searched) {
                        listview2.setVisibility(View.GONE);
                    }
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
    }

    public void initData() {
        // shenfeng is read fresh here; value 4 adds lobby=1 to the team request.
        String temid = SpUtil.getString(this, "teamId", "");
        int sf = SpUtil.getInt(this, "shenfeng", -1);
        String id = SpUtil.getString(RenwuBossGetzyActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("temid", temid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        if (sf==4) {
            params.addBodyParameter("lobby","1");
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getListTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取战区列表获取战区列表", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        List<TeamBean> mDataList = new Gson().fromJson(js.toString(), new TypeToken<List<TeamBean>>() {
                        }.getType());
                        // An empty or missing team list leaves listview1 as it was, with no
                        // message.
                        if (mDataList != null && mDataList.size() > 0) {
                            // A new adapter and click listener are attached on every successful
                            // load, bound to this response's mDataList.
                            CommonAdapter adapter1 = new CommonAdapter<TeamBean>(RenwuBossGetzyActivity.this, mDataList, R.layout.item_liandong1) {
                                @Override
                                public void convert(ViewHolder helper, TeamBean item, int position) {
                                    helper.setText(R.id.name, item.getTeamName());
                                }
                            };
                            listview1.setAdapter(adapter1);
                            listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // When shenfeng is 2 the user may only open their own stored
                                    // team; any other team id only shows a toast.
                                    String temid = SpUtil.getString(RenwuBossGetzyActivity.this, "teamId", "");
                                    int sf = SpUtil.getInt(RenwuBossGetzyActivity.this, "shenfeng", -1);
                                    String  tid = ""+mDataList.get(position).getTeamId();
                                    Log.i(tag,"  temid  " +temid+"  tid " +tid+"  sf " +sf+"  grade "+ grade);
                                    if (sf==2){
                                        if (tid.equals(temid)){
                                            initData(temid);
                                        }else {
                                            ToastUtil.showToast("只能选择本战区人员查找");
                                        }

                                    }else {
                                        initData(tid);
                                    }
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
     * Loads the members of one team into listview2; when sf is 2 the stored teamId is sent instead
     * of the tid argument.
     */
    private void initData(String tid){
        String temid = SpUtil.getString(this, "teamId", "");
        String id = SpUtil.getString(RenwuBossGetzyActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        if (sf==2) {
            params.addBodyParameter("teamId", temid);
        }else {
            params.addBodyParameter("teamId", tid);
        }

        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getzy, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取组员获取组员", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        List<MemberBean> mDataList = new Gson().fromJson(js.toString(), new TypeToken<List<MemberBean>>() {
                        }.getType());
                        // An empty member list empties listview2, so no member of a team
                        // tapped before stays listed.
                        if (mDataList != null) {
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

    String tag = "组员";
    /**
     * Searches members by the trimmed text in edSs. A blank query shows a toast and sends nothing.
     */
    public void  searchData(){
        String id = SpUtil.getString(RenwuBossGetzyActivity.this,"userId","");
        String searchName =edSs.getText().toString().trim();
        if (searchName.equals("")){
            ToastUtil.showToast("搜索为空");
        }else {
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken",device_token);
            params.addBodyParameter("deviceType","android");
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode",UrlUtil.code);
            // When sf is 2, grade 1 scopes the search by the stored teamId and grade 3 by the
            // stored groupId; any other combination sends neither.
            if (sf==2&&grade==1){
                params.addBodyParameter("teamId", teamId);
            }else if (sf==2&&grade==3){
                params.addBodyParameter("groupId", ""+groupId);
            }
            params.addBodyParameter("searchName", searchName);
            params.addBodyParameter("page",""+page);
            params.addBodyParameter("rows",""+rows);
            Log.i(tag," groupId  "+groupId +" teamId   "+teamId);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.seacher, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i(tag, responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        if (code == 1) {
                            JSONArray js = jsonObj.getJSONArray("info");
                            List<MemberBean> mDataList = new Gson().fromJson(js.toString(), new TypeToken<List<MemberBean>>() {
                            }.getType());
                            // Results replace whatever team members were shown, and searched is
                            // set so that clearing the box later hides listview2.
                            if (mDataList != null && mDataList.size() > 0) {
                                listview2.setVisibility(View.VISIBLE);
                                searched = true;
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
        if (adapterList!=null) {
            MemberBean memberBean = adapterList.get(position);
            String cname;
            // The display name falls back to the user name when the real name is null or empty.
            if (memberBean.getRealName() != null && memberBean.getRealName().length() > 0) {
                cname = memberBean.getRealName();
            }else {
                cname = memberBean.getUserName();
            }


            // "link", "sq" and "tx" each open RenwuListActivity with the same type and the member
            // id as a string, and this screen stays open.
            if ("link".equals(type)){
                startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","link").putExtra("mid",""+memberBean.getMemberId()));
            }else if ("sq".equals(type)){
                startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","sq").putExtra("mid",""+memberBean.getMemberId()));
            }else if ("tx".equals(type)){
                startActivity(new Intent(this,RenwuListActivity.class).putExtra("type","tx").putExtra("mid",""+memberBean.getMemberId()));
            }  else if ("filter".equals(type)){
                // "filter" returns the whole MemberBean under RESULT_OK, so MemberBean must be a
                // type an Intent extra accepts.
                Intent data = new Intent();
                data.putExtra("MemberBean", memberBean);
                setResult(RESULT_OK, data);
                finish();
            } else if ("setDirector".equals(type)) {
                // "setDirector" returns result code 300 with id, name and userName; any other type
                // returns 200 with id, name and head. Both then close the screen.
                setResult(300, new Intent().putExtra("id", "" + memberBean.getMemberId()).putExtra("name", cname).putExtra("userName", memberBean.getUserName()));
                finish();
            } else {
                setResult(200, new Intent().putExtra("id", "" + memberBean.getMemberId()).putExtra("name", cname).putExtra("head", memberBean.getHeadImage()));
                finish();
            }
        }
    }
}
