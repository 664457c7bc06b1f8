/*
 * Binds the views of a personnel record screen into fields of the given activity and routes clicks
 * on some of them to that activity's onClick, using ButterKnife's runtime helpers. The constructor
 * looks up each view in source by resource id, checks its type, and writes it into a field of
 * target. For the 16 clickable views it also keeps the raw View in a private field and attaches a
 * debouncing listener that forwards to target.onClick. unbind reverses this: it nulls every target
 * field, detaches the 16 listeners and drops target. Construct once after the layout is in place,
 * and call unbind exactly once when the views are no longer needed.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.MyLinearLayout;

/**
 * T is bounded by PersonnelRecordActivity so every field assignment and target.onClick call
 * type-checks against that class. An instance of a subclass can also be passed as the target.
 */
public class PersonnelRecordActivity_ViewBinding<T extends PersonnelRecordActivity> implements Unbinder {
  /**
   * The activity that receives the bound views; it is set in the constructor and set to null at
   * the end of unbind, and that null is what unbind checks to detect a second call.
   */
  protected T target;

  /**
   * Each of these 16 private View fields holds one clickable view exactly as found, so unbind can
   * remove its listener after the matching field on target has already been nulled.
   */
  private View imageIdNumberView;

  private View imageIdNumber2View;

  private View imageResumePhotoView;

  private View imageResumePhoto2View;

  private View imageFullSizeView;

  private View tvBaserightView;

  private View lineJibieView;

  private View textviewChangeView;

  private View textviewFileView;

  private View lineJobView;

  private View textviewJiweiView;

  private View textviewJiaodaoView;

  private View textviewTeamView;

  private View textviewWithdrawView;

  private View textviewFinanceTeamView;

  private View tixianAchievementView;

