/*
 * Base OkHttpClientManager callback that shows a loading dialog while a request runs. onBefore
 * shows the dialog, onAfter dismisses it, and onError shows a fixed network-problem toast.
 * Subclasses supply the response handling.
 */
package com.example.administrator.guangjia.tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UIUtils;
import com.squareup.okhttp.Request;

/**
 * 实现界面加载的正在加载进度
 */

public abstract class SunlandResult<T> extends OkHttpClientManager.ResultCallback<T> {
	/**
	 * Built once in the constructor from the activity passed in, using the common loading layout,
	 * and centered in its window.
	 */
	private Dialog dialog;

	/**
	 * 这个界面传进来一个Activity
	 * @param activity
	 */
	public SunlandResult(Activity activity)
	{
		//初始化（layout也就是是自定义的加载布局）
		dialog = UIUtils.getProcessDialog(
				activity, R.layout.common_loading_progress);
		
		//获取对话框所在窗口
		Window dialogWindow = dialog.getWindow();
		//获取窗口的参数
		dialogWindow.getAttributes(); 
		//设置显示的位置为居中
		dialogWindow.setGravity(17);
	}

	/**
	 * 关闭对话框
	 */
	@Override
	public void onAfter() {
		super.onAfter();
		if(dialog!=null){
			dialog.dismiss();
		}

	}

	/**
	 * 出现异常
	 * @param request
	 * @param e
	 */
	@Override
	public void onError(Request request, Exception e) {
		// The same message is shown for every failure; neither the request nor the exception is
		// inspected.
		ToastUtil.showToast("当前网络不给力，请检查网络！");
	}

	/**
	 * 打开对话框
	 * @param request
	 */
	@Override
	public void onBefore(Request request) {
		super.onBefore(request);
		if(dialog!=null){
			dialog.show();
		}
	}
	
	

}
