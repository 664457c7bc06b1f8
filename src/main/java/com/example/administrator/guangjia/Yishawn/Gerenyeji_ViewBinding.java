/*
 * Connects the Gerenyeji activity's view fields to its layout and later releases them. The
 * constructor looks up each id in the given root view and stores the result, typed as TextView,
 * LinearLayout or ScrollGridView, in the matching field of the target. unbind sets every one of
 * those fields, and its own target reference, back to null. A binder can be unbound once; a second
 * call throws.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.ScrollGridView;

/**
 * T lets the same binder fill the fields of Gerenyeji or of any subclass of it.
 */
public class Gerenyeji_ViewBinding<T extends Gerenyeji> implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were cleared.
   */
  protected T target;

  @UiThread
  public Gerenyeji_ViewBinding(T target, View source) {
    this.target = target;

    target.riqis = Utils.findRequiredViewAsType(source, R.id.riqis, "field 'riqis'", TextView.class);
    // Field names and ids don't always match: xingmings reads line_xingmings, yingfu reads
    // line_yingfukuan and yuanyin reads yuanyins. Renaming either side means changing the matching
    // line here as well.
    target.xingmings = Utils.findRequiredViewAsType(source, R.id.line_xingmings, "field 'xingmings'", TextView.class);
    target.zhanqus = Utils.findRequiredViewAsType(source, R.id.zhanqus, "field 'zhanqus'", TextView.class);
    // Each assignment stands alone, so the order of lookups does not follow the order of fields in
    // the activity and need not.
    target.keshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'keshi'", LinearLayout.class);
    target.yisheng = Utils.findRequiredViewAsType(source, R.id.line_yisheng, "field 'yisheng'", LinearLayout.class);
    target.yishengs = Utils.findRequiredViewAsType(source, R.id.yishengs, "field 'yishengs'", TextView.class);
    target.leixings = Utils.findRequiredViewAsType(source, R.id.leixings, "field 'leixings'", TextView.class);
    target.shoukuan = Utils.findRequiredViewAsType(source, R.id.line_shoukuan, "field 'shoukuan'", LinearLayout.class);
    target.shoukuans = Utils.findRequiredViewAsType(source, R.id.shoukuans, "field 'shoukuans'", TextView.class);
    target.huanzhexingmings = Utils.findRequiredViewAsType(source, R.id.huanzhexingmings, "field 'huanzhexingmings'", TextView.class);
    target.liaocheng = Utils.findRequiredViewAsType(source, R.id.line_liaocheng, "field 'liaocheng'", LinearLayout.class);
    target.liaochengs = Utils.findRequiredViewAsType(source, R.id.liaochengs, "field 'liaochengs'", TextView.class);
    target.yingfu = Utils.findRequiredViewAsType(source, R.id.line_yingfukuan, "field 'yingfu'", LinearLayout.class);
    target.yingfus = Utils.findRequiredViewAsType(source, R.id.yingfukuans, "field 'yingfus'", TextView.class);
    target.shifu = Utils.findRequiredViewAsType(source, R.id.line_shifukuan, "field 'shifu'", LinearLayout.class);
    target.shifus = Utils.findRequiredViewAsType(source, R.id.shifukuans, "field 'shifus'", TextView.class);
    target.ticheng = Utils.findRequiredViewAsType(source, R.id.line_ticheng, "field 'ticheng'", LinearLayout.class);
    target.tichengs = Utils.findRequiredViewAsType(source, R.id.tichengs, "field 'tichengs'", TextView.class);
    target.waitui = Utils.findRequiredViewAsType(source, R.id.line_waitui, "field 'waitui'", LinearLayout.class);
    target.waituis = Utils.findRequiredViewAsType(source, R.id.waituis, "field 'waituis'", TextView.class);
    target.zhuijia = Utils.findRequiredViewAsType(source, R.id.line_zhuijia, "field 'zhuijia'", LinearLayout.class);
    target.zhuijias = Utils.findRequiredViewAsType(source, R.id.zhuijias, "field 'zhuijias'", TextView.class);
    target.yizhu = Utils.findRequiredViewAsType(source, R.id.line_yizhu, "field 'yizhu'", LinearLayout.class);
    target.yizhus = Utils.findRequiredViewAsType(source, R.id.yizhus, "field 'yizhus'", TextView.class);
    target.dangyue = Utils.findRequiredViewAsType(source, R.id.line_dangyue, "field 'dangyue'", LinearLayout.class);
    target.dangyues = Utils.findRequiredViewAsType(source, R.id.dangyues, "field 'dangyues'", TextView.class);
    target.nianzhong = Utils.findRequiredViewAsType(source, R.id.line_nianzhong, "field 'nianzhong'", LinearLayout.class);
    target.nianzhongs = Utils.findRequiredViewAsType(source, R.id.nianzhongs, "field 'nianzhongs'", TextView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.line_heji, "field 'heji'", LinearLayout.class);
    target.hejis = Utils.findRequiredViewAsType(source, R.id.hejis, "field 'hejis'", TextView.class);
    target.tongguo = Utils.findRequiredViewAsType(source, R.id.tongguo, "field 'tongguo'", TextView.class);
    target.butongguo = Utils.findRequiredViewAsType(source, R.id.butongguo, "field 'butongguo'", TextView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", LinearLayout.class);
    target.beizhus = Utils.findRequiredViewAsType(source, R.id.beizhus, "field 'beizhus'", TextView.class);
    target.yuanyin = Utils.findRequiredViewAsType(source, R.id.yuanyins, "field 'yuanyin'", TextView.class);
    // The grid is bound as ScrollGridView, the view initData gives its department adapter to.
    target.gvDepart = Utils.findRequiredViewAsType(source, R.id.gv_depart, "field 'gvDepart'", ScrollGridView.class);
    target.messageFromLack = Utils.findRequiredViewAsType(source, R.id.message_from_lack, "field 'messageFromLack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared at the end, this check fires on any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference leaves the activity holding none of the views bound in the
    // constructor.
    target.riqis = null;
    target.xingmings = null;
    target.zhanqus = null;
    target.keshi = null;
    target.yisheng = null;
    target.yishengs = null;
    target.leixings = null;
    target.shoukuan = null;
    target.shoukuans = null;
    target.huanzhexingmings = null;
    target.liaocheng = null;
    target.liaochengs = null;
    target.yingfu = null;
    target.yingfus = null;
    target.shifu = null;
    target.shifus = null;
    target.ticheng = null;
    target.tichengs = null;
    target.waitui = null;
    target.waituis = null;
    target.zhuijia = null;
    target.zhuijias = null;
    target.yizhu = null;
    target.yizhus = null;
    target.dangyue = null;
    target.dangyues = null;
    target.nianzhong = null;
    target.nianzhongs = null;
    target.heji = null;
    target.hejis = null;
    target.tongguo = null;
    target.butongguo = null;
    target.line0 = null;
    target.beizhus = null;
    target.yuanyin = null;
    target.gvDepart = null;
    target.messageFromLack = null;

    // Cleared last, after every field, so a repeated call stops at the exception above instead of
    // clearing again.
    this.target = null;
  }
}
