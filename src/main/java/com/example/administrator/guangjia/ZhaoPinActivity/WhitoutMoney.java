package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.TeamPeople;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.teamListActivity;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_jk_bean;
import com.example.administrator.guangjia.bean.A_peopleDetial;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 扣款录入: files a new deduction on the deduction form (layout activity_money, which
 * WhitoutMoneyDetialActivity and JK_detialActivity use to show one). The user picks the charged
 * person (集团军, 战区, then the person) and the deduction item, which fills the amount; up to two
 * chiefs may share the charge with their own group, team and amount. A description is required
 * and proof pictures may be added (picked, compressed, uploaded to UrlUtil.uphead1). 提交 posts the
 * whole to UrlUtil.AddmonryProject: the people go as the JSON array "detail" (the charged person
 * marked "1", the chiefs "0"). The title's right text opens the deduction list. The audit parts of
 * the form (pass / no pass, appeal reasons) are hidden here.
 */
public class WhitoutMoney extends BaseActivity {
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_moneyproject)
    TextView textMoneyproject;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.edit_nameboss1)
    TextView editNameboss1;
    @BindView(R.id.boss_money1)
    MaterialEditText bossMoney1;
    @BindView(R.id.edit_nameboss2)
    TextView editNameboss2;
    @BindView(R.id.edit_bossmoney2)
    MaterialEditText editBossmoney2;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.no_pass)
    Button noPass;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.boss_team1)
    TextView bossTeam1;
    @BindView(R.id.boss_team2)
    TextView bossTeam2;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.edit_totalmoney)
    TextView editTotalmoney;
    @BindView(R.id.total_money)
    LinearLayout totalMoney;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.boss_groupteam)
    TextView bossGroupteam;
    @BindView(R.id.boss2_groupteam)
    TextView boss2Groupteam;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.line_jiwei)
    LinearLayout lineJiwei;
    @BindView(R.id.line_groups)
    LinearLayout lineGroups;
    @BindView(R.id.line_pass)
    LinearLayout linePass;
    @BindView(R.id.text_teamg_err)
    TextView textTeamgErr;
    @BindView(R.id.line_err)
    LinearLayout lineErr;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.dec2)
    MaterialEditText dec2;
    @BindView(R.id.kezhang)
    LinearLayout kezhang;
    @BindView(R.id.group_tem)
    TextView groupTem;

    private static final int REQ_TEAM = 100, REQ_BOSS_TEAM1 = 101, REQ_BOSS_TEAM2 = 102;
    private static final int REQ_PEOPLE = 103, REQ_BOSS1 = 104, REQ_BOSS2 = 105;
    private static final int REQ_GROUP = 106, REQ_BOSS_GROUP1 = 107, REQ_BOSS_GROUP2 = 108;
    private static final int REQ_PROJECT = 109, REQ_PICTURE = 11;
    private String tag = "扣款录入";

    /**
     * Ids and names picked for the charged person (1) and the two chiefs (2, 3).
     */
    private String groupId1 = "", groupId2 = "", groupId3 = "";
    private String groupName1 = "", groupName2 = "", groupName3 = "";
    private String teamId1 = "", teamId2 = "", teamId3 = "";
    private String teamName1 = "", teamName2 = "", teamName3 = "";
    private String superGroupId1 = "", superGroupId2 = "", superGroupId3 = "";
    private String infoId1 = "", infoId2 = "", infoId3 = "";
    private A_jk_bean.InfoBean projectBean;

    /**
     * Shown thumbnails (server real paths) and, at the same index, the paths sent as proveImgs.
     */
    private List<String> mPaths2 = new ArrayList<>();
    private List<String> picStrList = new ArrayList<>();
    private PostArticleImgAdapter postArticleImgAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money);
        ButterKnife.bind(this);
        setTitle("扣款录入", "扣款列表");
        linePass.setVisibility(View.GONE);
        lineErr.setVisibility(View.GONE);
        vMasker.setVisibility(View.GONE);
        view22.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_teamgroup:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), REQ_GROUP);
                break;
            case R.id.text_team:
                if (TextUtils.isEmpty(groupId1)) {
                    ToastUtil.showToast("请先选择集团军");
                } else {
                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId1), REQ_TEAM);
                }
                break;
            case R.id.edit_name:
                if (TextUtils.isEmpty(teamId1)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamId1), REQ_PEOPLE);
                }
                break;
            case R.id.text_moneyproject:
                // Type 5 is the item list's picking mode.
                startActivityForResult(new Intent(this, JKongItemActivity.class).putExtra("type", "5"), REQ_PROJECT);
                break;
            case R.id.boss_groupteam:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), REQ_BOSS_GROUP1);
                break;
            case R.id.boss_team1:
                if (TextUtils.isEmpty(groupId2)) {
                    ToastUtil.showToast("请先选择集团军");
                } else {
                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId2), REQ_BOSS_TEAM1);
                }
                break;
            case R.id.edit_nameboss1:
                if (TextUtils.isEmpty(teamId2)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamId2), REQ_BOSS1);
                }
                break;
            case R.id.boss2_groupteam:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), REQ_BOSS_GROUP2);
                break;
            case R.id.boss_team2:
                if (TextUtils.isEmpty(groupId3)) {
                    ToastUtil.showToast("请先选择集团军");
                } else {
                    startActivityForResult(new Intent(this, teamListActivity.class).putExtra("type", groupId3), REQ_BOSS_TEAM2);
                }
                break;
            case R.id.edit_nameboss2:
                if (TextUtils.isEmpty(teamId3)) {
                    ToastUtil.showToast("请先选择战区");
                } else {
                    startActivityForResult(new Intent(this, TeamPeople.class).putExtra("teamid", teamId3), REQ_BOSS2);
                }
                break;
            case R.id.pic:
                selectPhone();
                break;
            case R.id.btn_quite:
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    addMoney();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this, MoneyProject.class).putExtra("type", "4"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_PICTURE) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null && paths.size() > 0) {
                upPicture(paths.get(0));
            }
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        switch (requestCode) {
            case REQ_GROUP: {
                TheateBean group = (TheateBean) bundle.getSerializable("groupBean");
                textTeamgroup.setText(group.getGroupName());
                groupId1 = group.getGroupId() + "";
                groupName1 = group.getGroupName();
                // The team and person belonged to the group picked before.
                textTeam.setText("");
                teamId1 = "";
                editName.setText("");
                infoId1 = "";
                break;
            }
            case REQ_BOSS_GROUP1: {
                TheateBean group = (TheateBean) bundle.getSerializable("groupBean");
                bossGroupteam.setText(group.getGroupName());
                groupId2 = group.getGroupId() + "";
                groupName2 = group.getGroupName();
                bossTeam1.setText("");
                teamId2 = "";
                editNameboss1.setText("");
                infoId2 = "";
                break;
            }
            case REQ_BOSS_GROUP2: {
                TheateBean group = (TheateBean) bundle.getSerializable("groupBean");
                boss2Groupteam.setText(group.getGroupName());
                groupId3 = group.getGroupId() + "";
                groupName3 = group.getGroupName();
                bossTeam2.setText("");
                teamId3 = "";
                editNameboss2.setText("");
                infoId3 = "";
                break;
            }
            case REQ_TEAM: {
                TeamBean team = (TeamBean) bundle.getSerializable("TeamBean");
                textTeam.setText(team.getTeamName());
                teamId1 = team.getTeamId() + "";
                teamName1 = team.getTeamName();
                superGroupId1 = team.getSuperGroupId() + "";
                editName.setText("");
                infoId1 = "";
                break;
            }
            case REQ_BOSS_TEAM1: {
                TeamBean team = (TeamBean) bundle.getSerializable("TeamBean");
                bossTeam1.setText(team.getTeamName());
                teamId2 = team.getTeamId() + "";
                teamName2 = team.getTeamName();
                superGroupId2 = team.getSuperGroupId() + "";
                editNameboss1.setText("");
                infoId2 = "";
                break;
            }
            case REQ_BOSS_TEAM2: {
                TeamBean team = (TeamBean) bundle.getSerializable("TeamBean");
                bossTeam2.setText(team.getTeamName());
                teamId3 = team.getTeamId() + "";
                teamName3 = team.getTeamName();
                superGroupId3 = team.getSuperGroupId() + "";
                editNameboss2.setText("");
                infoId3 = "";
                break;
            }
            case REQ_PEOPLE: {
                A_team.InfoBean people = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                editName.setText(people.getRealName());
                infoId1 = people.getInfoId() + "";
                break;
            }
            case REQ_BOSS1: {
                A_team.InfoBean people = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                editNameboss1.setText(people.getRealName());
                infoId2 = people.getInfoId() + "";
                break;
            }
            case REQ_BOSS2: {
                A_team.InfoBean people = (A_team.InfoBean) bundle.getSerializable("peopleBean");
                editNameboss2.setText(people.getRealName());
                infoId3 = people.getInfoId() + "";
                break;
            }
            case REQ_PROJECT: {
                projectBean = (A_jk_bean.InfoBean) bundle.getSerializable("progectBean");
                textMoneyproject.setText(projectBean.getItemName());
                // The item's amount is the charge; the charged person pays it unless chiefs share it.
                editMoney1.setText(projectBean.getAmount() + "");
                editTotalmoney.setText(projectBean.getAmount() + "");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks the form and posts it. Amounts must be numbers; a chief is sent only when a chief
     * amount is filled in, and then needs a chief picked.
     */
    private void addMoney() {
        String dec = editDec.getText().toString().trim();
        String money1 = editMoney1.getText().toString().trim();
        String bossmoney1 = bossMoney1.getText().toString().trim();
        String bossmoney2 = editBossmoney2.getText().toString().trim();
        if (projectBean == null) {
            ToastUtil.showToast("扣款项目不能为空");
            return;
        }
        if (TextUtils.isEmpty(infoId1)) {
            ToastUtil.showToast("扣款人不能为空");
            return;
        }
        if (TextUtils.isEmpty(money1)) {
            ToastUtil.showToast("扣款人金额不能为空");
            return;
        }
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("扣款说明不能为空");
            return;
        }
        if (!TextUtils.isEmpty(bossmoney1) && TextUtils.isEmpty(infoId2)) {
            ToastUtil.showToast("有科长，科长不能为空");
            return;
        }
        if (!TextUtils.isEmpty(bossmoney2) && TextUtils.isEmpty(infoId3)) {
            ToastUtil.showToast("有科长，科长不能为空");
            return;
        }
        List<A_peopleDetial> people = new ArrayList<>();
        double total;
        try {
            double charged = Double.parseDouble(money1);
            total = charged;
            people.add(new A_peopleDetial("1", dec2.getText().toString().trim(), charged, infoId1,
                    editName.getText().toString().trim(), teamId1, groupName1, superGroupId1, teamName1));
            if (!TextUtils.isEmpty(bossmoney1)) {
                double m = Double.parseDouble(bossmoney1);
                total += m;
                people.add(new A_peopleDetial("0", "0", m, infoId2, editNameboss1.getText().toString().trim(),
                        teamId2, groupName2, superGroupId2, teamName2));
            }
            if (!TextUtils.isEmpty(bossmoney2)) {
                double m = Double.parseDouble(bossmoney2);
                total += m;
                people.add(new A_peopleDetial("0", "0", m, infoId3, editNameboss2.getText().toString().trim(),
                        teamId3, groupName3, superGroupId3, teamName3));
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("金额格式不正确");
            return;
        }
        editTotalmoney.setText(total + "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", groupId1);
        params.addBodyParameter("deductions", dec);
        params.addBodyParameter("proveImgs", TextUtils.join(",", picStrList));
        params.addBodyParameter("flag", "0");
        params.addBodyParameter("itemId", projectBean.getItemId() + "");
        params.addBodyParameter("itemName", projectBean.getItemName());
        params.addBodyParameter("totalMoney", total + "");
        params.addBodyParameter("detail", new Gson().toJson(people));
        btnQuite.setEnabled(false);
        showProgressDialog("正在提交");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.AddmonryProject, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                btnQuite.setEnabled(true);
                Log.i(tag, responseInfo.result);
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    ToastUtil.showToast(json.optString("msg"));
                    if (json.getInt("code") == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                btnQuite.setEnabled(true);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void selectPhone() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQ_PICTURE);
    }

    /**
     * Compresses the picked picture and uploads it; videos are turned away.
     */
    private void upPicture(String path) {
        if (path.endsWith(".mp4")) {
            ToastUtil.showToast("抱歉，只能上传图片");
            return;
        }
        Luban.with(this)
                .load(path)
                .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        return "whitout_money_img";
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                uploadPicture(file);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("未找到图片");
            }
        }).launch();
    }

    private void uploadPicture(File file) {
        showProgressDialog("正在上传");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                A_pic bean = new Gson().fromJson(responseInfo.result, A_pic.class);
                if (bean.getCode() == 1) {
                    picStrList.add(bean.getAbsolutePath());
                    mPaths2.add(bean.getRealPath());
                    setAdapter();
                } else {
                    ToastUtil.showToast(bean.getMsg());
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
     * Shows the uploaded pictures; at most nine, after which the add button hides. Deleting one
     * drops it from both lists.
     */
    private void setAdapter() {
        postArticleImgAdapter = new PostArticleImgAdapter(this, "", mPaths2);
        rcvImg.setAdapter(postArticleImgAdapter);
        pic.setVisibility(mPaths2.size() >= 9 ? View.GONE : View.VISIBLE);
        postArticleImgAdapter.setDeleteItemOnclick(new PostArticleImgAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPaths2.remove(position);
                picStrList.remove(position);
                pic.setVisibility(View.VISIBLE);
                postArticleImgAdapter.notifyDataSetChanged();
            }
        });
    }
}
