/*
 * Shows the review details of one person's contract record and lets the reviewer approve or reject
 * it. On creation it reads a PersonAchieveBean and a "type" string from the launching intent, then
 * posts the record's ucId to the contract detail endpoint. The response body is passed to the
 * main-thread handler as message 100, which parses it as A_pic and fills the images, entry date,
 * money, team and remark text. The first button approves at once with isPass "1". The second asks
 * for a reason in a dialog and sends isPass "2", and both paths close the screen when the request
 * succeeds. The handler reads type, so intview must set it before getDate runs.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;

public class PeopleShenhe extends BaseActivity {

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.texte_name)
    TextView texteName;
    @BindView(R.id.texte_team)
    TextView texteTeam;
    @BindView(R.id.texte_time)
    TextView texteTime;
    @BindView(R.id.image_id_number)
    ImageView imageIdNumber;
    @BindView(R.id.image_id_number2)
    ImageView imageIdNumber2;
    @BindView(R.id.image_resume_photo)
    ImageView imageResumePhoto;
    @BindView(R.id.image_resume_photo2)
    ImageView imageResumePhoto2;
    @BindView(R.id.image_full_size)
    ImageView imageFullSize;
    @BindView(R.id.image_full_size2)
    ImageView imageFullSize2;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.btn_quite1)
    Button btnQuite1;
    @BindView(R.id.line_sh)
    LinearLayout lineSh;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.texte_money)
    TextView texteMoney;
    /**
     * Record handed in through the "bean" intent extra; its ucId is the key sent with both the
     * detail request and the review request.
     */
    PersonAchieveBean bean;
    /**
     * Treats entryDate as epoch milliseconds and renders it in the device's local time zone, so
     * the same value can show a different clock time on another device.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created on the activity's thread, so handleMessage runs on the main looper and may touch the
     * bound views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    // This local bean is the parsed detail response and hides the
                    // PersonAchieveBean field of the same name inside this block.
                    A_pic bean = new Gson().fromJson(result, A_pic.class);
                    bean.getAbsolutePath();
                    Log.i(tag, "real " + bean.getRealPath() + "---" + bean.getAbsolutePath());
                    // Only code 1 fills the screen; any other code leaves every image on its me_3
                    // placeholder and every text empty.
                    if (bean.getCode() == 1) {
                        GlideUtil.GlideImage(bean.getInfo().getCardFront(), imageIdNumber, R.drawable.me_3);
                        GlideUtil.GlideImage(bean.getInfo().getCardBack(), imageIdNumber2, R.drawable.me_3);
                        GlideUtil.GlideImage(bean.getInfo().getResume(), imageResumePhoto, R.drawable.me_3);

                        // Long.valueOf throws NumberFormatException when entryDate is not a plain
                        // integer string, so the server must send milliseconds as digits.
                        texteTime.setText(dateFormater.format(Long.valueOf(bean.getInfo().getEntryDate())));
                        texteMoney.setText(bean.getInfo().getMoney() + "");
                        GlideUtil.GlideImage(bean.getInfo().getContractImg(), imageResumePhoto2, R.drawable.me_3);
                        GlideUtil.GlideImage(bean.getInfo().getRuHead(), imageFullSize, R.drawable.me_3);
                        // A record in "notverify" or "transfer" status hides the approve/reject
                        // row even when type is not "2"; a null status would throw here.
                        if (bean.getInfo().getStatus().equals("notverify")||bean.getInfo().getStatus().equals("transfer")) {
                            lineSh.setVisibility(View.GONE);
                        }
                        // For type "2" the box shows the server's rejection reason, otherwise the
                        // supplement text, and disabling it afterwards makes it display-only.
                        if (type.equals("2")) {
                            editDec.setText(bean.getInfo().getReason());
                        } else {
                            editDec.setText(bean.getInfo().getSupplement());
                        }
                        editDec.setEnabled(false);
                        texteTeam.setText(bean.getInfo().getTeamName());
                    }
                    break;
            }
        }
    };
    /**
     * Value "2" hides the review row in intview and picks the reason text in the handler; any
     * other value keeps the buttons.
     */
    String type;
    String stu;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        ButterKnife.bind(this);
        intview();
    }

    /**
     * Holds ucId as a string for the request params; it stays "" until intview copies it from the
     * bean.
     */
    String ucid = "";
    String tag = "详情";

    /**
     * Order matters: bean and type must be read and ucid set before getDate, because the request
     * sends ucid and the response handler reads type.
     */
    private void intview() {
        setTitle("合同审核详情", "");
        bean = (PersonAchieveBean) getIntent().getSerializableExtra("bean");
        type = getIntent().getStringExtra("type");
        stu = bean.getStatus();
        Log.i(tag, "stu  "+stu);
        // Hides the review row up front for type "2", so the buttons never appear while the detail
        // request is still loading.
        if (type.equals("2")) {
            lineSh.setVisibility(View.GONE);
        }
        ucid = bean.getUcId() + "";
        getDate();
    }

    private void getDate() {
        // An empty userId default still sends the request, with a blank userId parameter.
        String id = SpUtil.getString(this, "userId", "");
        // Tagging the request with this activity groups it under that tag, so OkGo can cancel it
        // by tag.
        OkGo.<String>post(UrlUtil.contractDetial)
                .tag(this)
                .params("userId", id)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params("verCode", UrlUtil.code)
                .params("ucId", ucid)
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        onFinish();
                        // Sends the raw body as message 100 rather than parsing it here;
                        // handleMessage then does the parsing and the view updates.
                        handler.obtainMessage(100, result).sendToTarget();
                        Log.i(tag, "详情---" + result);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        onFinish();
                        // On failure the screen keeps its placeholders and offers no retry; the
                        // user has to reopen it.
                        ToastUtil.showToast("出错了");
                    }
                });
    }

    @OnClick({R.id.btn_quite, R.id.btn_quite1})
    public void onClick(View view) {
        // The approve button submits right away with an empty reason; the reject button goes
        // through the reason dialog first.
        switch (view.getId()) {
            case R.id.btn_quite:
                isPass("1","");
                break;
            case R.id.btn_quite1:
                showDialog2("2");
                break;
        }
    }
 /**
  * Inflates the reason layout into a dialog that has only a positive button, so backing out or
  * cancelling sends nothing.
  */
 private void showDialog2(String ispass) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog = inflater.inflate(R.layout.dialog_achieve_notpass2, (ViewGroup) findViewById(R.id.line_dialog));
        EditText ed_reason = (EditText) dialog.findViewById(R.id.ed_reason);
        builder.setTitle("未通过的原因");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The reason is trimmed before validation, so a reason made only of spaces counts
                // as empty in isPass.
                isPass(ispass,ed_reason.getText().toString().trim());
                dialog.dismiss();
            }
        });
        builder.setView(dialog);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.show();
    }

  /**
   * A "2" (reject) call needs a non-empty reason; when it is empty only a toast appears, and
   * because the dialog is already closed the user must tap reject again. Any other value posts
   * straight away. For example onClick's "1" is sent with reason "".
   */
  private void isPass(String ispass,String reson) {
        String id = SpUtil.getString(this, "userId", "");
      if (ispass.equals("2")) {
          if (TextUtils.isEmpty(reson)) {
              ToastUtil.showToast("原因不能为空");
          }else {
              OkGo.<String>post(UrlUtil.isPass)
                      .tag(this)
                      .params("userId", id)
                      .params("deviceToken", device_token)
                      .params("deviceType", "android")
                      .params("verCode", UrlUtil.code)
                      .params("ucId", ucid)
                      .params("isPass", ispass)
                      .params("reason", reson)
                      .execute(new StringDialogCallback(this) {
                          @Override
                          public void onSuccess(Response<String> response) {
                              String result = response.body().toString();
                              onFinish();
                              // Closes the screen whenever the HTTP call succeeds, without
                              // checking the server's code in the body.
                              finish();
                              Log.i(tag, "详情---" + result);

                          }

                          @Override
                          public void onError(Response<String> response) {
                              onFinish();
                              ToastUtil.showToast("出错了");
                          }
                      });
          }

      }else {
          // Same request as the reject branch, but with no reason check, since approval carries no
          // required reason.
          OkGo.<String>post(UrlUtil.isPass)
                  .tag(this)
                  .params("userId", id)
                  .params("deviceToken", device_token)
                  .params("deviceType", "android")
                  .params("verCode", UrlUtil.code)
                  .params("ucId", ucid)
                  .params("isPass", ispass)
                  .params("reason", reson)
                  .execute(new StringDialogCallback(this) {
                      @Override
                      public void onSuccess(Response<String> response) {
                          String result = response.body().toString();
                          onFinish();
                          finish();
                          Log.i(tag, "详情---" + result);

                      }

                      @Override
                      public void onError(Response<String> response) {
                          onFinish();
                          ToastUtil.showToast("出错了");
                      }
                  });
      }
    }

}
