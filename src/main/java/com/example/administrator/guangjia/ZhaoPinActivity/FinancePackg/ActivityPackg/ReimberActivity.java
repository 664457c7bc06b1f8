/*
 * Builds and submits a reimbursement form: the user enters an amount and a description, picks a
 * category and a reimbursement unit in other screens, and attaches up to three proof images, each
 * compressed with Luban and uploaded on its own. Every upload that succeeds adds one entry to
 * picStrList (the server's absolute path), one to mPaths2 and one to the thumbnail adapter (the
 * real path), so the three stay index-aligned. The submit button checks the fields against rules
 * that depend on the stored jfid and then calls present.loadPost(4). As the ReimberView, the
 * activity supplies the endpoint and the form fields through getPostUri and getMap, and gets
 * results back through addMsg and addError. The registration radio group and the category row are
 * shown only for one jfid value.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.LocationActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.GlideUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReimberActivity extends BaseActivity implements ReimberView {

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.edit_project)
    TextView editProject;
    @BindView(R.id.edit_money1)
    MaterialEditText editMoney1;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.rcv_img)
    RecyclerView recyclerview;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.text_location)
    TextView textLocation;
    @BindView(R.id.radioButton_sure)
    RadioButton radioButtonSure;
    @BindView(R.id.radioButton_nosure)
    RadioButton radioButtonNosure;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.line_project2)
    LinearLayout lineProject2;
    @BindView(R.id.line_project)
    LinearLayout lineProject;
    String tag = "二级";
    /**
     * Registration choice: 3 means nothing chosen yet, 1 means register to a project and 0 means
     * do not register. Submission rejects 3 for the "scss32440" account, and getMap turns 0 or 1
     * into the request's type.
     */
    int postion = 3;
    private QuickAdapter mAdapter;
    private ReimburIPresenter present;
    private List<String> mPaths;
    /**
     * Read once from SpUtil when the activity object is built. It is compared against fixed values
     * to decide which checks apply and whether the registration controls appear.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    /**
     * 0 counts as "no file bound" and blocks submission, except for the two jfid values exempted
     * in onClick.
     */
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    /**
     * One map shared by getMap and getMap2, which both clear and refill it, so a map handed out
     * earlier changes on the next call.
     */
    Map<String, String> map = new HashMap<>();
    String id = SpUtil.getString(this, "userId", "");
    /**
     * Reimbursement unit chosen in LocationActivity (request 101). While it is null, submission is
     * refused, and getMap reads its id.
     */
    A_koukuan.InfoBean bean;
    /**
     * Rebuilt on every submit by joining picStrList with ";" after each entry, e.g. ["a","b"]
     * gives "a;b;". No images gives "".
     */
    String picStr = "";
    String child = ""; //类别子级
    /**
     * Stays null until a category is picked. It is required only when postion is 1.
     */
    String parent;  //类别父级

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reimber);
        ButterKnife.bind(this);
        present = new ReimberPresenter(this);
        intview();
    }
    /**
     * Stays parallel to picStrList and to the adapter's items: one entry is appended to each per
     * uploaded image, and entries are removed together in the item click handler.
     */
    private List<String> mPaths2 = new ArrayList<>();
    List<String> picStrList=new ArrayList<>();
    private void intview() {
        setTitle("添加报销单","获取报销单");
        // The category row starts hidden. For jfid "scss32440" it is shown together with the radio
        // group. For any other jfid, rg keeps whatever visibility the layout gives it.
        lineProject2.setVisibility(View.GONE);
        if(jfid.equals("scss32440")) {
            rg.setVisibility(View.VISIBLE);
            lineProject2.setVisibility(View.VISIBLE);
        }

        lineProject.setVisibility(View.GONE);
        //登记选项，区分是否需要登记
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // "Register" sets postion to 1 and shows the category row so parent and child
                    // can be chosen. "Do not register" sets 0 and hides the row.
                    case R.id.radioButton_sure:
                        postion = 1;
                        Log.i(tag, "   0000  " + postion);
                        lineProject2.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioButton_nosure:
                        postion = 0;
                        Log.i(tag, "   0000 11 " + postion);
                        lineProject2.setVisibility(View.GONE);
                        break;
                }
            }
        });

        mAdapter = new QuickAdapter();
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a thumbnail deletes that image. It is removed from mPaths2 by value (the
                // adapter item is its real path), from picStrList by index and from the adapter by
                // position. Using the same position for all three relies on them being appended
                // together.
                mPaths2.remove(mAdapter.getItem(position));

                picStrList.remove(position);
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                // The add button comes back once fewer than three images remain, which mirrors the
                // cap in setAdapter.
                if (mAdapter.getItemCount() < 3) {
                    pic.setVisibility(View.VISIBLE);
                } else {
                    pic.setVisibility(View.GONE);
                }
            }
        });
    }


    @OnClick({R.id.text_type, R.id.tv_baseright, R.id.pic,R.id.text_location,
            R.id.btn_quite,R.id.line_project2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                startActivity(new Intent(this, GetExpensetListActivity.class));
                break;
            case R.id.text_type:
                // The chosen category comes back in onActivityResult with request code 100 and
                // result code 1003.
                startActivityForResult(new Intent(this, ProjectActivity.class).putExtra("type", "child"), 100);
                break;
            case R.id.text_location://报销单位
                // The chosen unit comes back with request code 101 and result code 1003.
                startActivityForResult(new Intent(this, LocationActivity.class), 101);
                break;
            case R.id.pic:
                selectPhone();
                break;
            case R.id.btn_quite:
                String dec = editDec.getText().toString();
                // Cleared before joining so that tapping submit again does not duplicate paths
                // already added.
                picStr = "";
                for (int i=0;i<picStrList.size();i++){
                    picStr=picStr+picStrList.get(i)+";";
                }

                // Checks run in order (description, bound file, images or registration choice,
                // unit), and the first one that fails shows a toast and stops the submit.
                if (TextUtils.isEmpty(dec)) {
                    ToastUtil.showToast("请填写描述");
                    return;
                }

                if (!(jfid.equals("scss31376")||jfid.equals("scss32440"))){
                    if(infolid==0){
                    ToastUtil.showToast("请绑定档案");
                        return;
                    }
                }
                // For every jfid except "scss32440", at least one image is required. For that
                // jfid, images are optional, but a registration choice is needed, and when
                // registering (postion 1) a category parent is needed too.
                if (!jfid.equals("scss32440")) {
                    if (TextUtils.isEmpty(picStr)) {
                        ToastUtil.showToast("图片不能为空");
                        return;
                    }
                } else {
                    if (postion == 3) {
                        ToastUtil.showToast("请选择登记类型");
                        return;
                    } else {
                        if (postion == 1 && TextUtils.isEmpty(parent)) {
                        ToastUtil.showToast("请选择登记项目类型");
                        return;
                        }
                    }
                }
                if(bean==null){
                    ToastUtil.showToast("请选择报销单位");
                    return;
                }
                // Repeated taps are guarded by ButtonUtils keyed on R.id.tixian. A tap inside its
                // window only shows a wait toast and posts nothing.
                if (!ButtonUtils.isFastDoubleClick(R.id.tixian)) {
                    present.loadPost(4);
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
        }

    }

    @Override
    public String getPostUri() {
        return UrlUtil.addBalanceDetail;
    }

    @Override
    public String getPicUri() {
            return UrlUtil.getReimburse;
    }

    @Override
    public Map<String, String> getMap() {
        // Money is trimmed but not parsed, so any text, including an empty string, is sent as it
        // is.
        String dec = editDec.getText().toString();
        String money = editMoney1.getText().toString().trim();
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("infoId", infolid + "");
        map.put("money", money);
        map.put("detail", dec);
        map.put("reimburseUnitId", bean.getReimburseUnitId() + "");
        // picStr is rebuilt only in the submit click, so the proof images sent are those present
        // at that tap.
        map.put("proofImg", picStr);//图片地址

        // When jfid is not "scss32440" and sf is not 5, type is "0". Otherwise type follows
        // postion: 0 sends "0", 1 sends "10" with ptype and stype from the chosen category, and
        // any other value leaves type, ptype and stype unset.
        if (!jfid.equals("scss32440") && sf != 5) {
            if (sf == 5) {
                map.put("type", "10");
                map.put("ptype", parent);
                map.put("stype", child);
            } else {
                map.put("type", "0");
            }
        } else {
            if (postion == 0) { //不登记
                map.put("type", "0");
            } else if (postion == 1) {  //登记到项目
                map.put("type", "10");
                map.put("ptype", parent);
                map.put("stype", child);
            }
        }
        return map;
    }

    @Override
    public Map<String, String> getMap2() {
        // This clears the same map getMap fills, so calling it wipes those fields as well.
        map.clear();

        return map;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    @Override
    public void addMsg(String msg, int code) {
        Log.i(tag, "mas  " + msg + "  b  " + code);
        // Code 6 closes the screen and clears the inputs and picStr. Every other code is shown to
        // the user as a toast.
        if (code == 6) {
            finish();
            editMoney1.setText("");
            editDec.setText("");
            editProject.setText("");
            picStr = "";

        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int code) {
        Log.i(tag, "msd  " + code);
    }

    @Override
    public void addError(String msg, int code) {
        ToastUtil.showToast(msg);
    }

    private void selectPhone() {
        // Opens the Matisse picker for a single item with camera capture through the app's file
        // provider, and the result comes back under request code 11. Only image MIME types are
        // offered, and onActivityResult still rejects paths ending in ".mp4".
        Matisse.from(ReimberActivity.this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && requestCode == 11) {
            // A null intent means nothing was picked. Only the first path is used, since
            // maxSelectable is 1.
            if (data == null) {
                ToastUtil.showToast("请重新选择图片");
                return;
            }
            mPaths=Matisse.obtainPathResult(data);
            if(mPaths.get(0).toString().endsWith(".mp4")){
                ToastUtil.showToast("抱歉只能选择图片");
                return;
            }
            upHead(mPaths.get(0).toString());
            Log.i(tag, "    " + mPaths.size());
        }
        // Both the category screen (100) and the unit screen (101) answer with result code 1003.
        // The category screen's extras carry "parent" and "child" strings, and the unit screen's
        // carry a Serializable "location".
        if (resultCode == 1003) {
            Bundle bundle = data.getExtras();
            if (requestCode == 100) {//弹窗项目类型
                parent=data.getExtras().getString("parent");
                child= data.getExtras().getString("child");
                // The label joins both levels, e.g. parent "A" and child "B" show "A-B".
                textType.setText(parent + "-" + child);
                Log.i(tag, "--" + child+"000  "+child);
            }else if(requestCode==101){//报销单位
                bean= (A_koukuan.InfoBean) bundle.getSerializable("location");
                textLocation.setText(bean.getUnitName());
            }
        }
    }

    /**
     * 鲁班压缩缓存照片
     */
    private void upHead(String path) {
        // Compresses the picked image into getPath(). Images of 100 KB or less, empty paths and
        // GIFs, which the filter excludes, are not compressed. onSuccess starts the upload, and
        // onError asks the user to pick again, so a failed compression uploads nothing.
        Luban.with(this)
                .load(path)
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
                        ToastUtil.showToast("请重新选择图片");
                    }
                }).launch();
    }

    private String getPath() {
        // Luban/image under the external storage root. mkdirs returns false when the folder
        // already exists, and the path, with its trailing slash, is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    private void uploadCard(File file, int type) {
        showProgressDialog("正在加载");

        // Multipart POST to UrlUtil.uphead1 carrying the user's credentials and the compressed
        // file as "file". The reply is parsed with Gson into A_pic.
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
                Gson gson = new Gson();
                A_pic bean = gson.fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                // Code 1 records the absolute path in picStrList and the real path in mPaths2, and
                // adds the real path to the thumbnail grid, keeping the three lists aligned.
                if (bean.getCode() == 1) {
                    picStrList.add(bean.getAbsolutePath());
                    mPaths2.add(bean.getRealPath());
                    setAdapter(bean.getRealPath());
                    dismissProgressDialog();
                    ToastUtil.showToast("上传图片成功");

                } else {
                    // Any other code resets the add button's image and asks the user to upload
                    // again, and nothing is added to the lists.
                    pic.setImageResource(R.drawable.sh_pic);
                    dismissProgressDialog();
                    ToastUtil.showToast(msg + "请重新上传此图片");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    private void setAdapter(String realPath) {
        mAdapter.addData(realPath);
        // Hides the add button once three images are shown. For example, after the third upload
        // getItemCount() is 3, so the button is GONE.
        if (mAdapter.getItemCount() >= 3) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Thumbnail grid of three columns. Each item is an image's real path, loaded with GlideUtil
     * into the row's head view, with me_3 also passed.
     */
    public class QuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_laobang2);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            Log.i(tag, "item  " + item);
            ImageView iv_head = viewHolder.getView(R.id.head);
            GlideUtil.GlideImage(item, iv_head, R.drawable.me_3);
        }

    }
}
