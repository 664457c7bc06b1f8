/*
 * Plays a video whose address arrives in the launching intent under the key "video", using
 * CommonVideoView. When the activity receives a configuration change, the view is switched to full
 * screen in landscape and back to normal screen otherwise.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.view.CommonVideoView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoActivity extends BaseActivity {
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard jcVideoPlayerStandard;
    @BindView(R.id.common_videoView)
    CommonVideoView videoView;
    String picPath;
    String videoUri;
    String tag = "视频";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);
        ButterKnife.bind(this);
        initView();


    }
    private void initView(){
        setTitle("播放","");
        // getStringExtra yields null when the extra is missing; the value is logged and handed to
        // start unchanged.
        videoUri = getIntent().getStringExtra("video");
        Log.i(tag," videoUri  "+videoUri);

        videoView.start(videoUri);

    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only ORIENTATION_LANDSCAPE selects full screen; portrait and any other orientation value
        // fall to the else branch and restore normal screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏

            videoView.setFullScreen();
        } else {//竖屏

            videoView.setNormalScreen();

        }
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
