package com.example.administrator.guangjia.activity.user_policy;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

/**
 * Opened from the login screen's user_policy link (用户协议). ServiceAgreementActivity, behind the
 * other link, already carries the privacy text, so this screen shows the terms of use. Like that
 * screen, the text is built into the code.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private TextView agreementContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        agreementContent = (TextView) findViewById(R.id.user_agreement_content);
        agreementContent.setText("\n\n用户服务协议\n" +
                "\n" +
                "本应用是公司内部办公应用，仅供公司员工使用。您登录并使用本应用，即视为您已阅读并同意本协议的全部内容。\n" +
                "\n" +
                "一、账号使用\n" +
                "\n" +
                "1、账号由公司统一分配，仅限本人使用，不得转借他人。\n" +
                "\n" +
                "2、请妥善保管您的账号和密码，因保管不善造成的损失由您本人承担。\n" +
                "\n" +
                "二、信息录入\n" +
                "\n" +
                "1、您通过本应用录入的患者信息、考勤、业绩等数据应当真实、准确。\n" +
                "\n" +
                "2、患者信息仅用于公司业务，不得以任何方式向第三方泄露。\n" +
                "\n" +
                "三、使用规范\n" +
                "\n" +
                "您不得利用本应用从事违反法律法规或公司制度的行为。违反本协议的，公司有权停止您的账号使用。\n" +
                "\n" +
                "四、协议修改\n" +
                "\n" +
                "公司有权根据需要修改本协议，修改后的协议在应用内公布后生效。\n");
    }
}
