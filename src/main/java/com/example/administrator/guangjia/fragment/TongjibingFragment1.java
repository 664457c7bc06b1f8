package com.example.administrator.guangjia.fragment;

import com.example.administrator.guangjia.util.UrlUtil;

/**
 * TongjibingFragment for the appointment statistics (TingjiActivityForyuyue, its first five pages:
 * 疾病, 平台, 省份, 职业, 类型), read from the appointment address.
 */
public class TongjibingFragment1 extends TongjibingFragment {

    @Override
    protected String getUrl() {
        return UrlUtil.tongjibingYuyue;
    }
}
