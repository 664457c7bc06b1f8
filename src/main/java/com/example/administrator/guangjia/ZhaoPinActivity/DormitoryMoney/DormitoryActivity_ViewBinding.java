/*
 * Connects a DormitoryActivity to its inflated layout. The constructor looks up sixteen views by
 * id and stores them in the activity's fields. Five of those views also get click listeners, and
 * all five forward to the activity's single onClick. The five clickable views are kept in this
 * object's own fields so that unbind can detach their listeners, clear every activity field and
 * drop the target, after which the binding is spent.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * T is bounded by DormitoryActivity so the constructor can write the activity's package-visible
 * view fields directly, without a cast.
 */
public class DormitoryActivity_ViewBinding<T extends DormitoryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the edit_group view only so unbind can remove its click listener; the other four View
   * fields below do the same for their ids.
   */
  private View editGroupView;

  private View editProjectView;

  private View picView;

  private View btnQuiteView;

  private View tvBaserightView;

  /**
   * target is final because every anonymous listener captures it, and source is the root searched
   * for each id; a missing id or a view of the wrong class makes the Utils lookup throw, so the
   * layout must contain all sixteen ids with matching classes.
   */
  @UiThread
  public DormitoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once as a plain View, then cast into the
    // activity field, remembered here and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.edit_group, "field 'editGroup' and method 'onClick'");
    target.editGroup = Utils.castView(view, R.id.edit_group, "field 'editGroup'", TextView.class);
    editGroupView = view;
    // Each listener passes the clicked view itself, so the activity's onClick has to tell the five
    // sources apart, for example by view id; the debouncing base class drops rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_project, "field 'editProject' and method 'onClick'");
    target.editProject = Utils.castView(view, R.id.edit_project, "field 'editProject'", TextView.class);
    editProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object, since unbind only has to null them on the activity.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relativeVideo = Utils.findRequiredViewAsType(source, R.id.relative_video, "field 'relativeVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.lineMoney2 = Utils.findRequiredViewAsType(source, R.id.line_money2, "field 'lineMoney2'", LinearLayout.class);
    target.lineSushe = Utils.findRequiredViewAsType(source, R.id.line_sushe, "field 'lineSushe'", LinearLayout.class);
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", EditText.class);
  }

  /**
   * CallSuper obliges any subclass that overrides unbind to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is only null after an earlier unbind, so a second call
    // fails here rather than dereferencing listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editGroup = null;
    target.editProject = null;
    target.textMoney = null;
    target.editDec = null;
    target.recyclerview = null;
    target.pic = null;
    target.videoTitle = null;
    target.progress = null;
    target.pic1 = null;
    target.btnQuite = null;
    target.relativeVideo = null;
    target.tvBaseright = null;
    target.editMoney = null;
    target.lineMoney2 = null;
    target.lineSushe = null;
    target.editMoney1 = null;

    // Listeners are removed because each one still holds the final target; left in place, they
    // would keep forwarding clicks to the activity after its fields were nulled.
    editGroupView.setOnClickListener(null);
    editGroupView = null;
    editProjectView.setOnClickListener(null);
    editProjectView = null;
    picView.setOnClickListener(null);
    picView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    // Clearing target last is what makes any later unbind call throw.
    this.target = null;
  }
}
