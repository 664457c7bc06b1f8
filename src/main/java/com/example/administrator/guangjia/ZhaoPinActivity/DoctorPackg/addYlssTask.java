/*
 * Screen that either creates a new task or assigns an already chosen task to a team with a start
 * and end time; the inherited sf value and the stored ylssTeamId decide which. Images are picked
 * one at a time with Matisse, compressed with Luban, uploaded with xUtils, and each successful
 * upload is appended together to picStrList, mPaths2 and the grid adapter. The submit button goes
 * to postData or ManagerData, which both fill the shared map and post through OkGoUtil to the
 * single onSuccess/onFail pair. ManagerData reads the task returned from taskListActivity under
 * request code 102, so a task has to be chosen before submitting in team mode.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.IntentUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class addYlssTask extends BaseActivity implements HttpCallback {
    /**
     * Stays empty until a radio button is checked; postData refuses to submit while it is empty.
     */
    String taskType = "";
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.edit_team)
    MaterialEditText editTeam;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.rcv_img)
    RecyclerView recyclerview;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.line_group2)
    RadioGroup lineGroup2;
    @BindView(R.id.edit_num)
    MaterialEditText editNum;
    @BindView(R.id.line_boss)
    LinearLayout lineBoss;
    @BindView(R.id.text_task)
    TextView textTask;
    @BindView(R.id.text_starttime)
    TextView textStarttime;
    @BindView(R.id.text_endtime)
    TextView textEndtime;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.radiobutn_lj)
    RadioButton radiobutnLj;
    @BindView(R.id.radiobutn_sq)
    RadioButton radiobutnSq;
    @BindView(R.id.radiobutn_tx)
    RadioButton radiobutnTx;
    //被管理的任务信息
    A_taskList.InfoBean bean;
    /**
     * Holds the realPath of every uploaded image in the same order as the adapter items.
     */
    private List<String> mPaths2 = new ArrayList<String>();
    /**
     * Latest Matisse result; only its first entry is ever read.
     */
    private List<String> mPaths;

    private QuickAdapter mAdapter;

    /**
     * Nonzero selects the team-assignment branch in intview and onClick; 0 is the default when the
     * key is absent.
     */
    int ylssTeamId = SpUtil.getInt(this, "ylssTeamId", 0);
    String id = SpUtil.getString(this, "userId", "");
    /**
     * Shared by both submit methods and cleared before each fill.
     */
    Map<String, String> map = new HashMap<String, String>();
    String picStr = "";
    String tag = "添加";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtask);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        if (sf == 3) {
            setTitle("添加任务", "任务列表");
        } else if (ylssTeamId != 0) {
            setTitle("组员留信息" + "组员留信息" + "设置任务", "任务列表");
        }

        pic.setVisibility(View.GONE);
        // Team mode shows the start/end time row and hides lineBoss.
        if (ylssTeamId != 0) {
            lineTime.setVisibility(View.VISIBLE);
            lineBoss.setVisibility(View.GONE);
        }

        //recycleview
        mAdapter = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Three columns, so the nine-image cap fills at most three rows.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(mAdapter);
        //删除图片
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // picStrList, mPaths2 and the adapter are appended together on each upload, so
                // position in one matches position in the others. mPaths2 is removed by value,
                // meaning the first equal path goes, while the other two are removed by position.
                mPaths2.remove(mAdapter.getItem(position));
                picStrList.remove(position);
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                // Removing an item always leaves fewer than nine, so the picker icon is shown
                // again.
                if (mAdapter.getItemCount() < 9) {
                    pic.setVisibility(View.VISIBLE);
                } else {
                    pic.setVisibility(View.GONE);
                }
            }
        });

        //cheaked
        lineGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps each radio id to the type string sent as taskType; an unmatched id leaves
                // the previous value.
                switch (i) {
                    case R.id.radiobutn_lj:
                        taskType = "link";
                        break;
                    case R.id.radiobutn_sq:
                        taskType = "social";
                        break;
                    case R.id.radiobutn_tx:
                        taskType = "commun";
                        break;
                }
            }
        });
    }


    /**
     * Validates in order task name, count, then type, stopping at the first empty one with a
     * toast. It then posts under request code 0. The count is only checked for emptiness, not
     * parsed as a number.
     */
    private void postData() {
        //发布自己的悬赏任务
        String taskName = editTeam.getText().toString().trim();
        if (TextUtils.isEmpty(taskName)) {
            ToastUtil.showToast("任务名不能为空");
            return;
        }
        String num = editNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showToast("数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(taskType)) {
            ToastUtil.showToast("任务类型不能为空");
            return;
        }
        for (int i = 0; i < picStrList.size(); i++) {
            picStr = picStr + picStrList.get(i) + ";";
        }

        String dec = editDec.getText().toString();
        // Clearing drops keys such as teamId or starTime left by an earlier ManagerData call.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("taskName", taskName);
        map.put("taskRemark", dec);
        map.put("taskNum", num);
        map.put("taskType", taskType);
        // The dialog is closed in onSuccess or onFail.
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(0, UrlUtil.addTask, map, this);
    }

    /**
     * Requires both time labels to be filled, compares the raw picker values, then posts the
     * assignment under request code 1.
     */
    private void ManagerData() {
        String sTime = textStarttime.getText().toString().trim();
        if (sTime == null || sTime.equals("") || sTime.equals("null")) {
            ToastUtil.showToast("起始时间不能为空");
            return;
        }
        String eTime = textEndtime.getText().toString().trim();
        if (eTime == null || eTime.equals("") || eTime.equals("null")) {
            ToastUtil.showToast("结束时间不能为空");
            return;
        }
        // Hours are compared first, then minutes only when the hours match. Start 09:30 with end
        // 09:15 fails on minutes, end 08:59 fails on hours, and equal times pass.
        if (endHour >= startHour) {
            if (endHour == startHour && endMin < startMin) {
                ToastUtil.showToast("结束时间不能早于开始时间");
                return;
            }
        } else {
            ToastUtil.showToast("结束时间不能早于开始时间");
            return;
        }
        if (bean == null) {
            ToastUtil.showToast("请先选择任务");
            return;
        }
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("starTime", sTime);
        map.put("teamId", ylssTeamId + "");
        map.put("endTime", eTime);
        // bean is the task returned by taskListActivity under request code 102.
        map.put("taskId", bean.getTaskId() + "");
        // teamTaskId is sent only when the chosen task carries a nonzero value; otherwise the key
        // is absent.
        if (bean.getTeamTaskId() != 0) {
            map.put("teamTaskId", bean.getTeamTaskId() + "");
        }
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.mgaddTask, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "requestCode  " + requestCode + "json  " + json);
        dismissProgressDialog();
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }

    /**
     * One calendar backs both time pickers, so each dialog opens at the last time picked in
     * either.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * 24-hour format, so 9:05 becomes "09:05", the text sent as starTime/endTime.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Raw picker values kept for the ordering check in ManagerData; the labels are used only for
     * sending.
     */
    private int startHour, startMin, endHour, endMin;
    /**
     * Holds the absolute path returned by each upload, index-aligned with mPaths2 and the adapter.
     */
    List<String> picStrList = new ArrayList<String>();

    @OnClick({R.id.btn_quite, R.id.pic, R.id.text_starttime, R.id.text_endtime, R.id.tv_baseright, R.id.text_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // ButtonUtils.isFastDoubleClick gates repeated taps per button id, and a blocked
                // tap only shows a toast.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    if (sf == 3) {
                        postData();
                    } else if (ylssTeamId != 0) {
                        ManagerData();
                    }
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.pic:
                // maxSelectable(1) means each round adds one image. The result comes back under
                // request code 11, and capture uses the app's file provider authority.
                Matisse.from(this)
                        .choose(MimeType.ofAll())
                        .countable(false)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                        .maxSelectable(1)
                        .theme(R.style.Matisse_Zhihu)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(11);
                Log.i(tag, "开始调用  ");
                break;
            case R.id.tv_baseright:
                // Opens the task list without expecting a result.
                IntentUtil.overlay(this, taskListActivity.class);
                break;
            case R.id.text_task:
                // The "filter" extra asks the list for a selection, returned under code 102.
                startActivityForResult(new Intent(this, taskListActivity.class).putExtra("type", "filter"), 102);
                break;
            case R.id.text_starttime:
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                        // The shared calendar is set first so sdf formats the chosen time and the
                        // next dialog starts from it.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minutes);
                        startHour = hour;
                        startMin = minutes;
                        textStarttime.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog2.show();
                break;
            case R.id.text_endtime:
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minutes) {
                        // Same as the start picker, but it records the end fields.
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minutes);
                        endHour = hour;
                        endMin = minutes;
                        textEndtime.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog1.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the Matisse picker result.
        if (requestCode == 11 && requestCode == 11) {
            // Null data means nothing was returned, so the user is asked to choose again.
            if (data == null) {
                ToastUtil.showToast("请重新选择图片");
                return;
            }
            mPaths = Matisse.obtainPathResult(data);
            // MimeType.ofAll lets videos through, so a path ending in .mp4 is rejected here; only
            // the first path is checked.
            if (mPaths.get(0).toString().endsWith(".mp4")) {
                ToastUtil.showToast("抱歉只能选择图片");

                return;
            }
            upHead(mPaths.get(0).toString());
            Log.i(tag, "    " + mPaths.size());
        }
        // Other results are read only when the called screen reported RESULT_OK.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 102:
                    // Stores the selected task for ManagerData and shows its name.
                    bean = (A_taskList.InfoBean) bundle.getSerializable("taskBean");
                    textTask.setText(bean.getTaskName());
                    Log.i(tag, "  changeName  " + bean.getTaskName());
                    break;
            }
        }
    }

    /**
     * Luban leaves files under 100 KB uncompressed, writes its output into getPath, and skips GIFs
     * and empty paths through the filter. Each result in onSuccess goes straight to uploadCard.
     * Compression errors show a toast asking the user to choose the image again.
     */
    private void upHead(String pathimg) {
        Luban.with(this)
                .load(pathimg)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(tag, "---" + file.getAbsolutePath());
                        file.getParentFile().mkdirs();
                        showProgressDialog("正在加载");
                        uploadCard(file, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    private String getPath() {
        // Output folder under external storage root, e.g. "/storage/emulated/0/Luban/image/".
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";

        File file = new File(path);
        // mkdirs returns false when the folder already exists, so its result is ignored and the
        // path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Sends the compressed file as a multipart POST along with the same identity fields the other
     * requests use.
     */
    private void uploadCard(File file, int type) {
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                // On code 1 the absolute path, the real path and the adapter item are added in one
                // step, keeping the three lists aligned for deletion. On failure the picker icon
                // is reset to its default drawable.
                if (bean.getCode() == 1) {
                    picStrList.add(bean.getAbsolutePath());
                    mPaths2.add(bean.getRealPath());
                    setAdapter(bean.getRealPath());
                    dismissProgressDialog();
                    ToastUtil.showToast("上传图片成功");
                } else {
                    dismissProgressDialog();
                    pic.setImageResource(R.drawable.sh_pic);
                    ToastUtil.showToast(msg + "请重新上传此图片");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failure only toasts and closes the progress dialog; nothing is added to
                // the lists.
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Hides the picker icon once nine images are shown, so no tenth can be chosen.
     */
    private void setAdapter(String realPath) {
        mAdapter.addData(realPath);
        if (mAdapter.getItemCount() >= 9) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Labels whose index 0, 1 and 2 dialogShow maps to postData, ManagerData and dismiss.
     */
    private String[] itemsyixiang = {"修改任务", "设置任务", "取消"};

    /**
     * Routes the tapped item index to a submit method; any other index does nothing.
     */
    private void dialogShow(String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        postData();
                        break;
                    case 1:
                        ManagerData();
                        break;
                    case 2:
                        dialogInterface.dismiss();
                        break;
                }
            }
        });
        builder.create().show();

    }

    /**
     * Grid items are realPath strings from the upload response.
     */
    public class QuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_laobang2);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            Log.i(tag, "item  " + item);
            ImageView iv_head = (ImageView) viewHolder.getView(R.id.head);
            // Loads the path into R.id.head, passing R.drawable.me_3 to GlideUtil along with it.
            GlideUtil.GlideImage(item, iv_head, R.drawable.me_3);
        }
    }
}
