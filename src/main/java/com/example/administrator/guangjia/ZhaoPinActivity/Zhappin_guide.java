/*
 * Static help screen: onCreate inflates zhaopin_guide, binds its single TextView and calls
 * intview. intview sets the title and a fixed multi-line text. The text says which account roles
 * can use the recruitment entry, staff list, manager staff handling and withdrawal screens, and
 * describes the resignation pay flow.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

public class Zhappin_guide extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_guide);
        ButterKnife.bind(this);
        intview();

    }

    /**
     * The guide is a constant string with \n line breaks, so changing the guidance means editing
     * this literal.
     */
    private void intview() {
        setTitle("人事/纪委", "");
        textView.setText("1招聘信息录入：纪委和人事账号可查看并录入招聘信息\n" +
                "2人员列表：董事、会计、张总可查看\n" +
                "（1）右上角的  张总/会计按钮为张总、会计对人员升降职、调战区、离职员工工资审核和录入的查看\n" +
                "（2）人员的其他状态查看，直接点击列表行\n" +
                "（3）人员的图片只为赵董、张总、会计可查看;最下边的可查看该员工的工资列表，和工作间的一些状态变动（eg:升降职）\n" +
                "工资列表中包含工资详情，只有会计和赵董可以看\n" +
                "3经理人员管理:经理对组员的操作（离职工资签字：流程\n" +
                "  在职人员--离职人员提交---会计工资录入---张总审核是否通过\n" +
                "---经理对工资并签字提交（对工资页面若工资信息不为空则经理可签字\n" +
                "提交否则为张总或会计还未审核通过的））,离职组员后请刷新下页面，看离职的组员是否还在列表中，若在列表中则说明没离职成功\n" +
                "4招聘提现：\n" +
                "（1）提现总排行榜只有会计、张总、赵董可查\n" +
                "（2）张总审核提现列表只有张总可查\n" +
                "注：安卓若有问题请咨询  二十七战区-安卓");
    }
}
