/*
 * Shows a prescription passed in through the intent as a printable sheet and saves that sheet as a
 * PNG image. onCreate reads a PriceDetailBean and a type code, and intView fills the header and
 * patient fields and turns several JSON medicine lists into lines of text. Tapping the right-hand
 * title button renders the scroll view into mBitmap with shotScrollView. getphoto then names a
 * file in the public Pictures folder, writes mBitmap there through saveToFile and asks the media
 * scanner to index it. mBitmap is shared state, so saveToFile depends on the capture having run
 * first.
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
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.price.PriceDetailBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PrintActivy extends AppCompatActivity {
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_basetitle1)
    TextView tvBasetitle1;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_ege)
    TextView userEge;
    @BindView(R.id.medica_time)
    TextView medicaTime;
    @BindView(R.id.medica_user)
    TextView medicaUser;
    @BindView(R.id.zhong_yao)
    TextView zhongYao;
    @BindView(R.id.wai_fenji)
    TextView waiFenji;
    @BindView(R.id.tangyao)
    TextView tangyao;
    @BindView(R.id.hospital)
    TextView hospital;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.shenhe)
    TextView shenhe;
    @BindView(R.id.caoyao)
    TextView caoyao;
    @BindView(R.id.fenji)
    TextView fenji;
    @BindView(R.id.paintname)
    TextView paintname;
    /**
     * Prescription data from the launching intent, read throughout intView and dereferenced there
     * without a null check.
     */
    private PriceDetailBean priceDetailBean;

    String tag = "打印";
    @BindView(R.id.user_heath)
    TextView userHeath;
    @BindView(R.id.printview)
    LinearLayout printview;
    /**
     * Last capture of the scroll view, written by the save click and read by saveToFile.
     */
    private Bitmap mBitmap;
    /**
     * Prescription kind code: "0", "1" or "2" choose both the title suffix and which JSON fields
     * feed the herbal and decoction lines.
     */
    String type;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.print);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout, and intView relies on every one of them being bound.
        ButterKnife.bind(this);
        priceDetailBean = (PriceDetailBean) getIntent().getSerializableExtra("PriceDetailBean");
        type = getIntent().getStringExtra("type");

        Log.i(tag, "priceDetailBean " + priceDetailBean + "  --" + type);
        intView();
    }

    private void intView() {
        // type is dereferenced directly, so the intent must carry a non-null "type" extra. Any
        // value other than 0, 1 or 2 leaves the title as the layout sets it.
        if (type.equals("0")) {
            tvBasetitle.setText(priceDetailBean.getHospName() + "综合方处方单");

        } else if (type.equals("1")) {
            tvBasetitle.setText(priceDetailBean.getHospName() + "医生方处方单");

        } else if (type.equals("2")) {
            tvBasetitle.setText(priceDetailBean.getHospName() + "协定方处方单");
        }
        ivBaseleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBaseright.setText("保存");
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Display display = PrintActivy.this.getWindowManager().getDefaultDisplay();
                // The capture must come before getphoto, which writes whatever mBitmap currently
                // holds.
                mBitmap = shotScrollView(scrollView);
                getphoto();
            }
        });

        userSex.setText("性别：" + priceDetailBean.getSex());
        // getVerifyTime must convert through Long.valueOf to epoch milliseconds, otherwise a
        // NumberFormatException ends onCreate.
        medicaTime.setText("处方日期:" + dateFormater.format(Long.valueOf(priceDetailBean.getVerifyTime())));
        medicaUser.setText("姓名 " + priceDetailBean.getPatientName());
        hospital.setText("科别：" + priceDetailBean.getHospName());
        userType.setText("疾病：" + priceDetailBean.getDName());
        money.setText("合计金额: " + priceDetailBean.getDiscountMoney());
        paintname.setText("疾病：" + priceDetailBean.getDName() + "\n" + "已收：" + priceDetailBean.getPaidMoney() + "\n" + "到付：" + priceDetailBean.getUnpayMoney());
        // Starts empty, so an unknown type yields an empty string, which JSONArray rejects with a
        // JSONException. The catch below then leaves caoyao unchanged.
        String json = "";
        if (type.equals("0")) {
            json = priceDetailBean.getDetail();
        } else if (type.equals("2")) {//协定
            json = priceDetailBean.getHerbalExtend();
        } else if (type.equals("1")) {
            json = priceDetailBean.getHerbalPrescript();
        }

        if (json != null) {
            List<MedicineBean> mDataList;
            JSONArray jsonArray;
            try {
                // Parsing as a JSONArray first makes malformed text fail with a JSONException
                // inside the try. The array is then re-serialized and mapped by Gson to
                // MedicineBean objects.
                jsonArray = new JSONArray(json);
                mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                Log.i(tag, "  mDataList" + mDataList.size());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mDataList.size(); i++) {
                        MedicineBean medicineBean = mDataList.get(i);
                        // Each entry becomes name, grams, 克 and two spaces, so entries A with 10
                        // and B with 5 produce "A10克  B5克  ".
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                    }
                    caoyao.setText(sb.toString());
                    Log.i(tag, " 草药 " + sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The powder, patent and external powder lists are read the same way whatever the type is.
        // A null field or an empty array leaves its TextView as the layout set it.
        String powder = priceDetailBean.getPowder();
        if (powder != null) {
            List<MedicineBean> mDataList;
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(powder);
                mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                    }
                    fenji.setText(sb.toString());
                    Log.i(tag, " 粉剂 " + sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The decoction source follows the same type mapping as the herbal list above.
        String tang = "";
        if (type.equals("0")) {

            tang = priceDetailBean.getDecoction();
        } else if (type.equals("2")) {//协定
            tang = priceDetailBean.getDecoctExtend();
        } else if (type.equals("1")) {
            tang = priceDetailBean.getDecoctPrescript();
        }

        if (tang != null) {
            List<MedicineBean> mDataList;
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(tang);
                mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                    }
                    tangyao.setText(sb.toString());
                    Log.i(tag, " 汤药 " + sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        String patent = priceDetailBean.getPatent();
        if (patent != null) {
            List<MedicineBean> mDataList;
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(patent);
                mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                    }
                    zhongYao.setText(sb.toString());
                    Log.i(tag, " 粉剂 " + sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // These are the same parse-and-join steps as above, this time filling the external powder
        // view.
        String outPowder = priceDetailBean.getOutPowder();
        if (outPowder != null) {
            List<MedicineBean> mDataList;
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(outPowder);
                mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "  ");
                    }
                    waiFenji.setText(sb.toString());
                    Log.i(tag, " 粉剂 " + sb.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }



    // Draws the whole content of the scroll view, not just the visible part, into a bitmap
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // Height is the sum of the children's laid-out heights rather than the visible viewport,
        // so the bitmap covers the full scrollable content. A ScrollView holds one direct child,
        // so this is normally that child's height.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel and a new bitmap starts with all-zero pixels, which
            // show as black, so painting the children white keeps empty areas white in the image.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The view must already be laid out, because a zero width or zero total height makes
        // createBitmap throw IllegalArgumentException.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;

    }

    public void getphoto() {
        try {
            // Shows a toast and stops when external storage is not mounted.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "SD卡未准备好！", Toast.LENGTH_SHORT).show();
                return;
            }

            File path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Creates the Pictures folder when it is absent and leaves an existing folder as it
            // is.
            path.mkdirs();
            Calendar c = Calendar.getInstance();
            // The name joins unpadded calendar fields, and Calendar.MONTH counts from zero. For
            // example, month index 3, day 7, hour 9, minute 5 and second 2 add "37952" after the
            // year.
            String name = "" + c.get(Calendar.YEAR) + c.get(Calendar.MONTH)
                    + c.get(Calendar.DATE) + c.get(Calendar.HOUR_OF_DAY)
                    + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND) + ".png";
            String file = path.getPath() + "/" + name;
            // A file that already exists under this name would make saveToFile throw a
            // RuntimeException, so a numbered suffix is added until the name is free.
            for (int i = 1; new File(file).exists(); i++) {
                file = path.getPath() + "/" + name.replace(".png", "_" + i + ".png");
            }
            saveToFile(file);
            // Broadcasting the scan request lets gallery apps list the new image.
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(file));
            intent.setData(uri);
            sendBroadcast(intent);
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            // Only a failure to open the output stream reaches this message.
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refuses to overwrite: an existing path throws RuntimeException before any stream is opened.
     */
    public void saveToFile(String filename) throws FileNotFoundException {
        File file = new File(filename);
        if (file.exists()) {
            throw new RuntimeException("文件：" + filename + " 已存在！");
        }
        FileOutputStream fos = new FileOutputStream(new File(filename));
        // PNG is lossless, so the quality value 50 does not change the output. mBitmap must be
        // non-null here, which means shotScrollView has already run.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        try {
            // Closing the stream finishes writing the compressed bytes, and a failure to close is
            // only printed.
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the view at its current width and height in ARGB_8888, unlike shotScrollView, which
     * sizes its bitmap to the full scrollable content.
     */
    public Bitmap viewToBitmap(View view, Display display) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),

                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        view.draw(canvas);

        return bitmap;

    }
}
