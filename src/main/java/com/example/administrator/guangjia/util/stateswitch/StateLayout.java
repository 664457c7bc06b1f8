package com.example.administrator.guangjia.util.stateswitch;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;

/**
 * 状态切换布局：在内容、加载中、空数据、出错几种状态之间切换。
 * 空数据和出错的视图各带一个刷新按钮（R.id.btn_status_layout_empty_refresh /
 * R.id.btn_status_layout_error_refresh），页面用 findViewById 找到它们自己设置点击。
 * 子 View（布局里写在它里面的）就是内容，只在 CONTENT 状态下显示。
 */
public class StateLayout extends FrameLayout {

    public enum State {
        /** 显示内容 */
        CONTENT,
        /** 加载中 */
        ING,
        /** 没有数据 */
        EMPTY,
        /** 出错 */
        ERROR
    }

    private static final EmptyCreator DEFAULT_EMPTY = new EmptyCreator() {
        @NonNull
        @Override
        public StateEmptyInterface createStateEmpty(@NonNull Context context, @NonNull StateLayout stateLayout) {
            return new DefaultState(context, stateLayout, R.layout.state_layout_empty);
        }
    };
    private static final ErrorCreator DEFAULT_ERROR = new ErrorCreator() {
        @NonNull
        @Override
        public StateErrorInterface createStateError(@NonNull Context context, @NonNull StateLayout stateLayout) {
            return new DefaultState(context, stateLayout, R.layout.state_layout_error);
        }
    };
    private static final IngCreator DEFAULT_ING = new IngCreator() {
        @NonNull
        @Override
        public StateIngInterface createStateIng(@NonNull Context context, @NonNull StateLayout stateLayout) {
            return new DefaultState(context, stateLayout, R.layout.state_layout_ing);
        }
    };

    private final StateEmptyInterface mEmpty;
    private final StateErrorInterface mError;
    private final StateIngInterface mIng;
    private State mState = State.CONTENT;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmpty = DEFAULT_EMPTY.createStateEmpty(context, this);
        mError = DEFAULT_ERROR.createStateError(context, this);
        mIng = DEFAULT_ING.createStateIng(context, this);
        addView(mEmpty.getView());
        addView(mError.getView());
        addView(mIng.getView());
        showViews();
    }

    /**
     * 切换到指定状态
     */
    public void switchState(State state) {
        mState = state;
        showViews();
    }

    private void showViews() {
        View empty = mEmpty.getView();
        View error = mError.getView();
        View ing = mIng.getView();
        mEmpty.visible(mState == State.EMPTY);
        mError.visible(mState == State.ERROR);
        mIng.visible(mState == State.ING);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != empty && child != error && child != ing) {
                child.setVisibility(mState == State.CONTENT ? VISIBLE : GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // children from the layout file are the content
        showViews();
    }

    /**
     * 默认的状态视图：一个布局，里面有提示文字（R.id.tv_status_layout_prompt），
     * 空数据/出错布局另有刷新按钮。
     */
    private static final class DefaultState implements StateEmptyInterface, StateErrorInterface, StateIngInterface {

        private final View mView;
        private final TextView mPrompt;

        DefaultState(Context context, StateLayout parent, int layoutId) {
            mView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            mPrompt = (TextView) mView.findViewById(R.id.tv_status_layout_prompt);
        }

        @Override
        public void setPromptMessage(String message) {
            mPrompt.setText(message);
        }

        @Override
        public void setOnRetryListener(final StateEmptyInterface.OnRetryListener listener) {
            setRetry(R.id.btn_status_layout_empty_refresh, listener == null ? null : new Runnable() {
                @Override
                public void run() {
                    listener.onRetry();
                }
            });
        }

        @Override
        public void setOnRetryListener(final StateErrorInterface.OnRetryListener listener) {
            setRetry(R.id.btn_status_layout_error_refresh, listener == null ? null : new Runnable() {
                @Override
                public void run() {
                    listener.onRetry();
                }
            });
        }

        private void setRetry(int buttonId, final Runnable retry) {
            View button = mView.findViewById(buttonId);
            if (button != null) {
                button.setOnClickListener(retry == null ? null : new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry.run();
                    }
                });
            }
        }

        @Override
        public void visible(boolean visible) {
            mView.setVisibility(visible ? VISIBLE : GONE);
        }

        @NonNull
        @Override
        public View getView() {
            return mView;
        }
    }
}
