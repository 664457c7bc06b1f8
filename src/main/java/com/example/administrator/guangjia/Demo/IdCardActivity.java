package com.example.administrator.guangjia.Demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ImageToRoundUtil;

import java.io.File;

/**
 * 证件识别演示：拍身份证正面、反面或银行卡（OCR 的拍照界面把照片写到 ImageToRoundUtil.getSaveFile），
 * 再交给 OCR 识别，把识别出的内容或错误显示在 infoTextView。
 */
public class IdCardActivity extends BaseActivity {
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_BANKCARD = 111;

    @BindView(R.id.id_card_front_button)
    Button idCardFrontButton;
    @BindView(R.id.id_card_back_button)
    Button idCardBackButton;
    @BindView(R.id.info_text_view)
    TextView infoTextView;
    @BindView(R.id.money_card_back_button)
    Button moneyCardBackButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.id_card_front_button, R.id.id_card_back_button, R.id.money_card_back_button})
    public void onClick(View view) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", ImageToRoundUtil.getSaveFile(getApplication()).getAbsolutePath());
        switch (view.getId()) {
            case R.id.id_card_front_button:
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.id_card_back_button:
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.money_card_back_button:
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String filePath = ImageToRoundUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
        if (requestCode == REQUEST_CODE_CAMERA && data != null) {
            String contentType = data.getStringExtra("contentType");
            if ("IDCardFront".equals(contentType)) {
                recIDCard("front", filePath);
            } else if ("IDCardBack".equals(contentType)) {
                recIDCard("back", filePath);
            }
        } else if (requestCode == REQUEST_CODE_BANKCARD) {
            recBankCard(filePath);
        }
    }

    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    infoTextView.setText(result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                infoTextView.setText(error.getMessage());
            }
        });
    }

    private void recBankCard(String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(this).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                if (result != null) {
                    infoTextView.setText("银行：" + result.getBankName() + "\n卡号：" + result.getBankCardNumber());
                }
            }

            @Override
            public void onError(OCRError error) {
                infoTextView.setText(error.getMessage());
            }
        });
    }
}
