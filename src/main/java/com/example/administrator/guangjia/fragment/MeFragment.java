package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChangePasswordActivity;
import com.example.administrator.guangjia.activity.HelpsActivity;
import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.activity.MyWallActivity;
import com.example.administrator.guangjia.activity.PersonInfoActivity;
import com.example.administrator.guangjia.activity.UpdataNameActvity;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;

import de.greenrobot.event.EventBus;

/**
 * 我的: the last tab of the home screen. Shows the stored head image, name and team, and opens the
 * user's own screens: personal information, nickname, password, wallet and help. The nickname
 * screen posts EventObject("userName", name) when it saves, which updates the name shown here.
 * 退出登录 drops the stored user id and returns to the login screen.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivHead;
    private TextView tvName, tvTeam;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_me, container, false);
        setTitle("我的");
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTeam = (TextView) view.findViewById(R.id.tv_team);
        view.findViewById(R.id.tv_person_info).setOnClickListener(this);
        view.findViewById(R.id.tv_update_name).setOnClickListener(this);
        view.findViewById(R.id.tv_change_password).setOnClickListener(this);
        view.findViewById(R.id.tv_wallet).setOnClickListener(this);
        view.findViewById(R.id.tv_help).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_logout)).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every return, so a change made on another screen shows here.
        GlideUtil.GlideImageForYuan(SpUtil.getString(getActivity(), "userHead", ""), ivHead, R.drawable.me_3, 90);
        tvName.setText(SpUtil.getString(getActivity(), "realName", ""));
        tvTeam.setText(SpUtil.getString(getActivity(), "teamName", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_person_info:
                startActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.tv_update_name:
                startActivity(new Intent(getActivity(), UpdataNameActvity.class)
                        .putExtra("userName", tvName.getText().toString()));
                break;
            case R.id.tv_change_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.tv_wallet:
                startActivity(new Intent(getActivity(), MyWallActivity.class));
                break;
            case R.id.tv_help:
                startActivity(new Intent(getActivity(), HelpsActivity.class));
                break;
            case R.id.btn_logout:
                SpUtil.remove(getActivity(), "userId");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(EventObject event) {
        if ("userName".equals(event.getData1())) {
            tvName.setText(event.getData2());
            SpUtil.putString(getActivity(), "realName", event.getData2());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
