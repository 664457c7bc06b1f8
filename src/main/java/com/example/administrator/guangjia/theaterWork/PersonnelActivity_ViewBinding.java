/*
 * Connects a PersonnelActivity to the views in its layout and sends taps on seventeen of those
 * views to the activity's single onClick(View) method, using ButterKnife's Utils lookups. The
 * constructor looks up every view under the given root by id, casts it to the type of the matching
 * field, and stores it on the activity. For each clickable view it also keeps the raw View in a
 * private field of this class, so that unbind() can detach the listener later. unbind() sets every
 * activity field to null, then removes each stored listener, then drops target, which makes any
 * second call fail.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.MyLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The bound T accepts PersonnelActivity or any subclass of it. target is protected, so a subclass
 * of this binder can still reach the activity.
 */
public class PersonnelActivity_ViewBinding<T extends PersonnelActivity> implements Unbinder {
  /**
   * Not null from the end of the constructor until unbind() runs; unbind() treats a null value as
   * "already unbound".
   */
  protected T target;

  /**
   * This field and the sixteen below hold only the views that get a click listener. They are kept
   * here because unbind() clears the activity's fields before it removes listeners, so it cannot
   * reach these views through target at that point.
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

  private View textviewFinanceView;

  private View teamMemberAchievementView;

  private View wagesMemberAchievementView;

  /**
   * The view lookups and setOnClickListener calls must run on the main thread. Every id must exist
   * under source and have a compatible class, or construction fails. The description strings, such
   * as "field 'imageHead'", serve only as the error text that names the field that could not be
   * bound.
   */
  @UiThread
  public PersonnelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A reused variable for each clickable view: find it without a type, cast it into the activity
    // field, store it for unbind(), then attach the listener.
    View view;
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    // The field edName is filled from the id edit_title, not from an id named after the field.
    // Some other pairs also differ, such as editWeigh from edit_weight.
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edName'", MaterialEditText.class);
    target.sexTextview = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'sexTextview'", TextView.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", MaterialEditText.class);
    target.editSchooling = Utils.findRequiredViewAsType(source, R.id.edit_schooling, "field 'editSchooling'", TextView.class);
    target.lineSchool = Utils.findRequiredViewAsType(source, R.id.line_school, "field 'lineSchool'", LinearLayout.class);
    target.editLearning = Utils.findRequiredViewAsType(source, R.id.edit_learning, "field 'editLearning'", TextView.class);
    target.editHeigh = Utils.findRequiredViewAsType(source, R.id.edit_heigh, "field 'editHeigh'", MaterialEditText.class);
    target.editWeigh = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeigh'", MaterialEditText.class);
    target.editWhere = Utils.findRequiredViewAsType(source, R.id.edit_where, "field 'editWhere'", TextView.class);
    target.lineWhere = Utils.findRequiredViewAsType(source, R.id.line_where, "field 'lineWhere'", LinearLayout.class);
    target.editQudao = Utils.findRequiredViewAsType(source, R.id.edit_qudao, "field 'editQudao'", TextView.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", MaterialEditText.class);
    // The description names both the field and the method because this view is bound and also
    // clickable. findRequiredView returns a plain View, so the listener can be attached to it, and
    // castView then checks the ImageView type.
    view = Utils.findRequiredView(source, R.id.image_id_number, "field 'imageIdNumber' and method 'onClick'");
    target.imageIdNumber = Utils.castView(view, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    // Without this reference, unbind() could not remove the listener, and the view would keep the
    // activity reachable.
    imageIdNumberView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After a click it drops further clicks on this view or any other debounced view until the
    // flag is reset on a later main-thread message. A quick double tap therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call the same target.onClick(View). The activity must tell the
        // sources apart by the id of p0.
        target.onClick(p0);
      }
    });
    // The second identity image follows the same find, cast, store and listen pattern, with its
    // own stored View.
    view = Utils.findRequiredView(source, R.id.image_id_number2, "field 'imageIdNumber2' and method 'onClick'");
    target.imageIdNumber2 = Utils.castView(view, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    imageIdNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // imageFullSize is clickable. imageFullSize2, bound just below, gets no listener, so it has no
    // stored View and unbind() only nulls its field.
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'imageFullSize' and method 'onClick'");
    target.imageFullSize = Utils.castView(view, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    imageFullSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageFullSize2 = Utils.findRequiredViewAsType(source, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    // ed1 and ed1Renshi, further down, are separate ids (ed1 and ed1_renshi) bound to separate
    // fields.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // The title bar's right-hand text view. Taps on it go to the same onClick(View) as the form's
    // images and links.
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
    target.editInterviewer = Utils.findRequiredViewAsType(source, R.id.edit_interviewer, "field 'editInterviewer'", MaterialEditText.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textJibie = Utils.findRequiredViewAsType(source, R.id.text_jibie, "field 'textJibie'", TextView.class);
    target.ed1Renshi = Utils.findRequiredViewAsType(source, R.id.ed1_renshi, "field 'ed1Renshi'", MaterialEditText.class);
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    // The clickable view here is a whole LinearLayout container, not a TextView. Its own taps
    // reach onClick through this listener.
    view = Utils.findRequiredView(source, R.id.line_jibie, "field 'lineJibie' and method 'onClick'");
    target.lineJibie = Utils.castView(view, R.id.line_jibie, "field 'lineJibie'", LinearLayout.class);
    lineJibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", EditText.class);
    target.peopleNo = Utils.findRequiredViewAsType(source, R.id.people_no, "field 'peopleNo'", LinearLayout.class);
    // peopleWork and peopleTeam are typed as MyLinearLayout. The lookup fails if the layout puts a
    // different class at people_work or people_team.
    target.peopleWork = Utils.findRequiredViewAsType(source, R.id.people_work, "field 'peopleWork'", MyLinearLayout.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    target.peopleTeam = Utils.findRequiredViewAsType(source, R.id.people_team, "field 'peopleTeam'", MyLinearLayout.class);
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
    target.editBritday = Utils.findRequiredViewAsType(source, R.id.edit_britday, "field 'editBritday'", TextView.class);
    target.linebritday = Utils.findRequiredViewAsType(source, R.id.linebritday, "field 'linebritday'", LinearLayout.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", EditText.class);
    // The field relativeIdcard is typed LinearLayout, so the view at relative_idcard must be a
    // LinearLayout or a subclass of it, whatever the field name suggests.
    target.relativeIdcard = Utils.findRequiredViewAsType(source, R.id.relative_idcard, "field 'relativeIdcard'", LinearLayout.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // headRelative is the only RelativeLayout bound here. A change to its class in the layout must
    // be matched by the field type.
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
    // The three items that follow, textviewJiwei, textviewJiaodao and textviewTeam, are clickable
    // and dispatch to onClick exactly like the ones above.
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
    // textGroup sits between two clickable views but is bound only, with no listener.
    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_withdraw, "field 'textviewWithdraw' and method 'onClick'");
    target.textviewWithdraw = Utils.castView(view, R.id.textview_withdraw, "field 'textviewWithdraw'", TextView.class);
    textviewWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edityhName = Utils.findRequiredViewAsType(source, R.id.edityh_name, "field 'edityhName'", EditText.class);
    target.lineYhname = Utils.findRequiredViewAsType(source, R.id.line_yhname, "field 'lineYhname'", LinearLayout.class);
    target.edityhCount = Utils.findRequiredViewAsType(source, R.id.edityh_count, "field 'edityhCount'", EditText.class);
    target.lineYhcard = Utils.findRequiredViewAsType(source, R.id.line_yhcard, "field 'lineYhcard'", LinearLayout.class);
    target.editKeshi = Utils.findRequiredViewAsType(source, R.id.edit_keshi, "field 'editKeshi'", TextView.class);
    target.lineKeshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'lineKeshi'", LinearLayout.class);
    target.lineYh = Utils.findRequiredViewAsType(source, R.id.line_yh, "field 'lineYh'", LinearLayout.class);
    // The id textview_Finance has an uppercase F. Resource ids are case-sensitive, so the layout
    // must use exactly this spelling.
    view = Utils.findRequiredView(source, R.id.textview_Finance, "field 'textviewFinance' and method 'onClick'");
    target.textviewFinance = Utils.castView(view, R.id.textview_Finance, "field 'textviewFinance'", TextView.class);
    textviewFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field teamMemberAchievement is filled from the id textview_team_member_achievement. The
    // field name drops the "textview_" prefix.
    view = Utils.findRequiredView(source, R.id.textview_team_member_achievement, "field 'teamMemberAchievement' and method 'onClick'");
    target.teamMemberAchievement = Utils.castView(view, R.id.textview_team_member_achievement, "field 'teamMemberAchievement'", TextView.class);
    teamMemberAchievementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view. The listener count (17) must match the stored-View fields
    // and the removals in unbind().
    view = Utils.findRequiredView(source, R.id.textview_wages_member_achievement, "field 'wagesMemberAchievement' and method 'onClick'");
    target.wagesMemberAchievement = Utils.castView(view, R.id.textview_wages_member_achievement, "field 'wagesMemberAchievement'", TextView.class);
    wagesMemberAchievementView = view;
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
    // Read once into a local so the null check and all the assignments below use the same
    // instance.
    T target = this.target;
    // A null target means unbind() has already run. Calling it twice throws, so each owner must
    // unbind exactly once, typically in its destroy step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view tree be released while the activity object lives on. After
    // this, any activity code that reads these fields gets null.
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
    target.textviewFinance = null;
    target.teamMemberAchievement = null;
    target.wagesMemberAchievement = null;

    // Each anonymous listener captured the constructor's final target. Setting the listener to
    // null breaks the link from the view back to the activity. No null check is needed, because
    // the constructor set all seventeen fields or threw.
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
    textviewFinanceView.setOnClickListener(null);
    textviewFinanceView = null;
    teamMemberAchievementView.setOnClickListener(null);
    teamMemberAchievementView = null;
    wagesMemberAchievementView.setOnClickListener(null);
    wagesMemberAchievementView = null;

    // Marks the binding as cleared, which makes the check at the start of unbind() throw on any
    // repeat call.
    this.target = null;
  }
}