  /**
   * Must run on the main thread, and source must already contain every id referenced below. The
   * first id that is missing or of the wrong class makes ButterKnife throw, so no later field gets
   * bound.
   */
  @UiThread
  public PersonnelRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local reused for each clickable view, holding the uncast View between lookup, cast,
    // storage and listener setup.
    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent or the view is
    // not of the given class. The quoted description only feeds that exception's message.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edName'", TextView.class);
    target.sexTextview = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'sexTextview'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", TextView.class);
    target.editSchooling = Utils.findRequiredViewAsType(source, R.id.edit_schooling, "field 'editSchooling'", TextView.class);
    target.lineSchool = Utils.findRequiredViewAsType(source, R.id.line_school, "field 'lineSchool'", LinearLayout.class);
    target.editLearning = Utils.findRequiredViewAsType(source, R.id.edit_learning, "field 'editLearning'", TextView.class);
    target.editHeigh = Utils.findRequiredViewAsType(source, R.id.edit_heigh, "field 'editHeigh'", TextView.class);
    target.editWeigh = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeigh'", TextView.class);
    target.editWhere = Utils.findRequiredViewAsType(source, R.id.edit_where, "field 'editWhere'", TextView.class);
    target.lineWhere = Utils.findRequiredViewAsType(source, R.id.line_where, "field 'lineWhere'", LinearLayout.class);
    target.editQudao = Utils.findRequiredViewAsType(source, R.id.edit_qudao, "field 'editQudao'", TextView.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", TextView.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", TextView.class);
    // Clickable views are found and cast in two steps, unlike plain fields, so the uncast View can
    // be stored and given a listener. The message names both the field and the onClick method
    // because either one requires the view.
    view = Utils.findRequiredView(source, R.id.image_id_number, "field 'imageIdNumber' and method 'onClick'");
    target.imageIdNumber = Utils.castView(view, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    // Stored before the listener is set, so unbind has a handle to detach it even though
    // target.imageIdNumber will have been nulled first.
    imageIdNumberView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before its shared enabled flag
    // is reset on the main thread, so a fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick with the tapped view, so the
        // activity tells the 16 sources apart by the id of p0.
        target.onClick(p0);
      }
    });
    // Same lookup, cast, store and listener sequence as the view above, here for image_id_number2.
    view = Utils.findRequiredView(source, R.id.image_id_number2, "field 'imageIdNumber2' and method 'onClick'");
    target.imageIdNumber2 = Utils.castView(view, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    imageIdNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two resume photo images are clickable as well, each with its own listener instance and
    // holder field.
    view = Utils.findRequiredView(source, R.id.image_resume_photo, "field 'imageResumePhoto' and method 'onClick'");
    target.imageResumePhoto = Utils.castView(view, R.id.image_resume_photo, "field 'imageResumePhoto'", ImageView.class);
    imageResumePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_resume_photo2, "field 'imageResumePhoto2' and method 'onClick'");
    target.imageResumePhoto2 = Utils.castView(view, R.id.image_resume_photo2, "field 'imageResumePhoto2'", ImageView.class);
    imageResumePhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageFullSize is clickable, while imageFullSize2 below is bound as a plain field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'imageFullSize' and method 'onClick'");
    target.imageFullSize = Utils.castView(view, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    imageFullSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here, so taps on image_full_size2 never reach target.onClick through this
    // binding.
    target.imageFullSize2 = Utils.findRequiredViewAsType(source, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    // The left header icon and the title are bound without listeners; of the header views, only
    // tv_baseright forwards clicks.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // The right header text is bound as a TextView, and its raw View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMarrage = Utils.findRequiredViewAsType(source, R.id.edit_marrage, "field 'editMarrage'", TextView.class);
    target.editInterviewer = Utils.findRequiredViewAsType(source, R.id.edit_interviewer, "field 'editInterviewer'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textJibie = Utils.findRequiredViewAsType(source, R.id.text_jibie, "field 'textJibie'", TextView.class);
    target.ed1Renshi = Utils.findRequiredViewAsType(source, R.id.ed1_renshi, "field 'ed1Renshi'", TextView.class);
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    // A whole LinearLayout row is made clickable here, so a tap anywhere inside it that no child
    // consumes reaches onClick with the row as p0.
    view = Utils.findRequiredView(source, R.id.line_jibie, "field 'lineJibie' and method 'onClick'");
    target.lineJibie = Utils.castView(view, R.id.line_jibie, "field 'lineJibie'", LinearLayout.class);
    lineJibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textview_change and textview_file below follow the same clickable pattern.
    view = Utils.findRequiredView(source, R.id.textview_change, "field 'textviewChange' and method 'onClick'");
    target.textviewChange = Utils.castView(view, R.id.textview_change, "field 'textviewChange'", TextView.class);
    textviewChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_file, "field 'textviewFile' and method 'onClick'");
    target.textviewFile = Utils.castView(view, R.id.textview_file, "field 'textviewFile'", TextView.class);
    textviewFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineDetial = Utils.findRequiredViewAsType(source, R.id.line_detial, "field 'lineDetial'", LinearLayout.class);
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", TextView.class);
    target.peopleNo = Utils.findRequiredViewAsType(source, R.id.people_no, "field 'peopleNo'", LinearLayout.class);
    // Bound as the project's MyLinearLayout, so the layout element must be that class or a
    // subclass, or the type check throws.
    target.peopleWork = Utils.findRequiredViewAsType(source, R.id.people_work, "field 'peopleWork'", MyLinearLayout.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    target.peopleTeam = Utils.findRequiredViewAsType(source, R.id.people_team, "field 'peopleTeam'", MyLinearLayout.class);
    target.editConmomName = Utils.findRequiredViewAsType(source, R.id.edit_conmom_name, "field 'editConmomName'", TextView.class);
    target.isZss = Utils.findRequiredViewAsType(source, R.id.is_zss, "field 'isZss'", TextView.class);
    target.lineZhusu = Utils.findRequiredViewAsType(source, R.id.line_zhusu, "field 'lineZhusu'", LinearLayout.class);
    // line_job is another clickable row container, handled like line_jibie.
    view = Utils.findRequiredView(source, R.id.line_job, "field 'lineJob' and method 'onClick'");
    target.lineJob = Utils.castView(view, R.id.line_job, "field 'lineJob'", LinearLayout.class);
    lineJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editWhere1 = Utils.findRequiredViewAsType(source, R.id.edit_where1, "field 'editWhere1'", TextView.class);
    target.lineWhere1 = Utils.findRequiredViewAsType(source, R.id.line_where1, "field 'lineWhere1'", LinearLayout.class);
    target.editBritday = Utils.findRequiredViewAsType(source, R.id.edit_britday, "field 'editBritday'", TextView.class);
    target.linebritday = Utils.findRequiredViewAsType(source, R.id.linebritday, "field 'linebritday'", LinearLayout.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    // Bound as LinearLayout, so the layout's relative_idcard element must be a LinearLayout or a
    // subclass for the cast to succeed.
    target.relativeIdcard = Utils.findRequiredViewAsType(source, R.id.relative_idcard, "field 'relativeIdcard'", LinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // Bound as RelativeLayout; this is the only field of that type in the binding.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.idcardFront = Utils.findRequiredViewAsType(source, R.id.idcard_front, "field 'idcardFront'", TextView.class);
    target.idcardBack = Utils.findRequiredViewAsType(source, R.id.idcard_back, "field 'idcardBack'", TextView.class);
    target.textName1 = Utils.findRequiredViewAsType(source, R.id.text_name1, "field 'textName1'", TextView.class);
    target.lineIdcard = Utils.findRequiredViewAsType(source, R.id.line_idcard, "field 'lineIdcard'", LinearLayout.class);
    target.commname1 = Utils.findRequiredViewAsType(source, R.id.commname1, "field 'commname1'", TextView.class);
    target.textMianshi = Utils.findRequiredViewAsType(source, R.id.text_mianshi, "field 'textMianshi'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textAges = Utils.findRequiredViewAsType(source, R.id.text_ages, "field 'textAges'", TextView.class);
    target.textSh = Utils.findRequiredViewAsType(source, R.id.text_sh, "field 'textSh'", TextView.class);
    target.textTz = Utils.findRequiredViewAsType(source, R.id.text_tz, "field 'textTz'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textZp = Utils.findRequiredViewAsType(source, R.id.text_zp, "field 'textZp'", TextView.class);
    // The next three TextViews, textview_jiwei, textview_jiaodao and textview_team, each get their
    // own debouncing listener.
    view = Utils.findRequiredView(source, R.id.textview_jiwei, "field 'textviewJiwei' and method 'onClick'");
    target.textviewJiwei = Utils.castView(view, R.id.textview_jiwei, "field 'textviewJiwei'", TextView.class);
    textviewJiweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_jiaodao, "field 'textviewJiaodao' and method 'onClick'");
    target.textviewJiaodao = Utils.castView(view, R.id.textview_jiaodao, "field 'textviewJiaodao'", TextView.class);
    textviewJiaodaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_team, "field 'textviewTeam' and method 'onClick'");
    target.textviewTeam = Utils.castView(view, R.id.textview_team, "field 'textviewTeam'", TextView.class);
    textviewTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_group sits between clickable views but is bound as a plain TextView with no listener.
    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextView.class);
    // textview_withdraw is clickable and is followed by a block of plain fields for the yh and
    // keshi rows.
    view = Utils.findRequiredView(source, R.id.textview_withdraw, "field 'textviewWithdraw' and method 'onClick'");
    target.textviewWithdraw = Utils.castView(view, R.id.textview_withdraw, "field 'textviewWithdraw'", TextView.class);
    textviewWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edityhName = Utils.findRequiredViewAsType(source, R.id.edityh_name, "field 'edityhName'", TextView.class);
    target.lineYhname = Utils.findRequiredViewAsType(source, R.id.line_yhname, "field 'lineYhname'", LinearLayout.class);
    target.edityhCount = Utils.findRequiredViewAsType(source, R.id.edityh_count, "field 'edityhCount'", TextView.class);
    target.lineYhcard = Utils.findRequiredViewAsType(source, R.id.line_yhcard, "field 'lineYhcard'", LinearLayout.class);
    target.editKeshi = Utils.findRequiredViewAsType(source, R.id.edit_keshi, "field 'editKeshi'", TextView.class);
    target.lineKeshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'lineKeshi'", LinearLayout.class);
    target.lineYh = Utils.findRequiredViewAsType(source, R.id.line_yh, "field 'lineYh'", LinearLayout.class);
    // The last two clickable TextViews, textview_finance_team and tixian_achievement, complete the
    // 16 views whose listeners unbind removes.
    view = Utils.findRequiredView(source, R.id.textview_finance_team, "field 'textviewFinanceTeam' and method 'onClick'");
    target.textviewFinanceTeam = Utils.castView(view, R.id.textview_finance_team, "field 'textviewFinanceTeam'", TextView.class);
    textviewFinanceTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_achievement, "field 'tixianAchievement' and method 'onClick'");
    target.tixianAchievement = Utils.castView(view, R.id.tixian_achievement, "field 'tixianAchievement'", TextView.class);
    tixianAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is checked and used, so the field itself is nulled only in the final step.
    T target = this.target;
    // A second unbind, or one after a failed cleanup, finds target null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field removes the activity's references to the views, so later use of
    // these fields in the activity shows up as a NullPointerException.
    target.imageHead = null;
    target.edName = null;
    target.sexTextview = null;
    target.editAge = null;
    target.editSchooling = null;
    target.lineSchool = null;
    target.editLearning = null;
    target.editHeigh = null;
    target.editWeigh = null;
    target.editWhere = null;
    target.lineWhere = null;
    target.editQudao = null;
    target.editTell = null;
    target.editJobtime = null;
    target.lineTime = null;
    target.editPeople = null;
    target.imageIdNumber = null;
    target.imageIdNumber2 = null;
    target.imageResumePhoto = null;
    target.imageResumePhoto2 = null;
    target.imageFullSize = null;
    target.imageFullSize2 = null;
    target.ed1 = null;
    target.btnQuite = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.editMarrage = null;
    target.editInterviewer = null;
    target.textTeam = null;
    target.textJibie = null;
    target.ed1Renshi = null;
    target.lineTeam = null;
    target.lineJibie = null;
    target.textviewChange = null;
    target.textviewFile = null;
    target.lineDetial = null;
    target.editNo = null;
    target.peopleNo = null;
    target.peopleWork = null;
    target.textJob = null;
    target.peopleTeam = null;
    target.editConmomName = null;
    target.isZss = null;
    target.lineZhusu = null;
    target.lineJob = null;
    target.editWhere1 = null;
    target.lineWhere1 = null;
    target.editBritday = null;
    target.linebritday = null;
    target.textId = null;
    target.relativeIdcard = null;
    target.down = null;
    target.headRelative = null;
    target.idcardFront = null;
    target.idcardBack = null;
    target.textName1 = null;
    target.lineIdcard = null;
    target.commname1 = null;
    target.textMianshi = null;
    target.textView8 = null;
    target.textAges = null;
    target.textSh = null;
    target.textTz = null;
    target.textPhone = null;
    target.textZp = null;
    target.textviewJiwei = null;
    target.textviewJiaodao = null;
    target.textviewTeam = null;
    target.textGroup = null;
    target.textviewWithdraw = null;
    target.edityhName = null;
    target.lineYhname = null;
    target.edityhCount = null;
    target.lineYhcard = null;
    target.editKeshi = null;
    target.lineKeshi = null;
    target.lineYh = null;
    target.textviewFinanceTeam = null;
    target.tixianAchievement = null;

    // Each listener captures target through the constructor's final parameter, so clearing it
    // removes the view's reference back to the activity. The holder field is nulled right after,
    // and this pair is repeated for all 16 clickable views.
    imageIdNumberView.setOnClickListener(null);
    imageIdNumberView = null;
    imageIdNumber2View.setOnClickListener(null);
    imageIdNumber2View = null;
    imageResumePhotoView.setOnClickListener(null);
    imageResumePhotoView = null;
    imageResumePhoto2View.setOnClickListener(null);
    imageResumePhoto2View = null;
    imageFullSizeView.setOnClickListener(null);
    imageFullSizeView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    lineJibieView.setOnClickListener(null);
    lineJibieView = null;
    textviewChangeView.setOnClickListener(null);
    textviewChangeView = null;
    textviewFileView.setOnClickListener(null);
    textviewFileView = null;
    lineJobView.setOnClickListener(null);
    lineJobView = null;
    textviewJiweiView.setOnClickListener(null);
    textviewJiweiView = null;
    textviewJiaodaoView.setOnClickListener(null);
    textviewJiaodaoView = null;
    textviewTeamView.setOnClickListener(null);
    textviewTeamView = null;
    textviewWithdrawView.setOnClickListener(null);
    textviewWithdrawView = null;
    textviewFinanceTeamView.setOnClickListener(null);
    textviewFinanceTeamView = null;
    tixianAchievementView.setOnClickListener(null);
    tixianAchievementView = null;

    // Cleared last, after all fields and listeners, so the null check at the top of unbind only
    // trips once cleanup has fully run.
    this.target = null;
  }
}
