/*
 * Base for fragments built on TakePhotoFragment's photo picking. It adds the shared title bar
 * setup and login checks based on the stored userId, with no dialog or crash-reporting hooks.
 */
package com.example.administrator.guangjia.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;
import com.jph.takephoto.app.TakePhotoFragment;

public class BaseTakePhoneFragment extends TakePhotoFragment {

    public TextView tv_title, tv_right;
    public ImageView im_left;
    public View view;
    public String device_token=SpUtil.getString(MyApplication.getMyContext(), "deviceToken","");
    /**
     * view must already hold the fragment's root; the title is set while the back icon and right
     * text are hidden.
     */
    public void setTitle(String title) { tv_title = (TextView) view.findViewById(R.id.tv_basetitle);
        tv_right = (TextView) view.findViewById(R.id.tv_baseright);
        im_left = (ImageView) view.findViewById(R.id.iv_baseleft);
        tv_title.setText(title);
        im_left.setVisibility(View.INVISIBLE);
        tv_right.setVisibility(View.INVISIBLE); }

    /**
     * 是否登入
     *
     */
    public Boolean isLogin() {
        // A missing or empty stored userId returns false, otherwise true.
        String id = SpUtil.getString(getActivity(), "userId", "");
        if (id != null && id.length() != 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getUserId() {
        String id = SpUtil.getString(getActivity(), "userId", "");
        return id;
    }
}
