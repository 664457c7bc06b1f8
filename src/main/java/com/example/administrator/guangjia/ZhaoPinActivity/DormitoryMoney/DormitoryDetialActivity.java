/*
 * Shows the details of one A_moneyBean.InfoBean entry that arrives through the launching Intent
 * and asks the server for more. onCreate binds the layout, creates a DormitoryPresenter with this
 * activity as its DormitoryView, reads the "moneyBean" extra and then calls intview. intview sets
 * up a three-column image grid and fires request code 5. The presenter calls back into getPostUri
 * and getMap while building that request, so bean must already be set when loadPost runs, and the
 * code-5 response is routed into addMsg as raw JSON.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DormitoryDetialActivity extends BaseActivity
        implements DormitoryView{
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.text_monettype)
    TextView textMonettype;
    @BindView(R.id.line_montype)
    LinearLayout lineMontype;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.line_groups)
    LinearLayout lineGroups;
    @BindView(R.id.text_teamg_err)
    TextView textTeamgErr;
    @BindView(R.id.line_err)
    LinearLayout lineErr;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.text_moneyproject)
    TextView textMoneyproject;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.dec2)
    MaterialEditText dec2;
    @BindView(R.id.departreason)
    MaterialEditText departreason;
    @BindView(R.id.kezhang)
    LinearLayout kezhang;
    @BindView(R.id.boss_groupteam)
    TextView bossGroupteam;
    @BindView(R.id.boss_team1)
    TextView bossTeam1;
    @BindView(R.id.edit_nameboss1)
    TextView editNameboss1;
    @BindView(R.id.boss_money1)
    MaterialEditText bossMoney1;
    @BindView(R.id.boss_line1)
    LinearLayout bossLine1;
    @BindView(R.id.edit_totalmoney)
    TextView editTotalmoney;
    @BindView(R.id.total_money)
    LinearLayout totalMoney;
    @BindView(R.id.line_jiwei)
    LinearLayout lineJiwei;
    @BindView(R.id.edit_lz_shenhe)
    TextView editLzShenhe;
    @BindView(R.id.line_lz)
    LinearLayout lineLz;
    @BindView(R.id.edit_dec_shensu)
    TextView editDecShensu;
    @BindView(R.id.line_manager)
    LinearLayout lineManager;
    @BindView(R.id.edit_lawReason)
    TextView editLawReason;
    @BindView(R.id.line_lawReason)
    LinearLayout lineLawReason;
    @BindView(R.id.edit_zy_shensu)
    TextView editZyShensu;
    @BindView(R.id.line_zy)
    LinearLayout lineZy;
    @BindView(R.id.edit_second_resonse)
    TextView editSecondResonse;
    @BindView(R.id.line_manager_second)
    LinearLayout lineManagerSecond;
    @BindView(R.id.edit_examLawReason)
    TextView editExamLawReason;
    @BindView(R.id.line_examLawReason)
    LinearLayout lineExamLawReason;
    @BindView(R.id.edit_dec_hd)
    TextView editDecHd;
    @BindView(R.id.shen_su_hd)
    LinearLayout shenSuHd;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.rcv_img)
    RecyclerView recyclerview;
    @BindView(R.id.shsu_pic)
    TextView shsuPic;
    @BindView(R.id.rcv_shensu)
    RecyclerView rcvShensu;
    @BindView(R.id.shensu_recycler)
    RelativeLayout shensuRecycler;

    /**
     * Adapter for the rcv_img grid; each String item is handed to GlideUtil as the image for one
     * cell.
     */
    private QuickAdapter mAdapter;

    /**
     * Set in onCreate from the "moneyBean" extra, and getMap reads its vdId; if the extra is
     * absent, getSerializableExtra yields null and building the request throws a
     * NullPointerException.
     */
    A_moneyBean.InfoBean bean;

    List<String> mPaths2 = new ArrayList<>();

    /**
     * Held as the DorIPresenter interface; it is created before intview runs so loadPost has a
     * presenter to call.
     */
    private DorIPresenter imoneyPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dormitor);
        ButterKnife.bind(this);
        // The presenter keeps this activity and queries it for the URL and parameters each time a
        // request is made.
        imoneyPresent=new DormitoryPresenter(this);
        // This must precede intview, because intview triggers getMap, which dereferences bean.
        bean= (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        intview();
    }

    private void intview() {
        mAdapter = new QuickAdapter();
        // tag is declared further down, but it is an instance field initializer, so it is already
        // set by the time onCreate runs.
        Log.i(tag,"size--===  "+mPaths2.size());
        recyclerview.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));//添加分割线
        // Three columns, so images fill rows of three.
        recyclerview.setLayoutManager(new GridLayoutManager(this,3));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override   //条目点击事件
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Inside loadPost the presenter calls getPostUri and getMap immediately, and a successful
        // reply to code 5 comes back through addMsg with the raw body.
        imoneyPresent.loadPost(5);
    }

    String tag="宿舍";
    @Override
    public String getPostUri() {
        return UrlUtil.monryProjectDetial;
    }

    @Override
    public String getPicUri() {
        // Only loadPic reads this value, and this activity never calls loadPic.
        return null;
    }

    /**
     * One map is reused for every request; getMap clears it first, so each call returns only the
     * current five entries, and any holder of an earlier returned reference sees the contents
     * change.
     */
    Map<String,String> map =new HashMap<>();
    @Override
    public Map<String, String> getMap() {
        // Falls back to an empty userId when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);
        // Appending to "" turns the vdId into its string form whatever its type, so 42 becomes
        // "42".
        map.put("vdId",bean.getVdId()+"");
        return map;
    }

    @Override
    public Map<String, String> getMap2() {
        return null;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    @Override
    public void addMsg(String msg, int b) {

    }

    @Override
    public void addArray(JSONArray msg, int b) {

    }

    @Override
    public void addError(String msg, int b) {

    }

    /**
     * A non-static inner class, so it holds the activity; each cell inflates item_laobang2.
     */
    public class QuickAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_laobang2);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            // Finds the head ImageView in the cell and hands it to GlideUtil together with the
            // item string and the me_3 drawable.
            ImageView iv_head = viewHolder.getView(R.id.head);
            GlideUtil.GlideImage(item,iv_head,R.drawable.me_3);
        }
    }
}
