/*
 * Binds the views of a personnel-editing screen to fields of a PersonnelmsgChange instance, wires
 * their click handling, and later undoes both. The constructor looks up each view by resource ID
 * inside the given source view, checks it against the field's declared type and stores it on the
 * target. For 15 of these views it also attaches a debouncing listener that forwards every click
 * to the target's single onClick method, and keeps the view in a private field of its own. The
 * constructor fills the target's fields; unbind nulls them, removes the listeners through those
 * private fields, and must run only once.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The type parameter lets one binding serve PersonnelmsgChange or any subclass; T fixes the type
 * of target and so which fields the constructor may assign.
 */
public class PersonnelmsgChange_ViewBinding<T extends PersonnelmsgChange> implements Unbinder {
  /**
   * Holds the bound object from construction until unbind; unbind sets it to null and checks for
   * that null to reject a second call.
   */
  protected T target;

  /**
   * Each private View field from here down keeps one clickable view so unbind can detach its
   * listener. The target's own field for the same view may be typed more narrowly, but the
   * listener sits on the View either way.
   */
  private View editSexView;

  private View editSchoolingView;

  private View editLearningView;

  private View editWhereView;

  private View editQudaoView;

  private View lineTimeView;

  private View btnQuiteView;

  private View editMarrageView;

  private View lineTeamView;

  private View lineJibieView;

  private View peopleWorkView;

  private View peopleTeamView;

  private View lineJobView;

  private View editBritdayView;

  private View editKeshiView;

