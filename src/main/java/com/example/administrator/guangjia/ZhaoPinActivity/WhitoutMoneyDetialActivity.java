/*
 * Shows the full detail of one deduction record passed in by intent and lets the current viewer
 * act on it according to their role. onCreate reads the record in intView, then getType and
 * getDate both post its vdId to the same detail endpoint. getType's xUtils reply picks the action
 * mode in type, the picker labels in list and the screen title. getDate's OkGo reply goes through
 * onSuccess to the Handler, which fills the form, the reason rows and the image grids. Tapping the
 * switch view opens the picker, whose choice either starts OfficeappleActivlty or collects a
 * reason in a dialog that verify posts, closing the screen when the server answers with code 1.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_moneySKLBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.theaterWork.VideoActivity;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallback so that OkGoUtil replies arrive in onSuccess or onFail, keyed by the
 * request code passed to postHttp: 0 for a verify submission and 1 for the detail load in getDate.
 */
public class WhitoutMoneyDetialActivity extends BaseActivity implements HttpCallback {
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.text_monettype)
    TextView textMonettype;
    /**
     * Name, team and money views for up to three deducted people: editName, textTeam and
     * editMoney1 for the first entry of the detail array, the boss1 views for the second and the
     * boss2 views for the third. intView disables the money edit texts so they only display.
     */
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.edit_totalmoney)
    TextView editTotalmoney;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.edit_nameboss1)
    TextView editNameboss1;
    @BindView(R.id.boss_team1)
    TextView bossTeam1;
    @BindView(R.id.boss_money1)
    MaterialEditText bossMoney1;
    @BindView(R.id.edit_nameboss2)
    TextView editNameboss2;
    @BindView(R.id.edit_bossmoney2)
    MaterialEditText editBossmoney2;
    @BindView(R.id.boss_team2)
    TextView bossTeam2;
    @BindView(R.id.text_moneyproject)
    TextView textMoneyproject;
    /**
     * editDec shows the record's deductions value and dec2 the supplement taken from the first
     * detail entry; both are disabled in intView.
     */
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.dec2)
    MaterialEditText dec2;
    @BindView(R.id.edit_dec_shensu)
    TextView editDecShensu;
    @BindView(R.id.edit_zy_shensu)
    TextView editZyShensu;
    @BindView(R.id.edit_dec_hd)
    TextView editDecHd;
    @BindView(R.id.edit_lz_shenhe)
    TextView editLzShenhe;
    /**
     * Filled from departReason; its container kezhang is made visible only when that key is
     * present and non-empty.
     */
    @BindView(R.id.departreason)
    MaterialEditText departreason;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.shsu_pic)
    TextView shsuPic;
    @BindView(R.id.shsu_pic2)
    TextView shsuPic2;
    /**
     * Proof image grid filled by setAdapter from the proveImgs list.
     */
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.vMasker)
    View vMasker;
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Holds rcvShensu, the grid of partyImg pictures; made visible only when partyImg is present
     * and non-empty.
     */
    @BindView(R.id.shensu_recycler)
    RelativeLayout shensuRecycler;
    @BindView(R.id.kezhang)
    LinearLayout kezhang;
    @BindView(R.id.line_jiwei)
    LinearLayout lineJiwei;
    @BindView(R.id.line_zy)
    LinearLayout lineZy;
    @BindView(R.id.text_teamg_err)
    TextView textTeamgErr;
    @BindView(R.id.line_err)
    LinearLayout lineErr;
    @BindView(R.id.line_pass)
    LinearLayout linePass;
    @BindView(R.id.total_money)
    LinearLayout totalMoney;
    @BindView(R.id.no_pass)
    Button noPass;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.line_montype)
    LinearLayout lineMontype;
    @BindView(R.id.line_groups)
    LinearLayout lineGroups;
    @BindView(R.id.rcv_shensu)
    RecyclerView rcvShensu;
    /**
     * Holds rcvShensu2, the grid of partyAppealImg pictures; made visible only when partyAppealImg
     * is present and non-empty.
     */
    @BindView(R.id.shensu_recycler2)
    RelativeLayout shensuRecycler2;
    @BindView(R.id.rcv_shensu2)
    RecyclerView rcvShensu2;
    @BindView(R.id.boss_groupteam)
    TextView bossGroupteam;
    @BindView(R.id.boss2_groupteam)
    TextView boss2Groupteam;
    /**
     * Rows for the second and third deducted person; the Handler hides them when the detail array
     * has fewer entries.
     */
    @BindView(R.id.boss_line1)
    LinearLayout bossLine1;
    @BindView(R.id.boss2_line)
    LinearLayout boss2Line;
    @BindView(R.id.edit_partyAppealReason)
    TextView editPartyAppealReason;
    @BindView(R.id.line_partyAppealReason)
    LinearLayout linePartyAppealReason;
    @BindView(R.id.edit_lawPartyReason)
    TextView editLawPartyReason;
    @BindView(R.id.line_lawPartyReason)
    LinearLayout lineLawPartyReason;
    @BindView(R.id.edit_lawReason)
    TextView editLawReason;
    @BindView(R.id.line_lawReason)
    LinearLayout lineLawReason;
    @BindView(R.id.edit_examLawReason)
    TextView editExamLawReason;
    @BindView(R.id.line_examLawReason)
    LinearLayout lineExamLawReason;
    @BindView(R.id.edit_second_resonse)
    TextView editSecondResonse;
    /**
     * Each reason container bound here is only ever switched to VISIBLE by the Handler, when its
     * JSON key is non-empty, and is never hidden again, so a row without a reason keeps its layout
     * visibility.
     */
    @BindView(R.id.line_manager_second)
    LinearLayout lineManagerSecond;
    @BindView(R.id.line_lz)
    LinearLayout lineLz;
    @BindView(R.id.line_manager)
    LinearLayout lineManager;


    /**
     * Record received in the moneyBean extra. Its vdId keys both requests, and its type, flag and
     * party values drive the role branches in getType, onClick and the picker.
     */
    A_moneyBean.InfoBean bean;
    /**
     * Copy of bean.getType() taken once in intView; showPickerView and verify branch on this copy,
     * while getType mostly rereads bean.getType().
     */
    int type3;
    /**
     * Action mode chosen in getType's reply, one of "0", "2", "3", "4", "5", "6" or "10";
     * showPickerView dispatches on it. Branches that set no mode leave it null, as does a picker
     * opened before the reply arrives; a confirm with no mode does nothing.
     */
    String type;
    /**
     * Action code sent to the server: picker position maps to it, then it is passed to showDialog2
     * (and so to verify as the "type" parameter) or as the "type" extra of OfficeappleActivlty.
     */
    String type2;
    String video;

    /**
     * Arrays sized to the detail array length by the Handler; index i of each one belongs to the
     * same person, so the three must be filled together.
     */
    String[] realNameList = null;
    String[] teamNameList = null;
    String[] groupNameList = null;
    String[] moneyNameList = null;
    /**
     * mAdapter feeds the partyImg grid and mAdapter3 the partyAppealImg grid; each is replaced
     * whenever the Handler rebuilds the lists.
     */
    QuickAdapter mAdapter, mAdapter3;
    List<String> detial = new ArrayList<>();
    /**
     * Prefix joined to every relative picture path from the server, for example entry "a.jpg"
     * becomes picHead + "a.jpg".
     */
    String picHead = UrlUtil.picHead;

    int myInfold = 0;
    String realName = "";

    /**
     * Reason dialog built once on the first showDialog2 call and reused afterwards.
     */
    private Dialog dialog;
    /**
     * Reason input inside the reused dialog, so text typed earlier is still there when the dialog
     * is shown again.
     */
    private EditText ed_reason;

    /**
     * Created with no looper argument while the activity is constructed, so it is bound to the
     * main thread and handleMessage may touch views directly.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only message 100 is handled; onSuccess posts it with the raw detail JSON after a
            // request-code-1 reply reports code 1.
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    try {
                        JSONObject obj = new JSONObject(result);
                        // Every value below comes from this info object. A required key read with
                        // getString, getInt or getDouble throws JSONException when missing, which
                        // abandons the rest of the fill at that point and lands in the catch.
                        JSONObject obj2 = obj.getJSONObject("info");
                        Log.i(tag, "------" + obj2.toString());

                        // Each optional reason follows the same rule: shown only when the key
                        // exists, is not JSON null and is non-empty, in which case its row becomes
                        // visible and the text is set.
                        if (!obj2.isNull("auditPartyReason") && !TextUtils.isEmpty(obj2.getString("auditPartyReason"))) {
                            lineManagerSecond.setVisibility(View.VISIBLE);
                            editSecondResonse.setText(obj2.getString("auditPartyReason"));
                        }

                        if (!obj2.isNull("auditReason") && !TextUtils.isEmpty(obj2.getString("auditReason"))) {
                            lineLz.setVisibility(View.VISIBLE);

                            editLzShenhe.setText(obj2.getString("auditReason"));
                        }

                        if (!obj2.isNull("managerAppeal") && !TextUtils.isEmpty(obj2.getString("managerAppeal"))) {
                            lineManager.setVisibility(View.VISIBLE);
                            editDecShensu.setText(obj2.getString("managerAppeal"));
                        }

                        if (!obj2.isNull("examLawReason") && !TextUtils.isEmpty(obj2.getString("examLawReason"))) {
                            lineExamLawReason.setVisibility(View.VISIBLE);
                            editExamLawReason.setText(obj2.getString("examLawReason"));
                        }

                        if (!obj2.isNull("lawReason") && !TextUtils.isEmpty(obj2.getString("lawReason"))) {
                            lineLawReason.setVisibility(View.VISIBLE);
                            editLawReason.setText(obj2.getString("lawReason"));
                        }
                        if (!obj2.isNull("examReason") && !TextUtils.isEmpty(obj2.getString("examReason"))) {
                            shenSuHd.setVisibility(View.VISIBLE);
                            editDecHd.setText(obj2.getString("examReason"));
                        }
                        if (!obj2.isNull("partyReason") && !TextUtils.isEmpty(obj2.getString("partyReason"))) {
                            lineZy.setVisibility(View.VISIBLE);
                            editZyShensu.setText(obj2.getString("partyReason"));
                        }
                        if (!obj2.isNull("departReason") && !TextUtils.isEmpty(obj2.getString("departReason"))) {
                            kezhang.setVisibility(View.VISIBLE);
                            departreason.setText(obj2.getString("departReason"));
                        }

                        if (!obj2.isNull("partyAppealReason") && !TextUtils.isEmpty(obj2.getString("partyAppealReason"))) {
                            linePartyAppealReason.setVisibility(View.VISIBLE);
                            editPartyAppealReason.setText(obj2.getString("partyAppealReason"));
                        }
                        if (!obj2.isNull("lawPartyReason") && !TextUtils.isEmpty(obj2.getString("lawPartyReason"))) {
                            lineLawPartyReason.setVisibility(View.VISIBLE);
                            editLawPartyReason.setText(obj2.getString("lawPartyReason"));
                        }

                        // Unlike the reason rows, deductions is copied whenever it is not null,
                        // even if empty, and has no row to reveal.
                        if (!obj2.isNull("deductions")) {
                            editDec.setText(obj2.getString("deductions"));
                        }

                        // flag selects the record category label: 2 gives the dormitory label, 1
                        // the monitoring label, and any other value, such as 0, the discipline
                        // label.
                        int flag = obj2.getInt("flag");
                        if (flag == 2) {
                            textMonettype.setText("宿舍");
                        } else
                            textMonettype.setText(flag == 1 ? "监控" : "纪委");
                        // detail is a string that itself holds a JSON array, parsed a second time
                        // below; each element carries deductMoney, realName, teamName and
                        // optionally supplement.
                        String string = obj2.getString("detail");
                        Log.i(tag, "beam " + string);
                        if (!TextUtils.isEmpty(obj2.getString("groupName"))) {
                            textTeamgroup.setText(obj2.getString("groupName"));
                        }

                        // An empty detail string skips the whole people section, leaving the name
                        // arrays null and the person rows as laid out.
                        if (!TextUtils.isEmpty(string)) {
                            JSONArray arr1 = new JSONArray(string);
                            Log.i(tag, "arr1 666 " + arr1);
                            realNameList = new String[arr1.length()];
                            teamNameList = new String[arr1.length()];
                            groupNameList = new String[arr1.length()];
                            moneyNameList = new String[arr1.length()];
                            Log.i(tag, "arr1  " + arr1.length());

                            // The layout has three person rows: length 2 hides the third, length 1
                            // hides the second and third, and any other length hides neither.
                            if (arr1.length() == 2) {
                                boss2Line.setVisibility(View.GONE);
                            }
                            if (arr1.length() == 1) {
                                bossLine1.setVisibility(View.GONE);
                                boss2Line.setVisibility(View.GONE);
                            }
                            Log.i(tag, " myInfold 1 " + myInfold + "  realName " + realName);

                            // Fills the parallel arrays in array order; getDouble or getString
                            // throws if an element lacks deductMoney, realName or teamName.
                            for (int i = 0; i < arr1.length(); i++) {
                                JSONObject ob = arr1.getJSONObject(i);
                                Log.i(tag, "  ob " + ob);
                                // The money string comes from a double, so 50 shows as "50.0" and
                                // 12.5 as "12.5".
                                moneyNameList[i] = "" + ob.getDouble("deductMoney") + "";
                                realNameList[i] = ob.getString("realName");
                                Log.i(tag, "  ob --" + realNameList[i]);

                                teamNameList[i] = ob.getString("teamName");
                                String supplement = "";
                                // The supplement is always read from element 0, whatever i is, so
                                // dec2 ends up with the first person's supplement, set once per
                                // element.
                                JSONObject ob1 = arr1.getJSONObject(0);
                                Log.i(tag, "   ob1 " + ob1);
                                if (!ob1.isNull("supplement")) {
                                    supplement = arr1.getJSONObject(0).getString("supplement");
                                    if (!TextUtils.isEmpty(supplement)) {
                                        dec2.setText(supplement);
                                    }
                                }
                                Log.i(tag, "supplement  " + supplement);
                            }

                            // Only lengths 1, 2 and 3 copy values into the person views; each
                            // longer case extends the previous one by the next person's name,
                            // money and team.
                            if (realNameList.length == 1) {
                                editName.setText(realNameList[0]);
                                editMoney1.setText(moneyNameList[0]);
                                textTeam.setText(teamNameList[0]);
                            } else if (realNameList.length == 2) {
                                editName.setText(realNameList[0]);
                                editMoney1.setText(moneyNameList[0]);
                                textTeam.setText(teamNameList[0]);
                                editNameboss1.setText(realNameList[1]);
                                bossMoney1.setText(moneyNameList[1]);
                                bossTeam1.setText(teamNameList[1]);
                            } else if (realNameList.length == 3) {
                                editName.setText(realNameList[0]);
                                editMoney1.setText(moneyNameList[0]);
                                textTeam.setText(teamNameList[0]);
                                editNameboss1.setText(realNameList[1]);
                                bossMoney1.setText(moneyNameList[1]);
                                bossTeam1.setText(teamNameList[1]);
                                editNameboss2.setText(realNameList[2]);
                                editBossmoney2.setText(moneyNameList[2]);
                                bossTeam2.setText(teamNameList[2]);
                            }
                        }


                        // groupName and itemName are required keys: getString throws if either is
                        // missing, and an empty value leaves the view untouched.
                        if (!TextUtils.isEmpty(obj2.getString("groupName"))) {
                            textTeamgroup.setText(obj2.getString("groupName"));
                        }
                        if (!TextUtils.isEmpty(obj2.getString("itemName"))) {
                            textMoneyproject.setText(obj2.getString("itemName"));
                        }
                        // A number joined to an empty string is never empty, so the total is
                        // always written, for example 100 shows as "100.0".
                        if (!TextUtils.isEmpty(obj2.getDouble("totalMoney") + ""))
                            editTotalmoney.setText(obj2.getDouble("totalMoney") + "");
                        List<String> mPaths = new ArrayList<>();

                        // A non-null fileUrl becomes videoUri as returned and switches pic1 to the
                        // video icon with its caption.
                        if (!obj2.isNull("fileUrl")) {
                            videoUri = obj2.getString("fileUrl");
                            pic1.setImageResource(R.drawable.video);
                            videoTitle.setVisibility(View.VISIBLE);
                        }

                        // This check runs before proveImgs is scanned; a video found only among
                        // the proof images brings pic1 back during that scan.
                        if (TextUtils.isEmpty(videoUri)) {
                            pic1.setVisibility(View.GONE);
                            videoTitle.setVisibility(View.GONE);
                        }

                        List<String> partyImgList = new ArrayList<>();
                        List<String> partyAppealImgList = new ArrayList<>();

                        String partyImg = "", partyAppealImg = "";
                        // partyImg and partyAppealImg stay empty strings when absent or null,
                        // which keeps their grid containers hidden.
                        if (!obj2.isNull("partyImg")) {
                            partyImg = obj2.getString("partyImg");
                            if (!TextUtils.isEmpty(partyImg)) {
                                shensuRecycler.setVisibility(View.VISIBLE);
                            }
                        }

                        if (!obj2.isNull("partyAppealImg")) {
                            partyAppealImg = obj2.getString("partyAppealImg");
                            if (!TextUtils.isEmpty(partyAppealImg)) {
                                shensuRecycler2.setVisibility(View.VISIBLE);
                            }
                        }
                        Log.i(tag, "  partyAppealImg  " + partyAppealImg);
                        // Splitting on ";" turns "a.jpg;b.jpg" into two prefixed entries; Java's
                        // split drops trailing empty pieces, so "a.jpg;" yields one. A value
                        // without ";", including the empty string, still adds one entry, so both
                        // lists always hold at least one element.
                        if (partyImg.contains(";")) {
                            String[] spStr = partyImg.split(";");
                            for (int i = 0; i < spStr.length; i++) {
                                partyImgList.add(picHead + spStr[i]);
                            }
                        } else {
                            partyImgList.add(picHead + partyImg);
                        }

                        if (partyAppealImg.contains(";")) {
                            String[] spStr = partyAppealImg.split(";");
                            for (int i = 0; i < spStr.length; i++) {
                                partyAppealImgList.add(picHead + spStr[i]);
                            }
                        } else {
                            partyAppealImgList.add(picHead + partyAppealImg);
                        }
                        // Reading element 0 depends on the rule above that each list always has at
                        // least one entry.
                        Log.i(tag, "applimg  " + partyAppealImgList.get(0));
                        // Rebuilds both appeal grids on every detail message, each call creating a
                        // new adapter for its RecyclerView.
                        setAdapter3(partyAppealImgList);
                        setAdapter2(partyImgList);

                        // proveImgs is required here; getString throws if the key is missing.
                        String pic = obj2.getString("proveImgs");
                        String picr = "";
                        List<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(pic)) {
                            if (picr.endsWith(";")) {
                                picr = pic.substring(0, pic.length() - 1);
                            } else {
                                picr = pic;
                            }
                            // Every proof entry goes into the image list; entries containing
                            // ".mp4" also replace videoUri, the last one winning. For
                            // "p1.jpg;v.mp4" the list is picHead + "p1.jpg" and picHead + "v.mp4",
                            // and videoUri becomes "v.mp4".
                            if (picr.contains(";")) {
                                String[] spStr = picr.split(";");
                                for (int i = 0; i < spStr.length; i++) {
                                    if (spStr[i].contains(".mp4")) {
                                        videoUri = spStr[i];
                                        pic1.setImageResource(R.drawable.video);
                                        pic1.setVisibility(View.VISIBLE);
                                        videoTitle.setVisibility(View.VISIBLE);
                                    }
                                    list.add(picHead + spStr[i]);
                                }
                            } else {
                                list.add(picHead + picr);
                            }
                        }
                        // mPaths is always an empty list at this point.
                        setAdapter(list, mPaths);
                    } catch (JSONException e) {

                        // Parse failures are reported to the Pgyer crash manager instead of
                        // crashing the screen; views already filled keep their values.
                        PgyCrashManager.reportCaughtException(getApplication(), e);
                        e.printStackTrace();
                    }
                    break;
            }
        }

        ;
    };
    /**
     * Read from the intent in intView and only logged.
     */
    String isParty = "";
    /**
     * Read from SpUtil when the activity instance is constructed; compared with fixed staff ids to
     * pick the senior reviewer branches in getType, onClick, verify and the picker.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * Picker labels appended in getType's reply and never cleared; showPickerView shows whatever
     * is present, so the label order here must match the position checks in onOptionsSelect.
     */
    List<String> list = new ArrayList<>();
    /**
     * Read with a default of 1 when nothing is stored; several branches compare it with fixed job
     * codes.
     */
    int jobType = SpUtil.getInt(this, "jobType", 1);
    /**
     * bean.getParty() as text; onClick compares it with "1".
     */
    String party;
    String tag = "详情";
    /**
     * The auditReason returned to getType. When non-empty, the type-1 branches offer the
     * second-appeal label and the picker sends code 120 instead of 113.
     */
    private String departIdType;

    /**
     * Shows the appeal pictures in a three-column grid; tapping a cell opens ImageBrowActivity
     * with that cell's full URL as the "pic" extra. Each call adds another divider decoration to
     * the same RecyclerView.
     */
    private void setAdapter3(List<String> partyAppealImgList) {
        mAdapter3 = new QuickAdapter();
        mAdapter3.addData(partyAppealImgList);
        rcvShensu2.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvShensu2.setLayoutManager(new GridLayoutManager(this, 3));
        rcvShensu2.setAdapter(mAdapter3);
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(WhitoutMoneyDetialActivity.this, ImageBrowActivity.class).putExtra("pic", mAdapter3.getItem(position)));
            }
        });
    }

    /**
     * Same as setAdapter3 but for partyImg pictures in rcvShensu through mAdapter.
     */
    private void setAdapter2(List<String> partyImgList) {
        Log.i(tag, " partyImgList " + partyImgList.toString());
        mAdapter = new QuickAdapter();
        mAdapter.addData(partyImgList);

        rcvShensu.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvShensu.setLayoutManager(new GridLayoutManager(this, 3));
        rcvShensu.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(WhitoutMoneyDetialActivity.this, ImageBrowActivity.class).putExtra("pic", mAdapter.getItem(position)));

            }
        });
    }

    /**
     * Shows the proof images in a three-column staggered grid through PostArticleImgAdapter,
     * created with the mode string used by this screen.
     */
    private void setAdapter(List<String> picPath, List<String> videUri) {
        Log.i(tag, "picPath ==== " + picPath);
        // rcvImg is looked up again although ButterKnife has already bound it; both give the same
        // view.
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        postArticleImgAdapter = new PostArticleImgAdapter(this, "详情", picPath);
        rcvImg.setAdapter(postArticleImgAdapter);
    }

    /**
     * Order matters: ButterKnife must bind before intView touches views, and intView must load
     * bean before getType and getDate read bean.getVdId().
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        intView();
        getType();
        getDate();
    }

    /**
     * Set by the Handler from fileUrl or from a proof entry containing ".mp4"; pic1's click
     * handler reads it at click time, so it sees values loaded after onCreate.
     */
    String videoUri;

    /**
     * Row for examReason, made visible by the Handler when that reason is non-empty.
     */
    @BindView(R.id.shen_su_hd)
    LinearLayout shenSuHd;

    /**
     * Posts the same detail request as getDate, but uses the reply only to decide what this viewer
     * may do. Its inputs are sf, grade, jfid and jobType together with the record's type, flag and
     * party, plus departIdType from the reply. Each branch sets type, appends zero to two picker
     * labels and calls setTitle with a title and an action text; branches without labels leave the
     * picker empty.
     */
    private void getType() {
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        // groupId is filled with the same userId value.
        params.addBodyParameter("groupId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("vdId", bean.getVdId() + "");
        showProgressDialog("正在加载");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.monryProjectDetial,
                params, new RequestCallBack<String>() {

                    // Picker options, action type and title depend on the viewer's role and the record state
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {


                        // The reply is parsed with Gson into A_moneySKLBean; getInfo() must not be
                        // null for the next line.
                        Gson gson = new Gson();
                        A_moneySKLBean infoBean = gson.fromJson(responseInfo.result, A_moneySKLBean.class);
                        departIdType = infoBean.getInfo().getAuditReason();

                        // sf == 2 is handled first, split by grade 3 and grade 1; every other
                        // viewer falls to the jfid and jobType checks in the else branch.
                        if (sf == 2) {
                            if (grade == 3) {
                                // Grade 3 with type3 0 gets mode "2" with pass and appeal labels;
                                // with type3 3 it gets mode "2" with only the second-appeal label,
                                // so the picker has a single position 0.
                                if (type3 == 0) {
                                    type = "2";

                                    list.add("经理审核通过");
                                    list.add("经理申诉");
                                    setTitle("总经理审核", "审核");
                                } else if (type3 == 3) {
                                    type = "2";
                                    list.add("经理二次申诉");
                                    setTitle("总经理审核", "审核");
                                } else if (bean.getType() == 1 && departIdType != null && !departIdType.equals("")) {
                                    // A type-1 record that already has an audit reason gets the
                                    // second-appeal and confirm-deduction labels under mode "6".
                                    type2 = "120";
                                    type = "6";
                                    list.add("二次申诉");
                                    list.add("确认扣款");
                                    setTitle("总经理看详情", "操作");
                                } else if (bean.getType() == 1) {
                                    type2 = "113";
                                    type = "6";
                                    list.add("一次申诉");
                                    list.add("确认扣款");
                                    setTitle("总经理看详情", "操作");
                                } else if (bean.getType() == 114) {
                                    type = "6";
                                    setTitle("经理看详情", "申诉");
                                } else {
                                    type = "2";
                                    setTitle("经理看详情", "");
                                }
                            } else if (grade == 1) {
                                Log.i(tag, "-jobType--" + jobType + "----oo--" + grade);
                                // Grade 1 offers actions only for flags 0, 1 and 2, and the listed
                                // jobTypes get appeal-to-director labels: mode "5" for record
                                // types 4 and 115, mode "10" for type 114.
                                if (bean.getFlag() == 0 || bean.getFlag() == 1 || bean.getFlag() == 2) {
                                    if (jobType == 12 || jobType == 22 || jobType == 3 || jobType == 32) {
                                        if (bean.getType() == 4 || bean.getType() == 115) {
                                            list.add("申诉董事");
                                            list.add("放弃申诉");
                                            type = "5";
                                            setTitle("经理看详情", "操作");
                                            Log.i(tag, "-jobType--" + jobType + "-5--" + grade);

                                        } else if (bean.getType() == 114) {
                                            list.add("申诉董事");
                                            list.add("放弃申诉");
                                            type = "10";
                                            setTitle("经理看详情", "操作");
                                            Log.i(tag, "-jobType--" + jobType + "-5--" + grade);

                                        } else if (bean.getType() == 1 && departIdType != null && !departIdType.equals("")) {
                                            type = "6";
                                            list.add("二次申诉");
                                            list.add("确认扣款");
                                            setTitle("经理看详情", "操作");
                                        } else if (bean.getType() == 1) {
                                            type = "6";
                                            list.add("一次申诉");
                                            list.add("确认扣款");
                                            setTitle("经理看详情", "操作");
                                        } else {
                                            Log.e("ssssssssss", "intView-----4: " + bean.getType());
                                            setTitle("经理看详情", "");
                                            Log.i(tag, "-jobType--" + jobType + "-8--" + grade);
                                        }
                                    } else {
                                        // Other grade-1 jobs get first-appeal actions only when
                                        // the record's party is 1; a type-114 record with party 1
                                        // gets mode "6" without labels.
                                        if (bean.getType() == 1 && departIdType != null && !departIdType.equals("")) {
                                            type = "6";
                                            list.add("二次申诉");
                                            list.add("确认扣款");
                                            setTitle("总经理看详情", "操作");
                                        } else if (bean.getType() == 1 && bean.getParty() == 1) {
                                            Log.i(tag, "-jobType--" + jobType + "-3--" + grade + "--" + type3);
                                            type = "6";
                                            list.add("一次申诉");
                                            list.add("确认扣款");
                                            setTitle("经理看详情", "操作");
                                        } else if (bean.getType() == 114 && bean.getParty() == 1) {
                                            Log.i(tag, "-jobType--" + jobType + "-4--" + grade);
                                            type = "6";
                                            setTitle("经理看详情", "申诉");
                                        } else {
                                            Log.i(tag, "-jobType--" + jobType + "-6--" + grade);
                                            Log.e("ssssssssss", "intView-----1: ");
                                            setTitle("经理看详情", "");
                                        }
                                    }
                                } else {
                                    Log.e("ssssssssss", "intView-----2: ");
                                    setTitle("经理看详情", "");
                                }
                            } else {
                                Log.e("ssssssssss", "intView-----3: ");
                                setTitle("经理看详情", "");
                            }
                        }

                        else {
                            // The staff00001 and staff00002 viewers review records whose type3 is
                            // 2 or 113 in mode "4"; otherwise they get the same type-1 appeal
                            // choices as other viewers.
                            if (jfid.equals("staff00001") || jfid.equals("staff00002")) {
                                if (type3 == 2 || type3 == 113) {

                                    list.add("赵总审核通过,扣款");
                                    list.add("赵总不通过,不扣");
                                    type = "4";
                                    setTitle("赵总审核", "审核");
                                } else if (bean.getType() == 1 && departIdType != null && !departIdType.equals("")) {
                                    type = "6";
                                    list.add("二次申诉");
                                    list.add("确认扣款");
                                    setTitle("赵总详情", "操作");
                                } else if (bean.getType() == 1) {
                                    type = "6";
                                    list.add("一次申诉");
                                    list.add("确认扣款");
                                    setTitle("赵总详情", "操作");
                                } else if (bean.getType() == 114) {
                                    type = "6";
                                    setTitle("赵总详情", "二次申诉");
                                } else {
                                    setTitle("赵总看详情", "");
                                }
                            } else if (sf == 3 || jfid.equals("staff00003")) {
                                // The sf == 3 or staff00003 branch always gets the two approve and
                                // reject labels and mode "3"; type3 only changes the title pair,
                                // for 5, 10, 115 and 120.
                                list.add("钱董通过");
                                list.add("钱董否决");
                                type = "3";
                                if (type3 == 5) {

                                    setTitle("钱董审核", "审核");
                                } else if (type3 == 10)
                                    setTitle("钱董审核监控", "审核");
                                else if (type3 == 115)
                                    setTitle("组员申诉", "审核");
                                else if (type3 == 120)
                                    setTitle("组员二申", "审核");
                                else {
                                    setTitle("钱董看详情", "");
                                }
                            }

                            else if (jobType == 20 || jobType == 21 || jobType == 22) {
                                // jobType 20, 21 and 22 always get mode "0", whose picker
                                // positions map to codes "0" and "8".
                                type = "0";
                                setTitle("教导处审核", "审核");
                                list.add("教导处提交待审核");
                                list.add("系统默认审核通过");

                            } else if (bean.getType() == 4) {
                                // Type-4 records: flag 1 gives the appeal and withdraw labels to
                                // jobTypes 30 to 32, flag 0 gives the appeal-to-director labels to
                                // jobTypes 1 to 3 and 10 to 12, both in mode "5".
                                if (bean.getFlag() == 1) {
                                    if (jobType == 30 || jobType == 31 || jobType == 32) {
                                        list.add("执法人申诉");
                                        list.add("执法人撤销数据");
                                        setTitle("执法人详情", "审核");
                                        type = "5";
                                    } else {
                                        setTitle("详情", "");
                                    }
                                } else if (bean.getFlag() == 0
                                        && (jobType == 1 || jobType == 2 || jobType == 3 || jobType == 10 || jobType == 11 || jobType == 12)) {
                                    setTitle("详情", " 申诉");
                                    list.add("申诉董事");
                                    list.add("放弃申诉");
                                    type = "5";
                                } else {
                                    setTitle("执法人详情", " ");
                                }
                            } else if (bean.getType() == 115) {
                                // Type-115 records give the listed jobTypes mode "5" with
                                // appeal-to-director and give-up labels.
                                if (jobType == 1 || jobType == 2 || jobType == 3 || jobType == 10 || jobType == 11 || jobType == 12
                                        || jobType == 30 || jobType == 31 || jobType == 32) {
                                    setTitle("执法人详情", "申诉 ");
                                    list.add("执法人申诉董事");
                                    list.add("执法人放弃申诉");
                                    type = "5";
                                } else {
                                    setTitle("详情", " ");
                                }
                            } else if (bean.getType() == 1 && departIdType != null && !departIdType.equals("")) {
                                // Here the labels and mode "6" are set whatever the party value;
                                // party only changes the title pair.
                                list.add("二次申诉");
                                list.add("确认扣款");
                                type = "6";
                                Log.i(tag, "myInfold  " + myInfold);
                                if (bean.getParty() == 1) {
                                    setTitle("被扣款人详情", "操作");
                                } else
                                    setTitle("详情", "");

                            } else if (bean.getType() == 1) {
                                list.add("一次申诉");
                                list.add("确认扣款");
                                type = "6";
                                Log.i(tag, "myInfold  " + myInfold);
                                if (bean.getParty() == 1) {
                                    setTitle("被扣款人详情", "操作");
                                } else
                                    setTitle("详情", "");

                            } else if (bean.getType() == 114) {
                                // Type 114 only sets the title; type stays unset and list stays
                                // empty for this viewer.
                                setTitle("被扣款人详情", "二次申诉");
                            } else {
                                setTitle("详情", "");
                            }
                        }


                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络有误");
                        dismissProgressDialog();
                    }
                });

        // These run right after the request is sent, before any reply, so they are not affected by
        // the role branches.
        pic.setVisibility(View.GONE);
        btnQuite.setVisibility(View.GONE);
        totalMoney.setVisibility(View.VISIBLE);

        Log.i(tag, " videoUri  " + videoUri);

        // Refuses with a toast while videoUri is empty, otherwise opens VideoActivity with
        // UrlUtil.picHead joined to videoUri and "无" as the pic extra.
        pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(videoUri)) {
                    ToastUtil.showToast("视频为空");
                } else {
                    startActivity(new Intent(WhitoutMoneyDetialActivity.this, VideoActivity.class).putExtra("video", UrlUtil.picHead + videoUri).putExtra("pic", "无"));

                }

            }
        });

    }

    /**
     * Makes the money and description fields read-only and loads the record. The caller must put a
     * Serializable A_moneyBean.InfoBean under "moneyBean"; without it bean is null and the calls
     * that follow fail.
     */
    private void intView() {
        editDec.setEnabled(false);
        dec2.setEnabled(false);
        departreason.setEnabled(false);
        editMoney1.setEnabled(false);
        bossMoney1.setEnabled(false);
        editBossmoney2.setEnabled(false);

        pic1.setVisibility(View.VISIBLE);
        editTotalmoney.setEnabled(false);
        editMoney1.setEnabled(false);
        editDec.setEnabled(false);
        editBossmoney2.setEnabled(false);
        // The cast requires the extra to be exactly A_moneyBean.InfoBean.
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        type3 = bean.getType();
        isParty = getIntent().getStringExtra("isParty");
        party = bean.getParty() + "";
        Log.i(tag, "  type3  " + type3 + "-- isParty--" + isParty);
        Log.i(tag, "状态  " + bean.getType() + "-jobType--" + jobType);
    }

    /**
     * Request parameters shared by getDate and verify; each clears it before filling, so only one
     * request's values are present at a time.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Loads the record detail through OkGo with request code 1, which routes the reply through
     * onSuccess to the Handler.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("vdId", bean.getVdId() + "");
        showProgressDialog("正在加载");
        // The progress dialog shown above is dismissed in onSuccess or onFail.
        OkGoUtil.postHttp(1, UrlUtil.monryProjectDetial, map, this);
    }

    /**
     * Submits the reason typed in the dialog with action code type to SH_jiwei. The reason goes
     * under the first matching key: staff00001 uses auditReason, staff00004 examReason, type3 10
     * examLawReason, type "115" auditPartyReason, and everything else managerAppeal.
     */
    private void verify(String trim, String type) {
        String id = SpUtil.getString(this, "userId", "");

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("type", type);//按钮所对应的value值
        if (jfid.equals("staff00001")) {
            map.put("auditReason", trim);
        } else if (jfid.equals("staff00004")) {
            map.put("examReason", trim);
        } else if (type3 == 10) {
            map.put("examLawReason", trim);
        } else if(type.equals("115")){
            map.put("auditPartyReason", trim);
        }
        else {
            map.put("managerAppeal", trim);
        }
        map.put("vdId", bean.getVdId() + "");
        showProgressDialog("正在加载");
        Log.i(tag, "vdid  " + bean.getVdId() + "  type " + type + "  trim " + trim);
        // Request code 0 makes onSuccess read the reply as an A_pic result and close the screen on
        // code 1.
        OkGoUtil.postHttp(0, UrlUtil.SH_jiwei, map, this);
    }

    /**
     * Both request codes dismiss the progress dialog first, whatever the reply holds.
     */
    @Override
    public void onSuccess(int requestcode, String json) {
        String result = json;
        dismissProgressDialog();
        switch (requestcode) {
            case 0:
                // A submission reply: code 1 shows a success toast and finishes the activity, any
                // other code shows the server message.
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                int code = bean.getCode();
                if (code == 1) {
                    ToastUtil.showToast("成功了");
                    finish();

                } else {
                    ToastUtil.showToast(msg);
                }
                break;
            case 1:
                JSONObject jsonObj;
                try {
                    // The detail reply is parsed here only to check code and msg; the Handler
                    // parses the same string again for the content.
                    jsonObj = new JSONObject(result);
                    int code1 = jsonObj.getInt("code");
                    String msg1 = jsonObj.getString("msg");
                    if (code1 == 1) {
                        ToastUtil.showToast("成功了");
                        // Hands the raw JSON to the Handler as message 100, so the form is filled
                        // in handleMessage rather than here.
                        handler.obtainMessage(100, result).sendToTarget();

                    } else {
                        ToastUtil.showToast(msg1);
                    }
                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                }
                break;
        }


    }

    /**
     * Any transport failure of either request ends here: a network error toast and the progress
     * dialog dismissed.
     */
    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络有误");
        dismissProgressDialog();
    }

    /**
     * Shows a reason dialog whose post button calls verify with the trimmed text and type2, and
     * whose dismiss button just closes it.
     */
    private void showDialog2(final String type2) {
        this.type2 = type2;
        // The dialog, its listeners and ed_reason are created only on the first call; later calls
        // only show it again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            // ed_reason is looked up once here and then reused by the post listener on every show.
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);

            final View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // An empty reason is still submitted; verify sends whatever the field holds.
                    verify(ed_reason.getText().toString().trim(), WhitoutMoneyDetialActivity.this.type2);
                    dialog.dismiss();
                }
            });
        }


        dialog.show();

    }


    /**
     * Decides whether this viewer may open the picker. Senior reviewers (sf 2 with grade 3,
     * staff00001, sf 3) always may; listed jobTypes may for record types 4, 115 and 114, and jobTypes 1 to 3,
     * who get appeal labels there, for types 4 and 115; a type-1
     * record with party "1" may; a type-3 record with flag 0, 1 or 2 may. Everyone else gets a
     * no-permission toast.
     */
    @OnClick(R.id.switch_view)
    public void onClick() {
        if ((sf == 2 && grade == 3)||jfid.equals("staff00001") || sf == 3) {
            showPickerView();
        }
        else if ((bean.getType() == 4||bean.getType() == 115||bean.getType() == 114) && (jobType == 10 || jobType == 11 || jobType == 12 || jobType == 30 || jobType == 31 || jobType == 32)
               || (bean.getType() == 4 || bean.getType() == 115) && (jobType == 1 || jobType == 2 || jobType == 3)) {

            if (jobType == 10 || jobType == 11 || jobType == 12 || jobType == 1 || jobType == 2 || jobType == 3) {
                showPickerView();
            } else
                showPickerView();
        } else if (bean.getType() == 1 && party.equals("1")) {
            // The picker only works if getType's reply has already set type and filled list.
            showPickerView();
        } else if (bean.getType() == 114) {

            // A type-114 record that reached this branch skips the picker and goes straight to
            // OfficeappleActivlty with type "120" and job "3", closing this screen.
            startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", "120").putExtra("job", "3"));
            finish();

        }
        else if (bean.getType() == 3 && (bean.getFlag() == 1 || bean.getFlag() == 0 || bean.getFlag() == 2)) {
            showPickerView();

        } else
            ToastUtil.showToast("抱歉，无权限");
    }

    /**
     * Shows the labels from list in a single-column picker and, on confirm, maps the chosen
     * position (0 or 1) to an action code in type2 based on type and type3. The code is then
     * either submitted through the reason dialog or passed to OfficeappleActivlty as its "type"
     * extra, after which this screen finishes.
     */
    private void showPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int postion, int options2, int options3, View v) {

                if (type == null) {
                    return;
                }
                // Mode "2" is the grade-3 review; its sub-cases depend on type3.
                if (type.equals("2")) {
                    if (type3 == 0) {
                        // type3 0: position 0 gives "1", which only a sf 2 grade 3 viewer may
                        // submit through the dialog; position 1 gives "2" and opens
                        // OfficeappleActivlty.
                        type2 = postion == 0 ? "1" : "2";
                        if (postion == 0) {
                            if (sf==2&&grade==3){
                                showDialog2(type2);
                            }else{
                                ToastUtil.showToast("只能总经理通过");
                            }
                        }else if (postion == 1) {
                            startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", type2).putExtra("job", "3"));
                            finish();
                        }
                    } else if (type3 == 4 || type3 == 3||type3==115) {

                        // Positions here open OfficeappleActivlty with type "10" or "5", or ask
                        // for a reason with code "118".
                        if (type.equals("5")) {
                            if (postion == 0) {
                                startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", "10").putExtra("job", "3"));
                                finish();
                            } else {

                                type2 = "118";
                                showDialog2(type2);
                            }

                        } else {
                            if (postion == 0) {
                                type2 = "5";
                                startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", type2).putExtra("job", "3"));
                                finish();
                            }
                        }
                    } else if (type3 == 2) {
                        // type3 2: position 0 gives "3" for the dialog, again limited to sf 2 with
                        // grade 3; position 1 gives "5" and opens OfficeappleActivlty.
                        type2 = postion == 0 ? "3" : "5";
                        if (postion == 0) {
                            if (sf==2&&grade==3){
                                showDialog2(type2);
                            }else{
                                ToastUtil.showToast("只能总经理通过");
                            }
                        }else if (postion == 1) {
                            startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", type2).putExtra("job", "3"));
                            finish();

                        }
                    } else if (type3 == 113) {
                        // type3 113: position 0 submits "114" and position 1 "115" through the
                        // dialog, both only for sf 2 with grade 3.
                        if (sf==2&&grade==3){
                            if (sf == 2 && grade == 3) {
                                if (postion == 0) {
                                    showDialog2("114");
                                } else if (postion == 1) {

                                    showDialog2("115");
                                }
                            } else
                                ToastUtil.showToast("只能总经理审核");
                        }else
                            ToastUtil.showToast("只能总经理审审");
                    } else if (type.equals("6")) {
                        // Any other type3 falls through to this check and uses "113" for position
                        // 0 and "119" for position 1.
                        type2 = postion == 0 ? "113" : "119";
                        showDialog2(type2);
                    }

                } else if (type.equals("4")) {
                    // Mode "4" is re-checked against the staff00001 and staff00002 ids; type3 2
                    // maps to "3" or "4" and type3 113 to "114" or "115".
                    if (jfid.equals("staff00001") || jfid.equals("staff00002")) {
                        if (type3 == 2) {
                            type2 = postion == 0 ? "3" : "4";
                        } else if (type3 == 113) {

                            type2 = postion == 0 ? "114" : "115";
                        } else if (type.equals("6")) {
                            type2 = postion == 0 ? "113" : "119";
                        }
                        showDialog2(type2);
                    } else
                        ToastUtil.showToast("只能赵总审");
                } else if (type.equals("3")) {
                    // Mode "3" requires sf 3. For example, type3 10 with position 0 sends "11" and
                    // position 1 "12"; type3 115 or 120 send "116" or "117"; any other type3 sends
                    // "6" or "7".
                    if (sf == 3) {
                        if (type3 == 10) {
                            type2 = postion == 0 ? "11" : "12";
                        } else if (type3 == 115) {
                            type2 = postion == 0 ? "116" : "117";
                        }else if (type3 == 120) {
                            type2 = postion == 0 ? "116" : "117";
                        }  else {
                            type2 = postion == 0 ? "6" : "7";
                        }
                        Log.i(tag, "type2  " + type2);
                        showDialog2(type2);

                    } else ToastUtil.showToast("只能钱董审");

                } else if (type.equals("5")) {
                    // Mode "5": position 0 opens OfficeappleActivlty with type "10", position 1
                    // asks for a reason with code "118".
                    if (postion == 0) {
                        startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", "10").putExtra("job", "3"));
                        finish();

                    } else {
                        type2 = "118";
                        showDialog2(type2);
                    }

                } else if (type.equals("6")) {
                    // Mode "6": with a prior audit reason, position 0 submits "120" and position 1
                    // "119" through the dialog; without one, the screen opens OfficeappleActivlty
                    // with type "113" and closes.
                    if (departIdType != null && !departIdType.equals("")) {
                        type2 = postion == 0 ? "120" : "119";
                        showDialog2(type2);
                    } else {
                        type2 = postion == 0 ? "113" : "119";
                        startActivity(new Intent(WhitoutMoneyDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", "113").putExtra("job", "3"));
                        finish();
                    }

                } else if (type.equals("0")) {
                    // Mode "0" maps position 0 to "0" and position 1 to "8", both submitted
                    // through the dialog.
                    type2 = postion == 0 ? "0" : "8";
                    showDialog2(type2);
                } else if (type.equals("10")) {
                    // Mode "10" maps position 0 to "120" and position 1 to "119".
                    type2 = postion == 0 ? "120" : "119";
                    showDialog2(type2);
                }

            }


        }).setSelectOptions(0).setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        // The labels come from getType, so the picker positions only match the codes above when
        // getType appended them in the expected order.
        pvOptions.setPicker(list);


        pvOptions.show();
    }


    /**
     * Grid adapter for the appeal pictures: each item is a full image URL built with picHead and
     * is shown in the item_pic layout.
     */
    public class QuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_pic);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            ImageView iv_head = viewHolder.getView(R.id.pic);
            Log.i(tag, "picss  " + item);
            // GlideUtil loads the URL into the cell's image view, passing R.drawable.me_3 along
            // with it.
            GlideUtil.GlideImage(item, iv_head, R.drawable.me_3);
        }
    }
}
