/*
 * Fragment version of BaseActivity. It takes the same preference fields when built, sets up the
 * title bar inside the fragment's own root view, and offers the progress dialog helpers and login
 * checks. Crash reporting is registered once the host activity exists and unregistered in
 * onDestroy.
 */
package com.example.administrator.guangjia.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.view.ProgressiveDialog;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends Fragment {
    public TextView tv_title, tv_right;
    public ImageView im_left;
    public View view;
    public ProgressiveDialog dialog;
    public String device_token=SpUtil.getString(MyApplication.getMyContext(), "deviceToken","");
    public int sf= SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);
    /**
     * The default for grade here is 1, while BaseActivity uses 0.
     */
    public int grade= SpUtil.getInt(MyApplication.getMyContext(),"grade",1);
    public String userId= SpUtil.getString(MyApplication.getMyContext(),"userId","");
    public int groupId= SpUtil.getInt(getActivity(), AppConfig.groupId,0);
    public int departId= SpUtil.getInt(getActivity(), AppConfig.departId,0);
    public String armyId= SpUtil.getString(getActivity(), AppConfig.armyId,"");
    public String teamId= SpUtil.getString(getActivity(), AppConfig.teamId,"");
    public int userLeave= SpUtil.getInt(getActivity(),"userLeave",0);
    public Map<String,String> map = new HashMap<>();
    public String token = "android_" + userId;
    public int page = 1;
    public int rows = 20;

    /**
     * The subclass must assign view to its inflated root before calling. The title is set and the
     * right text and back icon are hidden.
     */
    public void setTitle(String title) {
        tv_title = (TextView) view.findViewById(R.id.tv_basetitle);
        tv_title.setText(title);
        tv_right = (TextView) view.findViewById(R.id.tv_baseright);
        tv_right.setVisibility(View.INVISIBLE);
        im_left = (ImageView) view.findViewById(R.id.iv_baseleft);
        im_left.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PgyCrashManager.register(getContext());
    }

    public void showProgressDialog(String msg) {
        // No dialog is created while the fragment is detached, because getActivity() is checked
        // before the dialog is created. The dialog is then reused and shown as in BaseActivity.
        if(dialog == null && this != null && getActivity() != null && !getActivity().isFinishing()) {
            dialog = new ProgressiveDialog(getActivity());
        }

        try {
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMessage(msg);
            } else {
                dialog.setMessage(R.string.loading);
            }

            dialog.setCanceledOnTouchOutside(false);
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            dialog.show();
        } catch (Exception e) {
        }
    }


    //关闭对活框
    public void dismissProgressDialog() {
        // Safe to call before any dialog was shown; dismiss errors are ignored.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }

    }

    /**是否登入
     */
    public  Boolean isLogin()
    {
        // Logged in means a non-empty stored userId, read fresh instead of from the userId field.
        String id= SpUtil.getString(getActivity(),"userId","");
        if (id!=null&&id.length()!=0)
        {
            return true;
        }else {
            return false;
        }
    }

    public String getUserId() {
        String id = SpUtil.getString(getActivity(),"userId","");
        return id;
    }

    @Override
    public void onDestroy() {
        PgyCrashManager.unregister();
        super.onDestroy();
    }
}
