/*
 * Shows a two-level picker of reimbursement project types and returns the choice to the calling
 * screen with result code 1003. onCreate asks the presenter for data, and addArray turns the
 * returned InfoBean list into parent names plus a map from each name to its child names. It then
 * posts a message so the handler fills the parent list. Tapping a parent fills the child list from
 * the map, or returns at once with the parent name and pId when the "type" extra is "parent".
 * Otherwise a child tap returns the child together with the parent and pid kept from the earlier
 * tap.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的报销  添加报销项目
public class ProjectActivity extends BaseActivity implements ReimberView{
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.expandable_list)
    ExpandableListView listView;
    @BindView(R.id.province_list)
    ListView provinceList;
    @BindView(R.id.city_list)
    ListView cityList;
    /**
     * Parent type names in the order received, so position i here matches parentBean i, which the
     * parent click relies on to read pId.
     */
    private String[] parentGroup;
    private String[] mChild;
    private ArrayAdapter adapter2;
    /**
     * Keyed by parent type name; if two groups share a name, the later group's children replace
     * the earlier ones.
     */
    private Map<String,String[]> mAreaDataMap = new HashMap<String,String[]>();
    private List<A_financeBean.InfoBean> parentBean = new ArrayList<>();
    private List<A_financeBean.InfoBean.ExTypesBean> childBean = new ArrayList<>();
    String tag = "财务";
    private ReimburIPresenter present;
    String type;//判断是否选择父级类型
    /**
     * pid stays "0" until a parent is tapped; child taps can only follow a parent tap, since the
     * child list has no adapter before one.
     */
    private String parent,child,pid="0";
    Map<String,String > map = new HashMap<>();
    String id = SpUtil.getString(this,"userId","");
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project);
        ButterKnife.bind(this);
         present = new ReimberPresenter(this);
        // Results come back asynchronously through addArray or addError.
        present.loadPost(1);//请求网络获取项目数据
       intview();
    }
    private void intview() {
        setTitle("项目列表","");
        type = getIntent().getStringExtra("type");
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectActivity.this.parent = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
                ProjectActivity.this.parent = (tv.getText().toString().trim());
                // position indexes parentBean directly, which works because the parent adapter was
                // built from parentGroup in the same order.
                ProjectActivity.this.pid = parentBean.get(position).getpId()+"";
                Log.i(tag,"province  "+ProjectActivity.this.parent);
                //展示二级列表 并赋值
                updateCity(ProjectActivity.this.parent);
                if(type.equals("parent")){
                    Intent intent = new Intent();
                    intent.putExtra("parent",ProjectActivity.this.parent);
                    intent.putExtra("pid",ProjectActivity.this.pid);
                    setResult(1003,intent);
                    finish();
                }
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProjectActivity.this.child = "";
                TextView tv = (TextView) view.findViewById(R.id.body);
                ProjectActivity.this.child = (tv.getText().toString().trim());
                // The result repeats parent and pid stored by the earlier parent tap, so the
                // caller gets both levels in one Intent.
                Intent intent = new Intent();
                intent.putExtra("parent",ProjectActivity.this.parent);
                intent.putExtra("child",ProjectActivity.this.child);
                intent.putExtra("pid",ProjectActivity.this.pid);
                setResult(1003,intent);
                finish();
                Log.i(tag,"city  "+child);
            }
        });
    }

    private void updateCity(String pro) {
        // Looks up children by the displayed name; tapping a parent named "A" shows the array
        // stored under "A" in addArray.
        String[] cities = mAreaDataMap.get(pro);
        adapter2 = new ArrayAdapter<String>(this,R.layout.listitem_city,cities);
        cityList.setAdapter(adapter2);
        adapter2.notifyDataSetChanged();
    }

    @Override
    public String getPostUri() {
        return UrlUtil.getExpense;
    }

    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, String> getMap() {
        // The one map instance is cleared and refilled on each call, so it holds only these four
        // request parameters.
        map.clear();
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);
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
    public void addMsg(String msg, int requestTag) {

    }

    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int requestTag) {
        // For two groups where the first has three ExTypes, parentGroup gets length 2 and the
        // first name maps to a three-element array.
        parentGroup = new String[msg.size()];
        parentBean = msg;//父项所有数据
        for(int i=0;i<msg.size();i++){
            String name = msg.get(i).getType();
            parentGroup[i] = name;
            //获取经济类型的子项数组
            childBean = msg.get(i).getExTypes();
            Log.i(tag,"-----"+childBean.size());
            // A new array per group keeps each map entry separate; reusing one array would make
            // every parent show the last group's children.
            mChild = new String[childBean.size()];
            for(int j=0;j<childBean.size();j++){
                String name2 = childBean.get(j).getType();
                mChild[j] = name2;
                Log.i(tag,"-22-"+name2);
            }
            mAreaDataMap.put(name,mChild);
        }
        // The adapter is set from the handler, whose handleMessage runs on the main looper,
        // instead of directly inside this callback.
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    @Override
    public void addError(String msg, int requestTag) {
        ToastUtil.showToast(msg);
    }
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // adapter2 is reused here and is replaced again by updateCity when a parent is
                    // tapped.
                    adapter2 = new ArrayAdapter<String>(ProjectActivity.this,R.layout.listitem_city,parentGroup);
                    provinceList.setAdapter(adapter2);
                    break;
            }
        }
    };

}
