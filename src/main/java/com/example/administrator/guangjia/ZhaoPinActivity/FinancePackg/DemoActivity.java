/*
 * An activity with no members of its own; all its behavior comes from BaseActivity.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import com.example.administrator.guangjia.base.BaseActivity;

public class DemoActivity extends BaseActivity {
}
