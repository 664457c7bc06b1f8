/*
 * Shows the signed-in user's performance records as a paged list fetched from the server and
 * filtered by a review status picked from the title dialog. getData posts the filter, page and
 * page size, and tags each request with a sequence number so late replies from older requests are
 * dropped. On code 1 the JSON array goes to the Handler, which parses it with Gson and updates the
 * paging flags. The Handler then either rebuilds the adapter for a first page or appends rows.
 * Scrolling to the last row loads the next page, while pull-to-refresh and a status change restart
 * from page 1. A confirmed long press deletes one record through a second HTTP client and removes
 * it locally on success.
 */
package com.example.administrator.guangjia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.YejidsInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//业绩管理
public class AchieveManageActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private LoadMoreListView lv_income;
	private TextView tv_basetitle;
	private View nodata;
	private String ssword = "";
	/**
	 * Labels shown in the status dialog; itemssex1 holds the matching request codes at the same
	 * index, so both arrays must keep the same length and order.
	 */
	final String[] itemssex = { "待审核", "已审核", "未通过" };
	/**
	 * Sent as the "status" parameter, chosen by idsex; for example idsex 1 shows "已审核" and sends
	 * "verified".
	 */
	final String[] itemssex1 = { "verify", "verified", "notverify" };
	/**
	 * Index into both status arrays, starting at 0 so the first load asks for "verify"; it is set
	 * from the dialog's selected position.
	 */
	private int idsex = 0;
	// 下拉刷新界面
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Set at the start of every request and cleared once the reply has been handled or failed; the
	 * scroll listener will not start another page while it is true.
	 */
	private boolean isLoading;
	private int rows = 20;
	/**
	 * Next page to request; it advances only after a full page of rows arrives.
	 */
	private int page = 1;
	/**
	 * When true, the next handled reply replaces the whole list and rebuilds the adapter instead
	 * of appending.
	 */
	private boolean isFirstLoading = true;
	/**
	 * Cleared when a page returns fewer than rows items, which stops further scroll-triggered
	 * loads until a refresh or status change resets it.
	 */
	private boolean hasMoreData = true;
	/**
	 * Incremented by every getData call; callbacks and the Handler compare their captured value
	 * against it and ignore replies from superseded requests.
	 */
	private int requestSeq = 0;

	private List<YejidsInfo.InfoBean> adapterList = new ArrayList<>();
	private CommonAdapter adapter;
	SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiyeds);
		initView();
		getData();
	}

	//初始化控件
	public void initView() {

		View iv_baseleft = findViewById(R.id.iv_baseleft);
		iv_baseleft.setOnClickListener(this);

		View tv_baseright = findViewById(R.id.tv_baseright);
		tv_baseright.setOnClickListener(this);

		View tv_baseright1 = findViewById(R.id.tv_baseright1);
		tv_baseright1.setOnClickListener(this);

		tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
		tv_basetitle.setOnClickListener(this);

		// The right-hand member button stays visible only when the stored "shenfeng" value is not
		// 1, and 1 is also the default when nothing is stored.
		int sf = SpUtil.getInt(this, "shenfeng", 1);

		if (sf == 1) {
			tv_baseright1.setVisibility(View.GONE);
		}
		nodata = findViewById(R.id.nodata);
		lv_income = (LoadMoreListView) findViewById(R.id.lv);
		lv_income.setOnItemClickListener(this);
		lv_income.setOnItemLongClickListener(this);
		lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Acts only when scrolling stops on a non-empty list, so an empty list never
				// triggers a next-page request.
				if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState && lv_income.getCount() != 0) {
					int lasPos = view.getLastVisiblePosition();

					//没有加载更多 并且滑动到了最后一个ITEM 那么去请求更多数据
					if(hasMoreData && !isLoading && lasPos == lv_income.getCount()-1){
						lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
						//请求加载更多数据
						getData();
					}
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		swipeRefreshLayout
				.setColorSchemeResources(R.color.holo_blue_bright,
						R.color.holo_green_light, R.color.holo_orange_light,
						R.color.holo_red_light);
		//设置刷新监听
		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						//重新重置参数, 即可请求最新的数据
						page = 1;
						isFirstLoading = true;
						hasMoreData = true;
						getData();
					}
				});

	}

	//获取自助看诊过的
	private void getData() {
		isLoading = true;
		// The sequence number is captured before the request is sent, so each callback knows which
		// request it belongs to.
		final int seq = ++requestSeq;
		String status = itemssex1[idsex];
		Log.d("statusstatusstatus", status);

		String id = SpUtil.getString(this, "userId", "");
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		params.addBodyParameter("deviceToken", device_token);
		params.addBodyParameter("deviceType", "android");
		params.addBodyParameter("userId", id);
		params.addBodyParameter("verCode", UrlUtil.code);
		params.addBodyParameter("condition", ssword);
		params.addBodyParameter("status", status);
		// page and rows are sent as strings; page starts at 1.
		params.addBodyParameter("page", "" + page);
		params.addBodyParameter("rows", "" + rows);
		http.send(
				HttpRequest.HttpMethod.POST,
				UrlUtil.getSelfTreat,

				params, new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException e, String s) {
						// A stale failure must not clear isLoading or hide spinners that belong to
						// a newer request.
						if (seq != requestSeq) {
							return;
						}
							isLoading = false;
						lv_income.footLoadingLayout.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshing(false);
						ToastUtil.showToast("网络偷懒了");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.i("业绩管理业绩管理", responseInfo.result.toString());
						if (seq != requestSeq) {
							return;
						}
						lv_income.footLoadingLayout.setVisibility(View.GONE);
						swipeRefreshLayout.setRefreshing(false);
						try {
							JSONObject jsonObj = new JSONObject(responseInfo.result
									.toString());
							int code = jsonObj.getInt("code");
							String msg = jsonObj.getString("msg");
							// Only code 1 hands data on; isLoading stays true until the Handler
							// finishes, which blocks duplicate page loads meanwhile.
							if (code == 1) {
								JSONArray info = jsonObj.getJSONArray("info");
								// The sequence number travels in arg1 so the Handler can recheck
								// it on the main thread.
								handler.obtainMessage(100, seq, 0, info)
										.sendToTarget();
							} else {
								ToastUtil.showToast(msg);
									isLoading = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							isLoading = false;
							ToastUtil.showToast("网络偷懒了");
						}
					}
				});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 100:
					// Checked again because a newer request may have started after this message
					// was posted.
					if (msg.arg1 != requestSeq) {
						break;
					}
					JSONArray data = (JSONArray) msg.obj;
					List<YejidsInfo.InfoBean>  mDataList = new Gson().fromJson(data.toString(),
							new TypeToken<List<YejidsInfo.InfoBean>>() {
							}.getType());
					Log.d("业绩管理大小业绩管理大小", "" + mDataList.size());
					// With rows 20, a reply of 20 items moves page from 1 to 2, while a reply of 7
					// keeps page at 1 and sets hasMoreData to false.
					if (mDataList.size() >= rows) {
						page++;
					} else {
						hasMoreData = false;
					}
					// A first-page reply clears the old rows before adding the new ones, so a
					// refresh or status change never mixes in results from the previous filter.
					if (isFirstLoading) {
						isFirstLoading = false;
						adapterList.clear();
						adapterList.addAll(mDataList);
						initData();
					} else {
						adapter.addData(mDataList);
					}
					// isLoading is cleared only here, in onFailure, on a non-1 code, or on a
					// JSONException in onSuccess.
					isLoading = false;
					break;

			}
		}
	};

	public void initData() {
		// The adapter wraps adapterList itself, so later removals from that list show up after
		// notifyDataSetChanged.
		adapter = new CommonAdapter<YejidsInfo.InfoBean>(this,adapterList,R.layout.item_yjds) {
			@Override
			public void convert(ViewHolder helper, YejidsInfo.InfoBean item, int position) {
				helper.setText(R.id.name, item.getPatientName());

				// createTime is read as epoch milliseconds in a string; Long.parseLong throws if
				// the value is not numeric.
				helper.setText(R.id.time,
						dateFormater.format(new Date(Long.parseLong(item.getCreateTime()))));

				helper.setText(R.id.price,item.getPaidMoney()+"");
				ImageView head = helper.getView(R.id.head);
				// The fade-in animation is loaded and started on every bind, including when a row
				// view is reused.
				Animation mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.image_in);
				head.startAnimation(mAnimation);
				GlideUtil.GlideImageForYuan(item.getHeadImage(), head,
						R.drawable.oa9,90);
			}
		};
		lv_income.setAdapter(adapter);
		// The empty view is updated when the adapter is rebuilt, i.e. on a first-page load, and
		// when a delete empties the list; appending rows does not change it.
		if (adapterList.size() > 0) {
			nodata.setVisibility(View.GONE);
		} else {
			nodata.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_basetitle:
				dialogShow(tv_basetitle, itemssex);
				break;

			case R.id.iv_baseleft:
				finish();
				break;

			case R.id.tv_baseright:
				Intent intenttj = new Intent(this, YejixinxiActiviy.class);
				startActivity(intenttj);
				break;
			case R.id.tv_baseright1:
				Intent intenttj1 = new Intent(this, MemberAchieveActivity.class);
				startActivity(intenttj1);
				break;
		}
	}

	private void dialogShow(final TextView view, final String[] items) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				AchieveManageActivity.this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				view.setText(items[which]);
				// The selected position becomes the new status index, and the paging state is
				// reset so the new filter loads from page 1 into a fresh list.
				idsex = which;
				//重置数据

				page = 1;
				isFirstLoading = true;
				hasMoreData = true;
				getData();
			}
		});
		builder.create().show();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (adapterList != null ) {
			// The click position is used directly as the index into adapterList.
			YejidsInfo.InfoBean bean = adapterList.get(position);
			Intent intent = new Intent();
			intent.setClass(this, Gerenyeji.class);
			intent.putExtra("yejiid", "" + bean.getRecordId());
			startActivity(intent);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (adapterList != null ) {
			final YejidsInfo.InfoBean bean = adapterList
					.get(position);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this);

			builder.setTitle("友情提示");
			builder.setMessage("你确定要删除这条业绩吗？");

			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
											int which) {
							// The bean is captured when the dialog opens, so the confirm button
							// deletes that record even if the list changes before it is pressed.
							delData(bean);
						}
					});
			builder.show();
		}
		// Returning true consumes the long press, so a normal item click is not also delivered.
		return true;
	}

	//删除业绩
	public void delData(final YejidsInfo.InfoBean bean) {
		String id = SpUtil.getString(this, "userId", "");
		OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("verCode", UrlUtil.code);
		OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("deviceToken",device_token);
		OkHttpClientManager.Param param3 = new OkHttpClientManager.Param("deviceType","android");
		// The record is identified to the server only by its recordId, sent as a string.
		OkHttpClientManager.Param param4 = new OkHttpClientManager.Param("recordId", bean.getRecordId() + "");
		OkHttpClientManager.Param param5 = new OkHttpClientManager.Param("userId", id);
		OkHttpClientManager.postAsyn(
				UrlUtil.delyeji,
				new OkHttpClientManager.Param[] { param1, param2,param3,param4, param5 }, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

					// A failed delete leaves the row in place and shows a message.
					@Override
					public void onError(Request request, Exception e) {
						ToastUtil.showToast("网络偷懒了");
					}

					@Override
					public void onResponse(GetCodeInfo response) {
						if (response.getCode() == 1) {
							// The local row is removed only after the server answers with code 1;
							// removal goes through List.remove, so it matches by equals.
							adapterList.remove(bean);
							adapter.notifyDataSetChanged();
							if (adapterList.isEmpty()) {
								nodata.setVisibility(View.VISIBLE);
							}
						} else {
							ToastUtil.showToast(response.getMsg());
						}
					}
				});
	}
}