  /**
   * Must run on the main thread because it reads views and sets listeners. Every lookup is
   * required: if source has no view with the ID, or the view is not of the requested class, Butter
   * Knife's Utils throws IllegalStateException naming the quoted field. A layout missing any of
   * these IDs therefore fails here, at bind time, rather than later with a NullPointerException.
   */
  @UiThread
  public PersonnelmsgChange_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into the target
    // field, saved in the matching private field, then given its listener.
    View view;
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edName'", MaterialEditText.class);
    // Field names and IDs do not always match, e.g. sexTextview comes from R.id.edit_sex, so when
    // editing the layout go by the ID passed in each call.
    view = Utils.findRequiredView(source, R.id.edit_sex, "field 'sexTextview' and method 'onClick'");
    target.sexTextview = Utils.castView(view, R.id.edit_sex, "field 'sexTextview'", TextView.class);
    editSexView = view;
    // The debouncing listener ignores further clicks, on this view or any other debouncing
    // listener, until the main thread has handled the previous one, so a quick double tap reaches
    // onClick once. p0 is the clicked view itself, which is how the shared onClick can tell the 15
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This captures the final target parameter, so the listener keeps the target reachable for
        // as long as the view holds it; unbind removes it for that reason.
        target.onClick(p0);
      }
    });
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_schooling, "field 'editSchooling' and method 'onClick'");
    target.editSchooling = Utils.castView(view, R.id.edit_schooling, "field 'editSchooling'", TextView.class);
    editSchoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSchool = Utils.findRequiredViewAsType(source, R.id.line_school, "field 'lineSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_learning, "field 'editLearning' and method 'onClick'");
    target.editLearning = Utils.castView(view, R.id.edit_learning, "field 'editLearning'", TextView.class);
    editLearningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editHeigh = Utils.findRequiredViewAsType(source, R.id.edit_heigh, "field 'editHeigh'", MaterialEditText.class);
    target.editWeigh = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeigh'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_where, "field 'editWhere' and method 'onClick'");
    target.editWhere = Utils.castView(view, R.id.edit_where, "field 'editWhere'", TextView.class);
    editWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineWhere = Utils.findRequiredViewAsType(source, R.id.line_where, "field 'lineWhere'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_qudao, "field 'editQudao' and method 'onClick'");
    target.editQudao = Utils.castView(view, R.id.edit_qudao, "field 'editQudao'", TextView.class);
    editQudaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    // The clickable view here is the LinearLayout row, not the text beside it: editJobtime was
    // bound just above without a listener, so a tap reaches onClick with the row as p0.
    view = Utils.findRequiredView(source, R.id.lineTime, "field 'lineTime' and method 'onClick'");
    target.lineTime = Utils.castView(view, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    lineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", MaterialEditText.class);
    target.imageIdNumber = Utils.findRequiredViewAsType(source, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    target.imageIdNumber2 = Utils.findRequiredViewAsType(source, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    target.imageResumePhoto = Utils.findRequiredViewAsType(source, R.id.image_resume_photo, "field 'imageResumePhoto'", ImageView.class);
    target.imageResumePhoto2 = Utils.findRequiredViewAsType(source, R.id.image_resume_photo2, "field 'imageResumePhoto2'", ImageView.class);
    target.imageFullSize = Utils.findRequiredViewAsType(source, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    target.imageFullSize2 = Utils.findRequiredViewAsType(source, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    // The button follows the same path as the text fields: it is cast to Button for the target
    // field, but its click still goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_marrage, "field 'editMarrage' and method 'onClick'");
    target.editMarrage = Utils.castView(view, R.id.edit_marrage, "field 'editMarrage'", TextView.class);
    editMarrageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editInterviewer = Utils.findRequiredViewAsType(source, R.id.edit_interviewer, "field 'editInterviewer'", MaterialEditText.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textJibie = Utils.findRequiredViewAsType(source, R.id.text_jibie, "field 'textJibie'", TextView.class);
    target.ed1Renshi = Utils.findRequiredViewAsType(source, R.id.ed1_renshi, "field 'ed1Renshi'", MaterialEditText.class);
    // As with lineTime, the team and level rows take the clicks while textTeam and textJibie,
    // bound above, only hold the shown text.
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    lineTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_jibie, "field 'lineJibie' and method 'onClick'");
    target.lineJibie = Utils.castView(view, R.id.line_jibie, "field 'lineJibie'", LinearLayout.class);
    lineJibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewChange = Utils.findRequiredViewAsType(source, R.id.textview_change, "field 'textviewChange'", TextView.class);
    target.textviewFile = Utils.findRequiredViewAsType(source, R.id.textview_file, "field 'textviewFile'", TextView.class);
    target.lineDetial = Utils.findRequiredViewAsType(source, R.id.line_detial, "field 'lineDetial'", LinearLayout.class);
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", EditText.class);
    target.peopleNo = Utils.findRequiredViewAsType(source, R.id.people_no, "field 'peopleNo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.people_work, "field 'peopleWork' and method 'onClick'");
    // castView checks that the view is a MyLinearLayout; if the layout used a plain LinearLayout
    // at this ID, binding would throw here.
    target.peopleWork = Utils.castView(view, R.id.people_work, "field 'peopleWork'", MyLinearLayout.class);
    peopleWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.people_team, "field 'peopleTeam' and method 'onClick'");
    target.peopleTeam = Utils.castView(view, R.id.people_team, "field 'peopleTeam'", MyLinearLayout.class);
    peopleTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editConmomName = Utils.findRequiredViewAsType(source, R.id.edit_conmom_name, "field 'editConmomName'", MaterialEditText.class);
    target.isZss = Utils.findRequiredViewAsType(source, R.id.is_zss, "field 'isZss'", EditText.class);
    target.lineZhusu = Utils.findRequiredViewAsType(source, R.id.line_zhusu, "field 'lineZhusu'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.edit_britday, "field 'editBritday' and method 'onClick'");
    target.editBritday = Utils.castView(view, R.id.edit_britday, "field 'editBritday'", TextView.class);
    editBritdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linebritday = Utils.findRequiredViewAsType(source, R.id.linebritday, "field 'linebritday'", LinearLayout.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", EditText.class);
    target.relativeIdcard = Utils.findRequiredViewAsType(source, R.id.relative_idcard, "field 'relativeIdcard'", LinearLayout.class);
    target.edityhName = Utils.findRequiredViewAsType(source, R.id.edityh_name, "field 'edityhName'", EditText.class);
    target.edityhCount = Utils.findRequiredViewAsType(source, R.id.edityh_count, "field 'edityhCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_keshi, "field 'editKeshi' and method 'onClick'");
    target.editKeshi = Utils.castView(view, R.id.edit_keshi, "field 'editKeshi'", TextView.class);
    editKeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any earlier lookup threw, the exception leaves the constructor, so no
    // binding object exists to call unbind, and any fields and listeners already set on the target
    // stay in place.
    target.lineYh = Utils.findRequiredViewAsType(source, R.id.line_yh, "field 'lineYh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind fail at once, before the listener fields, which are already
    // null by then, could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling these fields lets the views be garbage collected even if the target outlives its
    // layout. Code in the target that reads them after unbind sees null.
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
    target.edityhName = null;
    target.edityhCount = null;
    target.editKeshi = null;
    target.lineYh = null;

    // Each anonymous listener holds the target, so a view that stays alive would otherwise keep
    // the target reachable and could still send clicks to it. Nulling the private field afterwards
    // drops this object's own hold on the view.
    editSexView.setOnClickListener(null);
    editSexView = null;
    editSchoolingView.setOnClickListener(null);
    editSchoolingView = null;
    editLearningView.setOnClickListener(null);
    editLearningView = null;
    editWhereView.setOnClickListener(null);
    editWhereView = null;
    editQudaoView.setOnClickListener(null);
    editQudaoView = null;
    lineTimeView.setOnClickListener(null);
    lineTimeView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    editMarrageView.setOnClickListener(null);
    editMarrageView = null;
    lineTeamView.setOnClickListener(null);
    lineTeamView = null;
    lineJibieView.setOnClickListener(null);
    lineJibieView = null;
    peopleWorkView.setOnClickListener(null);
    peopleWorkView = null;
    peopleTeamView.setOnClickListener(null);
    peopleTeamView = null;
    lineJobView.setOnClickListener(null);
    lineJobView = null;
    editBritdayView.setOnClickListener(null);
    editBritdayView = null;
    editKeshiView.setOnClickListener(null);
    editKeshiView = null;

    // Cleared last. This null is the only state the guard checks, so it is what makes a repeated
    // unbind throw IllegalStateException instead of a NullPointerException on the listener fields.
    this.target = null;
  }
}
