/*
 * Shows one prescription record passed in through the launching Intent and lets the user save the
 * rendered page as a PNG in the public Pictures folder. onCreate binds the layout views and reads
 * the serialized MedInvoiceDetailBean and the "type" string. intView then fills the header,
 * patient, shipping and medicine text from them. Each medicine group arrives as a JSON array
 * string, which is turned into MedicineBean objects and joined into one line of name, grams and 克.
 * Tapping the right-hand title text captures the whole ScrollView into mBitmap, and getphoto
 * writes that bitmap to a time-named file and asks the media scanner to index it.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.price.MedInvoiceDetailBean;
import com.example.administrator.guangjia.price.MedicineBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrintActivy2 extends AppCompatActivity {

    @BindView(R.id.medica_time)
    TextView medicaTime;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.medica_user)
    TextView medicaUser;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_ege)
    TextView userEge;
    @BindView(R.id.user_heath)
    TextView userHeath;
    @BindView(R.id.caoyao)
    TextView caoyao;
    @BindView(R.id.tangyao)
    TextView tangyao;
    @BindView(R.id.fenji)
    TextView fenji;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.printview)
    LinearLayout printview;
    @BindView(R.id.tv_basetitle1)
    TextView tvBasetitle1;
    @BindView(R.id.shenhe)
    TextView shenhe;
    @BindView(R.id.paintname)
    TextView paintname;
    @BindView(R.id.zhong_yao)
    TextView zhongYao;
    @BindView(R.id.wai_fenji)
    TextView waiFenji;
    @BindView(R.id.user_tell)
    TextView userTell;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.person_connect)
    LinearLayout personConnect;
    @BindView(R.id.sendr_tell)
    TextView sendrTell;
    @BindView(R.id.send_address)
    TextView sendAddress;
    @BindView(R.id.person_send)
    LinearLayout personSend;
    @BindView(R.id.medica_senno)
    TextView medicaSenno;
    /**
     * Read once in onCreate and used by intView for every text field; it must be non-null, because
     * intView dereferences it without checks.
     */
    private MedInvoiceDetailBean priceDetailBean;
    /**
     * Set by the save click handler just before getphoto runs and read by saveToFile, so
     * saveToFile needs it to be non-null.
     */
    private Bitmap mBitmap;
    String tag = "打印";
    /**
     * "0", "1" and "2" choose the title suffix and which bean fields feed the herbal and decoction
     * lines; only "0" fills the shipping lines.
     */
    String  type;
    /**
     * Keeps only year, month and day of the verify time; the time of day is dropped.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print2);
        ButterKnife.bind(this);
         // Both extras are read before intView uses them directly, so an Intent missing either one
         // makes intView fail with a NullPointerException.
         priceDetailBean= (MedInvoiceDetailBean) getIntent().getSerializableExtra("medInvoiceDetailBean");
        type=getIntent().getStringExtra("type");
        Log.i(tag, "priceDetailBean " + priceDetailBean+"  --"+type);
        intView();
    }

    /**
     * Runs once, right after ButterKnife.bind, so every bound field is already set when it fills
     * the views and wires the back and save actions.
     */
    private void intView() {
        if (type.equals("0")){
            tvBasetitle.setText(priceDetailBean.getHospName()+"综合方处方单");
        }else if (type.equals("1")){
            tvBasetitle.setText(priceDetailBean.getHospName()+"医生方处方单");
        }else if (type.equals("2")){
            tvBasetitle.setText(priceDetailBean.getHospName()+"协定方处方单");

        }
        personConnect.setVisibility(View.VISIBLE);
        personSend.setVisibility(View.VISIBLE);
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvBaseright.setText("保存");
        // The capture runs before getphoto because saveToFile compresses whatever mBitmap holds at
        // that moment; since it runs on a click, the views are already laid out and have real
        // heights.
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindowManager().getDefaultDisplay();
                mBitmap = shotScrollView(scrollView);

                getphoto();
            }
        });
        // A value of 0 shows 男; every other value, not only 1, shows 女.
        if (priceDetailBean.getSex() == 0) {
            userSex.setText("性别：男");
        } else {
            userSex.setText("性别：女");
        }
        // The verify time is passed through Long.valueOf and formatted as milliseconds since the
        // epoch.
        medicaTime.setText("处方日期:" + dateFormater.format(Long.valueOf(priceDetailBean.getVerifyTime())));
        medicaUser.setText("姓名 " + priceDetailBean.getPatientName());
        hospital.setText("科别：" + priceDetailBean.getHospName());
        userEge.setText("医生：" + priceDetailBean.getDoctorName());
        userType.setText("疾病：" + priceDetailBean.getDName());
        money.setText("合计金额: " + priceDetailBean.getDiscountMoney());
        // Only for type "0" are the waybill number and both parties' phone and address lines
        // filled; for other types those views keep their layout text.
        if (type.equals("0")){
            medicaSenno.setText("运单号：" + priceDetailBean.getExpressNo());
            userTell.setText("收件人电话：" + priceDetailBean.getReceivePhone());
            userAddress.setText("收件人地址：" + priceDetailBean.getReceiveProvince() + "-" + priceDetailBean.getReceiveCity() +
                    "-" + priceDetailBean.getReceiveArea()+";街道 "+priceDetailBean.getReceiveStreet());
            sendrTell.setText("发件人电话：" + priceDetailBean.getSendPhone());
            sendAddress.setText("发件人地址：" + priceDetailBean.getSendProvince() + "-" + priceDetailBean.getSendCity() +
                    "-" + priceDetailBean.getSendArea()+";街道 "+priceDetailBean.getSendStreet());
        }

        // Puts the current dispatch number and the total on two lines; for example 2 and 5 give
        // 第几次发药：2, then 共几次发药 5.
        paintname.setText("第几次发药：" + priceDetailBean.getSendCount() + "\n 共几次发药 " + priceDetailBean.getSendNums());
        //处方内容
        String caoyao = "";
        // For a type other than "0", "1" or "2" the string stays empty, which JSONArray rejects,
        // so the exception branch runs and the herbal line keeps its layout text.
        if (type.equals("0")) {
            caoyao = priceDetailBean.getDetail();
        } else if (type.equals("2")) {
            caoyao = priceDetailBean.getHerbalExtend();
        } else if (type.equals("1")) {
            caoyao = priceDetailBean.getHerbalPrescript();
        }
        if (caoyao != null) {
            try {
                // Parsing with JSONArray first makes malformed input fail here with a caught
                // JSONException; the array is then serialized again and handed to Gson to build
                // the MedicineBean list.
                JSONArray jsonArray = new JSONArray(caoyao);
                List<MedicineBean> mDataList;
                Gson gson = new Gson();
                // Inside this try block the local Type hides the String field of the same name;
                // the type checks outside the block still see the field.
                Type type = new TypeToken<List<MedicineBean>>() {}.getType();
                mDataList = gson.fromJson(jsonArray.toString(), type);
                if (mDataList != null) {
                    // An empty array leaves the view unchanged. Each entry adds name, grams, 克 and
                    // two spaces, so entries A with 10 and B with 6 give "A10克  B6克  ".
                    if (mDataList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (MedicineBean medicineBean : mDataList) {
                            stringBuilder.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                        }
                        this.caoyao.setText(" 草药： " + stringBuilder.toString());
                        Log.i(tag, " 草药 " + stringBuilder.toString());
                    }

                }
            } catch (JSONException e) {
                // A bad JSON string is reported to the Pgyer crash manager, and only this medicine
                // line is skipped; the remaining sections are still filled.
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
        // The powder, patent and outer-powder lines read the same bean fields whatever the type,
        // and each goes through the same parse-and-join steps as the herbal line.
        String fenji = priceDetailBean.getPowder();
        if (fenji != null) {
            try {
                JSONArray jsonArray = new JSONArray(fenji);
                List<MedicineBean> mDataList;
                Gson gson = new Gson();
                Type type = new TypeToken<List<MedicineBean>>() {}.getType();
                mDataList = gson.fromJson(jsonArray.toString(), type);
                if (mDataList != null) {
                    if (mDataList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (MedicineBean medicineBean : mDataList) {
                            stringBuilder.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                        }
                        this.fenji.setText(" 粉剂： " + stringBuilder.toString());
                        Log.i(tag, " 粉剂 " + stringBuilder.toString());
                    }

                }
            } catch (JSONException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
        //汤药
        String tangyao = "";
        Log.i(tag,"0---=="+priceDetailBean.getDecoction()+"  type  "+type);
        if (type.equals("0")) {
            tangyao = priceDetailBean.getDecoction();
        } else if (type.equals("2")) {
            tangyao = priceDetailBean.getDecoctExtend();
        } else if (type.equals("1")) {
            tangyao = priceDetailBean.getDecoctPrescript();
        }
        Log.i(tag,"0---"+tangyao);
        if (tangyao != null) {
            try {
                JSONArray jsonArray = new JSONArray(tangyao);
                List<MedicineBean> mDataList;
                Gson gson = new Gson();
                Type type = new TypeToken<List<MedicineBean>>() {}.getType();
                mDataList = gson.fromJson(jsonArray.toString(), type);
                if (mDataList != null) {
                    if (mDataList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (MedicineBean medicineBean : mDataList) {
                            stringBuilder.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                        }
                        this.tangyao.setText(" 汤药： " + stringBuilder.toString());
                        Log.i(tag, " 汤药 " + stringBuilder.toString());
                    }

                }
            } catch (JSONException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
        //中成药
        String zhongyao = priceDetailBean.getPatent();
        if (zhongyao != null) {
            try {
                JSONArray jsonArray = new JSONArray(zhongyao);
                List<MedicineBean> mDataList;
                Gson gson = new Gson();
                Type type = new TypeToken<List<MedicineBean>>() {}.getType();
                mDataList = gson.fromJson(jsonArray.toString(), type);
                if (mDataList != null) {
                    if (mDataList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (MedicineBean medicineBean : mDataList) {
                            stringBuilder.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                        }
                        this.zhongYao.setText(" 中成药: " + stringBuilder.toString());
                        Log.i(tag, " 粉剂 " + stringBuilder.toString());
                    }

                }
            } catch (JSONException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
        //外粉剂
        String waifen = priceDetailBean.getOutPowder();
        if (waifen != null) {
            try {
                JSONArray jsonArray = new JSONArray(waifen);
                List<MedicineBean> mDataList;
                Gson gson = new Gson();
                Type type = new TypeToken<List<MedicineBean>>() {}.getType();
                mDataList = gson.fromJson(jsonArray.toString(), type);
                if (mDataList != null) {
                    if (mDataList.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (MedicineBean medicineBean : mDataList) {
                            stringBuilder.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                        }
                        this.waiFenji.setText(" 外粉剂:" + stringBuilder.toString());
                        Log.i(tag, " 粉剂 " + stringBuilder.toString());
                    }

                }
            } catch (JSONException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
        }
    }

    //scrollView截屏
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // Renders the full content of the ScrollView, including the part scrolled out of sight. It
        // must run after layout, because a zero width or height makes Bitmap.createBitmap throw
        // IllegalArgumentException.
        int h = 0;

        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the children's heights makes the bitmap cover the whole scrollable content,
            // not just the visible window; a ScrollView normally holds one child, so this is
            // usually that child's height.
            h += scrollView.getChildAt(i).getHeight();
            // Gives each child an opaque white background, which also changes it on screen.
            // RGB_565 has no alpha channel, so transparent areas would otherwise come out black in
            // the image.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // RGB_565 uses two bytes per pixel, half of ARGB_8888; a 1080 by 5000 content area takes
        // 10,800,000 bytes instead of 21,600,000.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
    /**
     * Writes mBitmap into the public Pictures directory, then broadcasts a media-scanner request
     * for the file and shows a toast with the outcome.
     */
    public void getphoto() {
        try {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "SD卡未准备好！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The result of mkdirs is ignored. If the folder cannot be made, opening the file in
            // saveToFile throws FileNotFoundException, which the catch below turns into the
            // failure toast.
            File picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            picturePath.mkdirs();
            Calendar c = Calendar.getInstance();
            // The calendar fields are joined with no separators or padding, and Calendar.MONTH
            // counts from 0. For example, month index 4, day 3, hour 9, minute 5 and second 7 give
            // the year digits followed by 43957.png.
            String time = "" + c.get(Calendar.YEAR) + c.get(Calendar.MONTH) + c.get(Calendar.DAY_OF_MONTH) + c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) + ".png";
            String filename = picturePath.getPath() + "/" + time;
            saveToFile(filename);
            // A file Uri with ACTION_MEDIA_SCANNER_SCAN_FILE asks the system to index the new
            // image so gallery apps list it.
            Intent media_scanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(new File(filename));
            media_scanner.setData(contentUri);
            sendBroadcast(media_scanner);
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
    //文件保存到Gallery
    public void saveToFile(String filename) throws FileNotFoundException {
        // Refuses to replace an existing file by throwing a FileNotFoundException that names the path;
        // two saves within the same second produce the same name and reach this check.
        File f = new File(filename);
        if (f.exists()) {
            throw new FileNotFoundException("文件：" + filename + " 已存在！");
        }
        FileOutputStream out = new FileOutputStream(new File(filename));
        // PNG is lossless, so the quality argument 50 is ignored and the full image is written to
        // the stream.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
        // A failure while closing is only reported to the crash manager and logged, and the caller
        // still shows the success toast.
        try {
            out.close();
        } catch (IOException e) {
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }
    }
    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap, so unlike
     * shotScrollView it captures only the view's own bounds.
     */
    public Bitmap viewToBitmap(View tempview, Display display) {
        Bitmap bmp = Bitmap.createBitmap(tempview.getWidth(), tempview.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        tempview.draw(canvas);
        return bmp;
    }

}
