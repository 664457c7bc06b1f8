/*
 * Shows three linked lists of names fetched over HTTP. On creation it requests a top-level group
 * list, and tapping a group fires two more requests keyed by that group's id, whose replies fill
 * the other two lists. Every request goes through OkGoUtil with this activity as callback, and
 * onSuccess routes each reply by its request code: 2 for groups, 1 for teamList and 3 for
 * teamList2. Each reply replaces its bean list and a parallel array of names, which a new
 * ArrayAdapter then shows.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.bean.A_teamgroup;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 集团军查战区
 */

public class groupTeamActivit extends BaseActivity implements HttpCallback {

    @BindView(R.id.group_list)
    ListView groupList;
    @BindView(R.id.team_list)
    ListView teamList;
    @BindView(R.id.group_list2)
    ListView teamList2;

    /**
     * Name arrays stay index-aligned with listGroup, listTeam and listTeam2, so a row position
     * also indexes the matching bean list.
     */
    private String[] groupDate;
    private String[] teamDate;
    private String[] teamDate2;
    private ArrayAdapter adapter;
    private ArrayAdapter adapter2;
    private ArrayAdapter adapter3;

    /**
     * One map is shared by all three requests, and each builder clears it first so keys from an
     * earlier request, such as superGroupId, don't carry over.
     */
    Map<String, String> map = new HashMap<>();
    String tag = "数据";

    /**
     * Each list is replaced whole by its reply, never appended to.
     */
    List<A_teamgroup.InfoBean> listGroup=new ArrayList<>();
    List<A_team.InfoBean> listTeam=new ArrayList<>();
    List<A_team.InfoBean>  listTeam2=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groupteam);
        ButterKnife.bind(this);
        intview();

    }

    private void intview() {
        setTitle("集团军查战区", "");
        //获取集团军
        getData2();
       // 集团军listview
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows line up with listGroup because groupDate was filled in the same order, so
                // tapping row 2 reads the third group's bean.
                A_teamgroup.InfoBean bean = listGroup.get(position);
                //  获取战区员
                getData(bean.getGroupId());
                //获取军列表
                getData3(bean.getGroupId());

                ToastUtil.showToast(bean.getGroupName());


            }
        });


    }

    //战区
    private void getData(int groupId) {

        // Asks getTeamType for entries whose parent is groupId, sent as superGroupId, under code 1
        // so the reply fills teamList; only page 1 of up to 100 rows is requested.
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", "" + id);
        map.put("verCode", UrlUtil.code);//票据
        map.put("superGroupId", groupId+"");//父部门
        map.put("page", "1");//当前页码
        map.put("rows", "100");//每页行数
        OkGoUtil.postHttp(1, UrlUtil.getTeamType, map, this);

    }
    //军列表
    private void getData3(int groupId) {

        // Same endpoint as getData, but filters by groupId itself and uses code 3, so the reply
        // lands in teamList2.
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", "" + id);
        map.put("verCode", UrlUtil.code);//票据
        map.put("groupId", groupId+"");
        map.put("page", "1");//当前页码
        map.put("rows", "100");//每页行数
        OkGoUtil.postHttp(3, UrlUtil.getTeamType, map, this);

    }
    //获取集团军列表
    public void getData2() {

        map.clear();
        // Uses the stored groupId, or 0 when none was saved, and tags the reply with code 2.
        int groupId = SpUtil.getInt(this, "groupId", 0);
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", "" + id);
        map.put("verCode", UrlUtil.code);//票据
        map.put("groupId", groupId+"");
        map.put("page", "1");//当前页码
        map.put("rows", "100");//每页行数
        OkGoUtil.postHttp(2, UrlUtil.groupListUrl, map, this);

    }

    @Override
    public void onSuccess(int requestCode, String json) {


        Log.i(tag, "code  " + requestCode + "  json  " + json);
        //集团军
        if (requestCode == 2) {

            // For example, a reply with three info entries yields a three-slot groupDate holding
            // their names in order.
            A_teamgroup bean = new Gson().fromJson(json, A_teamgroup.class);
            groupDate=new String[bean.getInfo().size()];
            listGroup = bean.getInfo();
            for (int i = 0; i < bean.getInfo().size(); i++) {
                groupDate[i]=listGroup.get(i).getGroupName();
            }

            adapter = new ArrayAdapter<String>(this, R.layout.listitem_city, groupDate);
            groupList.setAdapter(adapter);
             //战区
        } else if (requestCode==1) {
            // Codes 1 and 3 parse the same A_team shape and differ only in which list, array and
            // adapter they fill.
            A_team teamBean = new Gson().fromJson(json, A_team.class);

            listTeam = teamBean.getInfo();
            teamDate=new String[listTeam.size()];

            for (int i = 0; i <listTeam.size() ; i++) {
                teamDate[i]=listTeam.get(i).getTeamName();
            }

            adapter2 = new ArrayAdapter<String>(this, R.layout.listitem_city, teamDate);
            teamList.setAdapter(adapter2);
            adapter2.notifyDataSetInvalidated();


        }else if(requestCode==3){

            A_team teamBean = new Gson().fromJson(json, A_team.class);
            listTeam2 = teamBean.getInfo();
            teamDate2=new String[listTeam2.size()];
            for (int i = 0; i <listTeam2.size() ; i++) {
                teamDate2[i]=listTeam2.get(i).getTeamName();
            }
            adapter3 = new ArrayAdapter<String>(this, R.layout.listitem_city, teamDate2);
            teamList2.setAdapter(adapter3);
            adapter3.notifyDataSetInvalidated();
        }

    }

    @Override
    public void onFail(Throwable throwable) {
        // Any failed request shows the same toast, whatever its code, and leaves all three lists
        // unchanged.
        ToastUtil.showToast("网络偷懒了");
    }


}
