/*
 * Lets the user edit one medicine-dispensing invoice and send the changes to the server. onCreate
 * reads a MedInvoiceDetailBean from the intent and wires two radio groups that set fen and fen2.
 * It then calls getDate, which fills the edit-text hints from the bean and shows only the sections
 * whose medicine list is non-empty. Pressing btn_login calls intview, which reads every edit text
 * and builds a form POST whose powder keys depend on fen and fen2. When the server answers code 1
 * it opens MedInvoiceActivity and closes this screen.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMedic extends BaseActivity {

    @BindView(R.id.fen_m)
    RadioButton fenM;
    @BindView(R.id.fen_d)
    RadioButton fenD;
    @BindView(R.id.radiogroup_fentype)
    RadioGroup radiogroupFentype;
    @BindView(R.id.radio_fenz)
    RadioButton radioFenz;
    @BindView(R.id.radio_fend)
    RadioButton radioFend;
    @BindView(R.id.radiogroup_fen)
    RadioGroup radiogroupFen;
    @BindView(R.id.line_fenji)
    LinearLayout lineFenji;
    @BindView(R.id.line_fj)
    LinearLayout lineFj;
    @BindView(R.id.wfen_m)
    RadioButton wfenM;
    @BindView(R.id.wfen_d)
    RadioButton wfenD;
    @BindView(R.id.radiogroup_wfentype)
    RadioGroup radiogroupWfentype;
    @BindView(R.id.radio_waiz)
    RadioButton radioWaiz;
    @BindView(R.id.radio_waib)
    RadioButton radioWaib;
    @BindView(R.id.radio_waid)
    RadioButton radioWaid;
    @BindView(R.id.radiogroup_wai)
    RadioGroup radiogroupWai;
    @BindView(R.id.line_waifenji)
    LinearLayout lineWaifenji;
    @BindView(R.id.line_wfj)
    LinearLayout lineWfj;
    @BindView(R.id.ed_cao_type)
    EditText edCaoType;
    @BindView(R.id.line_cao)
    LinearLayout lineCao;
    @BindView(R.id.ed_tang_fu)
    EditText edTangFu;
    @BindView(R.id.ed_tang_type)
    EditText edTangType;
    @BindView(R.id.ed_tang_ml)
    EditText edTangMl;
    @BindView(R.id.line_tang)
    LinearLayout lineTang;
    @BindView(R.id.line_t)
    LinearLayout lineT;
    @BindView(R.id.ed_z_he)
    EditText edZHe;
    @BindView(R.id.line_z)
    LinearLayout lineZ;
    @BindView(R.id.payment)
    EditText payment;
    @BindView(R.id.line_pay)
    LinearLayout linePay;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.wfenji_num)
    EditText wfNum;
    @BindView(R.id.fenji_num)
    EditText fjNum;

    /**
     * Set once in onCreate from the "MedicineBean" extra. getDate reads it for hints and section
     * visibility, and intview reads it for invoiceId. Every getter is called without a null check,
     * so the extra must be present.
     */
    MedInvoiceDetailBean medInvoiceBean;


    /**
     * Set to 0 when radioFenz is checked and 1 when radioFend is checked. Because it starts at 0,
     * intview sends powderNum when the user never touches radiogroupFen.
     */
    int fen = 0;
    /**
     * Set to 0 only for radioWaiz; any other checked id in radiogroupWai, such as radioWaib or
     * radioWaid, gives 1. It starts at 0, so outPowderPackage is sent by default.
     */
    int fen2 = 0;
    int fenType = 0;
    int wfenType = 0;

    /**
     * getDate copies these from the edit texts before the user can type. intview declares locals
     * with the same names, which shadow these fields, so the request always uses the text present
     * at click time.
     */
    String fenNum;
    String wfenNum;

    String fengB;//分剂包
    String wfenB;//外分剂包
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemedic);
        ButterKnife.bind(this);
        // The caller must put a MedInvoiceDetailBean under the key "MedicineBean". With a missing
        // extra the cast yields null, and getDate then throws on its first getter call.
        medInvoiceBean = (MedInvoiceDetailBean) getIntent().getSerializableExtra("MedicineBean");


        // Only the two known ids change fen. Any other id, including -1 when the check is cleared,
        // leaves the last value in place.
        radiogroupFen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == radioFenz.getId()) {
                    fen = 0;
                } else if (i == radioFend.getId()) {
                    fen = 1;
                }
            }
        });
        // Unlike the listener above, the else branch catches every id other than radioWaiz. This
        // includes -1 from a cleared check, which therefore also selects outPowderBag.
        radiogroupWai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == radioWaiz.getId()) {
                    fen2 = 0;
                } else {
                    fen2 = 1;
                }
            }
        });
        // Runs after the listeners are wired and the bean is read, because it dereferences
        // medInvoiceBean straight away.
        getDate();

    }

    private void getDate() {
        setTitle("修改发药", "");

        // TextUtils.isEmpty is true for both null and "", so the bag value is preferred and the
        // package value is the fallback. For example, an outPowderBag of "" and an
        // outPowderPackage of "3" give the hint "3".
        if (!TextUtils.isEmpty(medInvoiceBean.getOutPowderBag())) {
            wfNum.setHint(medInvoiceBean.getOutPowderBag());
        } else {
            wfNum.setHint(medInvoiceBean.getOutPowderPackage());
        }
        if (!TextUtils.isEmpty(medInvoiceBean.getPowderBag())) {
            fjNum.setHint(medInvoiceBean.getPowderBag());
        } else
            fjNum.setHint(medInvoiceBean.getPowderPackage());


        fenNum = fjNum.getText().toString().trim();
        wfenNum = wfNum.getText().toString().trim();


        // Appending "" turns each value into text, so a null getter result shows as the hint
        // "null". Only hints are set, so the fields stay empty and intview sends "" unless the
        // user types something.
        edTangFu.setHint(medInvoiceBean.getDecoctBag() + "");
        edCaoType.setHint(medInvoiceBean.getHerbSpec() + "");
        edTangMl.setHint(medInvoiceBean.getPowderMilliliter() + "");
        edTangType.setHint(medInvoiceBean.getDecoctSpec() + "");


        // Each of these five strings must hold a JSON array; the order of parsing below is detail,
        // powder, outPowder, decoction, patent.
        String detail = medInvoiceBean.getDetail();
        String wf = medInvoiceBean.getOutPowder();

        String decoction = medInvoiceBean.getDecoction();
        String powder = medInvoiceBean.getPowder();

        String paint = medInvoiceBean.getPatent();

        Log.i(tag, " detail " + detail + " wf " + wf + "  decoction " + decoction + " powder " + powder + " paint " + paint);


        try {

            // Each string is parsed with org.json first and then re-serialised for Gson. A string
            // that is not a JSON array throws JSONException, which skips every later parse and
            // every visibility change in this block.
            JSONArray array = new JSONArray(detail);
            List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
            }.getType());

            JSONArray arrayf = new JSONArray(powder);
            List<MedicineBean> mDataListf = new Gson().fromJson(arrayf.toString(), new TypeToken<List<MedicineBean>>() {
            }.getType());

            JSONArray arraywf = new JSONArray(wf);
            List<MedicineBean> mDataListwf = new Gson().fromJson(arraywf.toString(), new TypeToken<List<MedicineBean>>() {
            }.getType());

            JSONArray arrayd = new JSONArray(decoction);
            List<MedicineBean> mDataListd = new Gson().fromJson(arrayd.toString(), new TypeToken<List<MedicineBean>>() {
            }.getType());

            JSONArray arrayp = new JSONArray(paint);
            List<MedicineBean> mDataListp = new Gson().fromJson(arrayp.toString(), new TypeToken<List<MedicineBean>>() {
            }.getType());

            Log.i(tag, "mDataList.size()" + mDataList.size() + " wf " + mDataListwf.size() + " f " + mDataListf.size()+" d "+mDataListd.size()+" p "+mDataListp.size());

            // Sections are only ever made visible here, never hidden, so their starting state
            // comes from the layout. The mapping is detail to lineCao, outPowder to lineWfj,
            // powder to lineFj and decoction to lineT. The patent list is parsed and logged but
            // toggles nothing.
            if (mDataList.size() > 0) {
                lineCao.setVisibility(View.VISIBLE);
            }
            if (mDataListwf.size() > 0) {
                lineWfj.setVisibility(View.VISIBLE);
            }
            if (mDataListf.size() > 0) {
                lineFj.setVisibility(View.VISIBLE);
            }
            if (mDataListd.size() > 0) {
                lineT.setVisibility(View.VISIBLE);
            }


        } catch (JSONException e) {
            // A parse failure is only printed. The screen stays usable with its hints set and
            // sections left at their layout defaults.
            e.printStackTrace();
        }


    }

    /**
     * Reads every input as trimmed text and posts it to UrlUtil.addMedInvoice. Empty fields are
     * sent as "", and hints are never sent.
     */
    private void intview() {


        String cao = edCaoType.getText().toString().trim();
        String tangb = edTangType.getText().toString().trim();
        String tangF = edTangFu.getText().toString().trim();
        String tangM = edTangMl.getText().toString().trim();

        String payMent = payment.getText().toString().trim();

        String fenNum = fjNum.getText().toString().trim();
        String wfenNum = wfNum.getText().toString().trim();

        String zongHe = edZHe.getText().toString().trim();//总盒号

        // The user id comes from shared preferences, with "" as the default when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        // invoiceId ties the request to the invoice being edited; appending "" turns it into text.
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        params.addBodyParameter("herbSpec", cao + "");//草药规格
        params.addBodyParameter("decoctSpec", tangb + "");//煎煮规格
        params.addBodyParameter("decoctBag", tangF + "");//煎煮付数
        params.addBodyParameter("powderMilliliter", tangM + "");//毫升

        params.addBodyParameter("payment", payMent + "");

        // fen chooses which single key carries the inner powder count: 0 sends powderNum and 1
        // sends powderBag. For example, with radioFend checked and "2" typed, the request carries
        // powderBag=2 and no powderNum.
        if (fen == 0) {
            params.addBodyParameter("powderNum", fenNum + "");
        } else {
            params.addBodyParameter("powderBag", fenNum + "");
        }


        // The same pattern applies to the outer count. A fen2 of 0 sends outPowderPackage and
        // anything else sends outPowderBag.
        if (fen2 == 0) {
            params.addBodyParameter("outPowderPackage", wfenNum + "");
        } else {
            params.addBodyParameter("outPowderBag", wfenNum + "");
        }


        Log.i(tag, "wfenNum " + wfenNum + "  fenNum  " + fenNum + " fen  " + fen + " fen 2 " + fen2);


        // The dialog opens before the asynchronous send, and both callbacks dismiss it.
        showProgressDialog("正在加载");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMedInvoice, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.i(tag, responseInfo.result.toString());

                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // Only code 1 is a save. Any other code shows the server's message and keeps
                    // the user on the form with their input.
                    if (jsonObj.getInt("code") == 1) {
                        // Opens the invoice list and finishes this screen, so pressing back does
                        // not return to the edit form.
                        startActivity(new Intent(ChangeMedic.this, MedInvoiceActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast(jsonObj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the user stays on this screen with their input intact and can press
                // the button again.
                ToastUtil.showToast("有误");
                Log.i(tag, "失败了");
                dismissProgressDialog();
            }
        });


    }

    /**
     * Log tag used by every Log.i call here. Field initialisers run before onCreate, so it is
     * already set when getDate logs.
     */
    String tag = "修改发药";

    /**
     * ButterKnife binds this to btn_login; each accepted press starts a new request.
     */
    @OnClick(R.id.btn_login)
    public void onClick() {

        intview();

    }
}
