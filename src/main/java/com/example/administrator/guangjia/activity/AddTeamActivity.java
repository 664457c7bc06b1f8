/*
 * Builds a form for creating a team record or changing an existing one, and sends each submission
 * as an xUtils POST to the server. onCreate starts two requests. One fills the parallel arrays
 * locatName/locatId for the location picker. The other fetches the group list, which the Handler
 * parses with Gson into mDataList and whose names it appends to dataList for the picker dialogs.
 * The radio group sets ChangeType (0 = add, 1 = change), and a team picked in TeamListActivity
 * arrives through onActivityResult. The save button then calls save() or ChangeTeam(), both of
 * which post to the same addTeam URL using values held in the activity's fields.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.tool.MyLinearLayout;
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

/**
 * Serves as the click listener for its own views; onClick dispatches by view id, so each clickable
 * view registered in initView needs a matching case there.
 */
public class AddTeamActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.add_location)
    Spinner addLocation;
    @BindView(R.id.add_team)
    TextView addTeam;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.line_changeteam)
    TextView lineChangeteam;
    @BindView(R.id.parent_group)
    TextView parentGroup;
    @BindView(R.id.select_people)
    MyLinearLayout selectPeople;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.radio_addteam)
    RadioButton radioAddteam;
    @BindView(R.id.radio_change_addr)
    RadioButton radioChangeAddr;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.rl_group0)
    RelativeLayout rlGroup0;

    /**
     * Looked up again with findViewById in initView; they reach the same layout ids as the
     * ButterKnife fields edName, tvGroup and tvAddress, and the rest of the class reads these
     * copies.
     */
    private EditText ed_name;
    private TextView  tv_group;
    private TextView tv_address;
    private int groupId = -1;
    /**
     * Holds the locationId chosen in the location dialog and is sent as the "flag" parameter; -1
     * means nothing has been picked, and save() rejects both -1 and 0.
     */
    private int flag = -1;
    final String[] items_group =null;
    final String[] items_address = {"东线", "南线或北线或西线"};
    /**
     * Read from SpUtil when the activity object is constructed; onClick compares it with fixed id
     * strings to decide whether saving is permitted.
     */
    private String jfid = SpUtil.getString(this,"jfid","");
    /**
     * Group beans from the latest group-list response, replaced as a whole on each response;
     * dialogShow2 maps a clicked row position into this list to find the group id, so its order
     * has to follow dataList.
     */
    private List<TheateBean> mDataList = new ArrayList<>();
    /**
     * Display names for the group picker; the Handler only appends to it, so the picker shows
     * nothing until getData2's response has been handled.
     */
    List<String > dataList = new ArrayList<>();
    ListView listView;
    ArrayAdapter<String> adapter2;
    /**
     * Id string of the group chosen in dialogShow2 with type 1; save() and add-mode ChangeTeam
     * refuse to send when it is empty or null.
     */
    String groupIds ;
    String type ;
    /**
     * teamType extra from TeamListActivity; when it and teamBean are both set, the save button in
     * add mode changes that team instead of creating a new one.
     */
    String typeChange ;
    /**
     * Receives response data posted with obtainMessage(what, obj).sendToTarget(); what 100 carries
     * the group-list JSONArray from getData2.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    JSONArray data= (JSONArray) msg.obj;
                    // Gson rebuilds the whole array as a TheateBean list through the TypeToken,
                    // replacing the previous contents of mDataList.
                    mDataList = (List<TheateBean>)new Gson().fromJson(data.toString(), new TypeToken<List<TheateBean>>() {}.getType());
                    Log.i("不合格列表",""+mDataList.size());
                    // A full page means more may follow: with rows 20, a response of 20 items
                    // moves page from 1 to 2 for the next getData2 call, while 19 or fewer leaves
                    // page unchanged.
                    if (mDataList.size() >=rows){
                        page++;
                    }
                    // Names are appended rather than replacing the list, so dataList keeps earlier
                    // entries if more responses arrive.
                    for (int i =0; i<mDataList.size();i++){
                        Log.i("不合格列表","集团军列表 "+mDataList.get(i).getGroupName());
                        dataList.add(mDataList.get(i).getGroupName());
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 0 for adding and 1 for changing an existing team's location; set by the radio listener, it
     * selects the permission rule in onClick and the fields ChangeTeam checks and sends.
     */
    int ChangeType = 0;
    /**
     * "0" stands for no reviewer chosen; add-mode ChangeTeam rejects it, while save() sends it as
     * is.
     */
    String  auditorId = "0";
    /**
     * Labels for the reviewer dialog; each index matches a case in showDialog3's switch that sets
     * the auditor id.
     */
    final String[] itemsTask = { "统计", "财务(赵志强)", "后勤(孙丽华)", "会计统计", "周文静", "吴晓梅"};
    /**
     * Page size sent to the server, and also the threshold the Handler uses to decide whether to
     * advance page.
     */
    private int rows = 20;
    private int page = 1;
    String  tag = "添加战区";
    /**
     * Parallel arrays filled by getData3: locatName[i] is shown in the location dialog and
     * locatId[i] becomes flag when row i is picked. Both stay null until the response arrives.
     */
    String[] locatName = null;
    int[]  locatId = null;
    /**
     * A jobType of 3 grants add-mode saving even when jfid matches none of the fixed ids.
     */
    private int jobType = SpUtil.getInt(this,"jobType",0);
    /**
     * Team returned from TeamListActivity; null means none is picked, and ChangeTeam then refuses
     * to send.
     */
    TeamBean teamBean = null;
    /**
     * Group id of the picked team; when it is 0, add-mode ChangeTeam requires a parent group to be
     * chosen.
     */
    int  groupID = 0;
    /**
     * Group id picked with dialogShow2 type 2; it is sent as superGroupId and reset to "" after a
     * successful ChangeTeam.
     */
    String parentGroups;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addteam);
        ButterKnife.bind(this);

        setTitle("添加战区","战区查看");
        // Both requests are asynchronous, so initView wires the pickers before any data arrives;
        // picker lists stay empty or null until the responses are handled.
        getData3();
        initView();
        getData2();

    }

    /**
     * Sets up the default add-mode screen and registers the listeners that onClick and the radio
     * listener rely on.
     */
    public void initView(){
        TextView tv_baseright = (TextView) this.findViewById(R.id.tv_baseright);
        selectPeople.setVisibility(View.VISIBLE);
        selectPeople.set_textTitle("选择候选人");
        rlGroup0.setVisibility(View.VISIBLE);
        // Tapping the reviewer row opens showDialog3, which sets auditorId.
        selectPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog3();

            }
        });
        tv_baseright.setOnClickListener(this);
        lineChangeteam.setOnClickListener(this);
        msg.setVisibility(View.VISIBLE);
        group.setVisibility(View.VISIBLE);
        ed_name = (EditText) findViewById(R.id.ed_name);
        rl_group.setOnClickListener(this);
        rl_address.setOnClickListener(this);
        rlGroup0.setOnClickListener(this);
        tv_group = (TextView)this.findViewById(R.id.tv_group);
        tv_address = (TextView)this.findViewById(R.id.tv_address);
        TextView tv_save = (TextView) this.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

        // Switches the form between add mode and change mode and records the choice in ChangeType.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int btnId) {
                if (btnId == R.id.radio_addteam){
                    rl_group.setVisibility(View.VISIBLE);
                    addTeam.setText("添加战区");
                    lineChangeteam.setText("修改战区");
                    lineChangeteam.setVisibility(View.VISIBLE);
                    selectPeople.setVisibility(View.VISIBLE);
                    ChangeType = 0;
                }else if (btnId == R.id.radio_change_addr){
                    // Change mode hides the group, reviewer and parent-group rows because
                    // ChangeTeam with ChangeType 1 sends only flag, teamName and teamId.
                    rl_group.setVisibility(View.GONE);
                    addTeam.setText("选择战区");
                    lineChangeteam.setVisibility(View.VISIBLE);

                    lineChangeteam.setText("请选择战区");
                    selectPeople.setVisibility(View.GONE);
                    ChangeType = 1;
                    rlGroup0.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens a list dialog of reviewer labels; picking a row shows a label in the reviewer row and
     * stores that row's fixed id string in auditorId.
     */
    public void showDialog3() {
        new AlertDialog.Builder(this).setTitle("审核人选择")
                .setItems(itemsTask, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                selectPeople.set_textResult("统计");
                                auditorId = "290";
                                break;
                            case 1:
                                selectPeople.set_textResult("财务(赵志强)");
                                auditorId = "2106";
                                break;
                            case 2:
                                selectPeople.set_textResult("后勤(孙丽华)");
                                auditorId = "2523";
                                break;
                            case 3:
                                selectPeople.set_textResult("会计统计");
                                auditorId = "376";
                                break;
                            case 4:
                                selectPeople.set_textResult("周文静8集团军");
                                auditorId = "4003";
                                break;
                            case 5:
                                selectPeople.set_textResult("吴晓梅");
                                auditorId = "462";
                                break;

                            default:
                                break;
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only closes the dialog and keeps any auditorId chosen earlier.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Posts the device and user fields to the location URL. On code 1 it rebuilds locatName and
     * locatId from the "info" array; any other code shows the server's msg. A JSON error only
     * prints the stack trace, leaving the arrays unchanged.
     */
    public void getData3() {
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",""+id);
        params.addBodyParameter("verCode",UrlUtil.code);
        Log.i(tag,"id " +id +"  code " +UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAdrees, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                final String response = responseInfo.result.toString();
                Log.i(tag, " 获取位置 " + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    final int code = jsonObj.getInt("code");
                    final String msg = jsonObj.getString("msg");
                    switch (code) {
                        case 1:
                            JSONArray arr1 = jsonObj.getJSONArray("info");
                            // The arrays are sized to this response, so each successful call
                            // replaces the earlier options instead of adding to them.
                            locatName = new String[arr1.length()];
                            locatId = new int[arr1.length()];
                            for (int i = 0; i < arr1.length(); i++) {
                                JSONObject ob = arr1.getJSONObject(i);
                                locatName[i] = ob.getString("locatName");
                                locatId[i] = ob.getInt("locationId");
                            }
                            handler.obtainMessage(101, arr1).sendToTarget();
                            break;
                        default:
                            ToastUtil.showToast(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Requests one page of the group list, using the groupId stored in SpUtil (default 1) and the
     * current page and rows. On code 1 the "info" array is passed to the Handler as what 100;
     * other codes show the server's msg.
     */
    public void getData2() {
        int  groupId = SpUtil.getInt(this,"groupId",1);
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",""+id);
        params.addBodyParameter("verCode",UrlUtil.code);
        // The local groupId read from SpUtil is sent here, not the field of the same name.
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.b1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("不合格列表", " 2  response"+response);
                try {
                    JSONObject jsonObj =new JSONObject(response);
                    final int code = jsonObj.getInt("code");
                    final String msg = jsonObj.getString("msg");
                    switch (code) {
                        case 1:
                            JSONArray js = jsonObj.getJSONArray("info");
                            handler.obtainMessage(100, js).sendToTarget();
                            break;
                        default:
                            ToastUtil.showToast(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });}
    /**
     * Routes each click by view id to saving, team picking or one of the picker dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Add mode is allowed for three fixed jfid values or jobType 3. If a team was
                // picked from the list, so typeChange and teamBean are both set, ChangeTeam sends
                // a change; otherwise save() creates a new team.
                if (ChangeType ==0){
                    if ("scss10002".equals(jfid) || jfid.equals("scss31418") || jfid.equals("scss25050")||jobType ==3) {
                        if (typeChange !=null && teamBean!=null){
                            ChangeTeam();
                        }else {
                            Log.i("修改战区","team ==null");
                            save();
                        }
                    }else{
                        ToastUtil.showToast("抱歉，此功能只对10002和陈总、人事经理开放");
                    }

                }else {
                    // Change mode checks only the three jfid values; jobType plays no part here.
                    if ("scss10002".equals(jfid) || jfid.equals("scss31418") || jfid.equals("scss25050")) {
                        ChangeTeam();
                    }else{
                        ToastUtil.showToast("抱歉，此功能只对10002和陈总开放");
                    }
                }
                break;
            case R.id.line_changeteam:
                // Request code 100 is what onActivityResult matches to read the picked team.
                startActivityForResult(new Intent(this,TeamListActivity.class),100);
                break;
            case R.id.rl_group0:
                // Type 2 makes dialogShow2 fill the parent-group text and parentGroups.
                dialogShow2(parentGroup,dataList,2);
                break;
            case R.id.rl_group:
                // Type 1 makes dialogShow2 fill the group text and groupIds.
                dialogShow2(tv_group,dataList,1);
                break;
            case R.id.rl_address:
                // Type 1 makes dialogShow store locatId[which] into flag.
                dialogShow(tv_address, locatName, 1);
                break;
            case R.id.tv_baseright:
                // Opened without a request code, so any team chosen there is not returned to this
                // screen.
                startActivity(new Intent(this,TeamListActivity.class));
            break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras are read only when the result is RESULT_OK, so backing out of the list leaves
        // teamBean and typeChange unchanged.
        if (resultCode == RESULT_OK)
        {
            Bundle bundle =data.getExtras();
            switch (requestCode){
                case 100:
                    // Keeps the picked team, copies its name into the name field and its group id
                    // into groupID, which ChangeTeam uses to decide whether a parent group is
                    // required.
                    teamBean = (TeamBean)bundle.getSerializable("teamBean");
                    typeChange = bundle.getString("teamType");
                    ed_name.setText(teamBean.getTeamName());
                    groupID =teamBean.getGroupId();
                    Log.i("修改战区","  changeName  " +teamBean.getTeamName()+" type "+typeChange +" id "+teamBean.getTeamId() +"  groupID "+groupID);
                    break;
            }
        }
    }

    /**
     * Builds and posts a change request. In add mode it first checks the group, the reviewer and,
     * when groupID is 0, the parent group; in both modes it needs a picked team. For example, with
     * ChangeType 0, groupIds "5", auditorId "290", groupID 0 and parentGroups null, it stops at
     * the parent-group toast and sends nothing.
     */
    private void ChangeTeam() {
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // flag is added before any checks and is not checked here, so -1 is sent when no location
        // has been picked.
        params.addBodyParameter("flag", "" + flag);
        if (ChangeType ==0){
            if (TextUtils.isEmpty(groupIds)) {
                ToastUtil.showToast("集团军不能为空");
                return;
            }
            if (auditorId.equals("0")){
                ToastUtil.showToast("候选人不能为空");
                return;
            }
            if (groupID ==0 && TextUtils.isEmpty(parentGroups)){
                ToastUtil.showToast("请选择父集团军");
                return;
            }
            // A null parentGroups is sent as an empty string, which happens when the picked team
            // already has a non-zero groupID.
            params.addBodyParameter("superGroupId", parentGroups == null ? "" : parentGroups);
            params.addBodyParameter("groupId","" +groupIds);
            params.addBodyParameter("auditorId",auditorId);
        }
        // In change mode this is the only check before sending. The team name comes from teamBean,
        // not from the edited text field.
        if (teamBean == null) {
            ToastUtil.showToast("请选择战区");
            return;
        }
        params.addBodyParameter("teamName",teamBean.getTeamName());
        params.addBodyParameter("teamId",""+teamBean.getTeamId());
        Log.i(tag,"修改战区flag --- " +flag +" teamId "+teamBean.getTeamId()+"  name "+teamBean.getTeamName() +"  auditorId "+ auditorId+"  groupId " +groupIds+"   ChangeType "+ChangeType +"  parentGroups "+ parentGroups);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                Log.i("修改战区","respon ---" + responseInfo.result.toString() );
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("修改战区"," code  " +code+"  msg  "+msg);
                    // On code 1 the form fields are cleared, but teamBean is cleared only in add
                    // mode, so in change mode the same team stays selected for another submission.
                    if (code ==1){
                        ToastUtil.showToast(msg);
                        parentGroups = "";
                        if (ChangeType == 0) {
                            teamBean = null;
                        }
                        ed_name.setText("");
                        tv_group.setText("");
                        parentGroup.setText("");
                    }else{
                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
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
     * Checks the name, the group and the location in that order, and only the first failure is
     * shown. It then posts a new team with the current auditorId, which may still be "0". The
     * reply's msg is shown for every code, and the form is not cleared.
     */
    private void save() {
        String teamName = ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(teamName)) {
            ToastUtil.showToast("战区名称不能为空");
            return;
        }
       if (TextUtils.isEmpty(groupIds)) {
            ToastUtil.showToast("集团军不能为空");
            return;
        }
        // Rejecting 0 as well as -1 means a location whose locationId is 0 cannot be saved here.
        if (flag ==0 || flag == -1) {
            ToastUtil.showToast("所在位置不能为空");
            return;
        }
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("auditorId",auditorId);
        params.addBodyParameter("teamName",teamName);
        params.addBodyParameter("groupId","" +groupIds);
        params.addBodyParameter("flag", "" + flag);
        showProgressDialog("正在加载");
        Log.i(tag,"添加战区flag  " +flag+"  groupId "+groupIds +"  auditorId " + auditorId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addTeam, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("修改战区",responseInfo.result.toString() );
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("修改战区",  "code  " +code +" msg " + msg);
                    switch(code){
                        case 1:
                           ToastUtil.showToast(msg);
                            break;
                        default:
                            ToastUtil.showToast(msg);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
                dismissProgressDialog();
            }
        });}
    // type 1 picks the group, type 2 the parent group
    private void dialogShow2(final TextView tv_group, final List<String> dataList, final int type) {
        // Shows dataList in a list dialog; clicking a non-empty row stores the group id found at
        // the same position in mDataList.
        Log.i("添加战区添加战区","datelist " +dataList);
        View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("集团军列表")
                .setIcon(R.mipmap.ic_launcher)
                .setView(view)
                .setPositiveButton("返回", new DialogInterface.OnClickListener() {
                    // The button needs no code of its own, because an AlertDialog button closes
                    // the dialog after its listener returns.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        listView = (ListView) view.findViewById(R.id.listView);

        // The adapter wraps the same dataList object passed in, so rows removed below disappear
        // once notifyDataSetChanged runs.
        adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dataList);
        listView.setAdapter(adapter2);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty name is removed from the list instead of being selected, and the dialog
                // stays open. The matching mDataList entry is removed only when it exists, because
                // dataList accumulates across responses while mDataList holds only the latest one.
                if (TextUtils.isEmpty(dataList.get(position))){
                    Log.i("max","ii  "+dataList.get(position));
                    dataList.remove(position);
                    if (position < mDataList.size()) {
                        mDataList.remove(position);
                    }
                    adapter2.notifyDataSetChanged();
                }else {
                    if (type ==1){
                        tv_group.setText(dataList.get(position));
                        groupIds  = mDataList.get(position).getGroupId();
                    }else if (type ==2){
                        parentGroup.setText(dataList.get(position));
                        parentGroups = mDataList.get(position).getGroupId();
                    }
                    alertDialog.dismiss();
                    Log.i("修改战区 ","---"+ dataList.get(position) +"  groupId  " + groupId+"   parentGroups "+parentGroups);
                }

            }
        });
        alertDialog.show();
    }

    private void dialogShow(final TextView view, final String[] items, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog first and then shows the picked label. Type 0 stores the row
                // position itself in groupId, while type 1 stores the location id from the
                // parallel locatId array in flag.
                dialog.dismiss();
                view.setText(items[which]);
                if (type == 0) {
                    groupId = which;
                } else if (type == 1) {
                    flag = locatId[which];
                }
                Log.i(tag,"flag---"+flag);
            }
        });
        builder.create().show();
    }

}
