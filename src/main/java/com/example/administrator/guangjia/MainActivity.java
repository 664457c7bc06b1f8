package com.example.administrator.guangjia;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.guangjia.adpater.MainAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

/**
 * The home screen that LoginActivity and both splash screens open. A ViewPager shows the pages of
 * MainAdapter (FragmentFractory: 首页, 录入 and 我的 for staff and managers; the boss home and 我的
 * for roles 3, 4 and 5) and a row of radio buttons under it switches them. Back must be pressed
 * twice within two seconds to leave.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    private ViewPager viewPager;
    private RadioGroup rgTab;
    private RadioButton rbHome, rbPost, rbMe;
    private MainAdapter adapter;
    /**
     * Time of the last back press, for the press-twice-to-exit check.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.vp_main);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rbHome = (RadioButton) findViewById(R.id.rb_home);
        rbPost = (RadioButton) findViewById(R.id.rb_post);
        rbMe = (RadioButton) findViewById(R.id.rb_me);

        adapter = new MainAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps every page alive, so switching tabs does not rebuild the home page and its requests.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Two pages (boss roles) have no entry tab: page 1 is then 我的.
        if (adapter.getCount() == 2) {
            rbPost.setVisibility(View.GONE);
        }
        rbHome.setChecked(true);
        rgTab.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabOf(position).setChecked(true);
            }
        });
    }

    private RadioButton tabOf(int position) {
        if (position == 0) {
            return rbHome;
        }
        if (adapter.getCount() == 2 || position == 2) {
            return rbMe;
        }
        return rbPost;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int position;
        if (checkedId == R.id.rb_home) {
            position = 0;
        } else if (checkedId == R.id.rb_post) {
            position = 1;
        } else {
            position = adapter.getCount() - 1;
        }
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
