/*
 * Lists the rule categories open to the current user and opens a detail screen for the tapped one.
 * The inherited sf and grade values decide how many category names appear. Each set is a leading
 * run of the same ordered sequence, and the tapped row's position is passed on as roleId.
 */
package com.example.administrator.guangjia.rule;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

/**
 *   制度
 *
 * */
public class RuleActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);
        setTitle("规章制度", "");
        initView();
    }

    private void initView() {
        // Every branch picks a leading run of the same ordered names, so position 0 is always the
        // first category and later positions keep their meaning across branches.
        String[] strings = null;
        switch (sf){
            case 1:
                switch (grade){
                    case 0:strings = new String[]{ "基本规章制度","组员制度"};break;
                    case 1:strings = new String[]{ "基本规章制度","组员制度"};break;
                    case 2:strings = new String[]{ "基本规章制度","组员制度","科长制度"};break;
                }
                break;
            case 2:
                switch (grade){
                    case 1:strings = new String[]{"基本规章制度","组员制度","科长制度" ,"战区经理制度"};break;
                    case 3:strings = new String[]{"基本规章制度","组员制度","科长制度" ,"战区经理制度","总经理制度","董事制度"};break;
                }
                break;
            case 3:strings = new String[]{"基本规章制度", "组员制度", "科长制度" ,"战区经理制度","总经理制度","董事制度"};break;
            case 4:strings = new String[]{"基本规章制度", "组员制度", "科长制度" ,"战区经理制度","总经理制度"};break;
            case 5:strings = new String[]{"基本规章制度", "组员制度", "科长制度" ,"战区经理制度","总经理制度"};break;
            case 6:strings = new String[]{"基本规章制度", "组员制度", "科长制度" ,"战区经理制度","总经理制度"};break;
        }
        ArrayAdapter<String> array=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,strings);
        lv.setAdapter(array);
        lv.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position itself becomes the roleId extra, so the first entry sends 0, the second
        // 1, and so on.
        startActivity(new Intent(RuleActivity.this,RuleDetailActivity.class).putExtra("roleId",position));
    }
}
