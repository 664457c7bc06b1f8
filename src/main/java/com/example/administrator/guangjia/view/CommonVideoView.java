package com.example.administrator.guangjia.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 简单的视频播放框：内含一个带播放控制条的 VideoView。start 播放给定地址；
 * setFullScreen / setNormalScreen 在横屏时占满屏幕（隐藏状态栏），竖屏时恢复布局里的大小。
 */
public class CommonVideoView extends FrameLayout {
    private VideoView videoView;
    /** 布局里原来的高度，恢复竖屏时用 */
    private int normalHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean fullScreen;

    public CommonVideoView(Context context) {
        super(context);
        init(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(videoView, lp);
        MediaController controller = new MediaController(context);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
    }

    /**
     * 播放 url 指向的视频；url 为空时不做任何事。
     */
    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
        videoView.start();
    }

    /** 横屏：占满屏幕并隐藏状态栏 */
    public void setFullScreen() {
        if (fullScreen) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            normalHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullScreen = true;
    }

    /** 竖屏：恢复原来的高度并显示状态栏 */
    public void setNormalScreen() {
        if (!fullScreen) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = normalHeight;
            setLayoutParams(lp);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullScreen = false;
    }
}
