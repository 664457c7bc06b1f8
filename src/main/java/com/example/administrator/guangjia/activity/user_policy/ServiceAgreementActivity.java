/*
 * Screen that inflates its layout, looks up one TextView, then fills it with a fixed Chinese
 * privacy policy text; nothing is loaded from outside and there is no interaction.
 */
package com.example.administrator.guangjia.activity.user_policy;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

/**
* user end service agreement
 */

public class ServiceAgreementActivity extends BaseActivity{

    /**
     * Set only in initView; stays null until then.
     */
    private TextView privacyPolicyContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order here matters: the layout must be set before initView looks up the view, and
        // initView must run before initData, or initData would hit a null TextView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        initView();
        initData();
    }

    /**
     * The text starts with two line breaks and uses blank lines between numbered sections, so the
     * TextView shows paragraph spacing without any extra layout.
     */
    private void initData() {
        privacyPolicyContent.setText("\n\n本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。但本应用将以高度的勤勉、审慎义务对待这些信息。除本隐私权政策另有规定外，在未征得您事先许可的情况下，本应用不会将这些信息对外披露或向第三方提供。本应用会不时更新本隐私权政策。 您在同意本应用服务使用协议之时，即视为您已经同意本隐私权政策全部内容。本隐私权政策属于本应用服务使用协议不可分割的一部分。\n" +
                "\n" +
                "一、本公司如何收集您的个人信息\n" +
                "\n" +
                "1、个人信息是可用于唯一地识别或联系某人的数据。\n" +
                "\n" +
                "2、当您使用本公司的移动App，注册用户过程中我们将会收集您的个人信息，如：电话号码。为了保护个人隐私，您不应提供除本公司特别要求之外的任何其它信息。\n" +
                "\n" +
                "二、本公司如何使用您的个人信息\n" +
                "\n" +
                "1、通过您的个人信息，向您发送本公司移动App的服务信息。\n" +
                "\n" +
                "2、通过您的个人信息实现密码找回功能。\n" +
                "\n" +
                "3、除本公司发生重组、合并或出售，可将我们收集的一切个人信息转让给相关第三方外，本公司不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先得到您的许可，或该第三方和本公司单独或共同为您提供服务，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些信息。\n" +
                "\n" +
                "三、个人信息安全\n" +
                "\n" +
                "本应用帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                "\n" +
                "四、本公司会将个人信息保存多久\n" +
                "\n" +
                "一般来说，本公司仅保留您的个人信息至履行收集目的所需的期限，同时将遵守适用法律规定的数据保留期限。\n" +
                "\n" +
                "五、法律免责声明\n" +
                "\n" +
                "1、在法律要求的情况下，以及本公司认为必须披露与您有关的信息来保护本公司的法定权益和/或遵守司法程序、法院指令或适用于本公司的移动App的法律程序时，我们有权透露您的个人信息。\n" +
                "\n" +
                "2、如果本公司确定为了执行本公司的条款和条件或保护我们的经营，披露是合理必须的，则我们可披露与您有关的信息。\n" +
                "\n" +
                "六、本隐私政策的更改\n" +
                "\n" +
                "如果决定更改隐私政策，我们会在本政策中、本公司网站中以及我们认为适当的位置发布这些更改，以便您了解我们如何收集、使用您的个人信息，哪些人可以访问这些信息，以及在什么情况下我们会透露这些信息。\n" +
                "\n" +
                "本公司保留随时修改本政策的权利，因此请经常查看。如对本政策作出重大更改，本公司会通过网站通知的形式告知。\n");
    }

    private void initView() {
        // findViewById searches the layout set in onCreate and returns null if the id is absent
        // from it.
        privacyPolicyContent=(TextView)findViewById(R.id.privacy_policy_content);
    }
}
