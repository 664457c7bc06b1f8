/*
 * Binds the views of a RecruitmentInformation screen to its fields with ButterKnife and routes
 * their clicks to it. The constructor looks up each view by resource id under the given root view
 * and casts it to the field's type. Each view that needs a click listener is also kept in one of
 * this class's private fields, and every such listener calls target.onClick. unbind() reverses
 * this by nulling the target's view fields, removing each listener and dropping the target, so the
 * instance can be unbound only once.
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
 * T is bounded by RecruitmentInformation, so a subclass of that screen can reuse this binding. The
 * same fields and the single onClick method are filled in on it.
 */
public class RecruitmentInformation_ViewBinding<T extends RecruitmentInformation> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind(). A null value is how unbind() tells
   * that the bindings are already gone.
   */
  protected T target;

  /**
   * Each View field of this kind holds one clickable view so that unbind() can remove its listener
   * later. Views that are only assigned to the target and get no listener have no field here.
   */
  private View view2131822042;

  private View view2131822060;

  private View view2131822063;

  private View view2131822065;

  private View view2131822066;

  private View view2131822080;

  private View view2131822079;

  private View view2131822081;

  private View view2131822087;

  private View view2131822020;

  private View view2131822021;

  private View view2131822022;

  private View view2131822023;

  private View view2131821202;

  private View view2131821203;

  private View view2131820864;

  private View view2131821217;

  private View view2131821364;

  private View view2131822055;

  private View view2131821096;

  private View view2131822091;

  private View view2131822057;

  private View view2131822072;

  private View view2131822085;

  private View view2131822044;

  private View view2131822045;

  private View view2131821801;

  @UiThread
  public RecruitmentInformation_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when no view with this id exists under source. The
    // description string only goes into that error message.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field description when
    // the type does not match. The view is looked up once and then cast, so the same object serves
    // as both the field and the listener owner.
    target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
    // Kept so unbind() can reach this exact view and detach its listener, even after
    // target.imageHead has been nulled.
    view2131822042 = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // current one's handling has been reset on the main thread. This keeps a fast double tap from
    // running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to the same target.onClick. That method has
        // to tell the sources apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast in one call. No listener is
    // attached, so this field has no matching View field and is only nulled in unbind().
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edName'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_sex, "field 'sexText' and method 'onClick'");
    target.sexText = Utils.castView(view, R.id.edit_sex, "field 'sexText'", TextView.class);
    view2131822060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", MaterialEditText.class);
    // The id edit_marrage and the field springMarrage are matched by the strings given here. The
    // field name on the target must stay exactly springMarrage.
    view = Utils.findRequiredView(source, R.id.edit_marrage, "field 'springMarrage' and method 'onClick'");
    target.springMarrage = Utils.castView(view, R.id.edit_marrage, "field 'springMarrage'", TextView.class);
    view2131822063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_schooling, "field 'editSchooling' and method 'onClick'");
    target.editSchooling = Utils.castView(view, R.id.edit_schooling, "field 'editSchooling'", TextView.class);
    view2131822065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a LinearLayout field with no click handling. Clicks on it reach nothing here.
    target.lineSchool = Utils.findRequiredViewAsType(source, R.id.line_school, "field 'lineSchool'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_learning, "field 'editLearning' and method 'onClick'");
    target.editLearning = Utils.castView(view, R.id.edit_learning, "field 'editLearning'", TextView.class);
    view2131822066 = view;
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
    view2131822080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both editWhere and its neighbour lineWhere get listeners. A tap on either calls onClick,
    // which sees a different view in each case.
    view = Utils.findRequiredView(source, R.id.line_where, "field 'lineWhere' and method 'onClick'");
    target.lineWhere = Utils.castView(view, R.id.line_where, "field 'lineWhere'", LinearLayout.class);
    view2131822079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_qudao, "field 'editQudao' and method 'onClick'");
    target.editQudao = Utils.castView(view, R.id.edit_qudao, "field 'editQudao'", TextView.class);
    view2131822081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_jobtime, "field 'editJobtime' and method 'onClick'");
    target.editJobtime = Utils.castView(view, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    view2131822087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is R.id.lineTime in camel case, unlike the snake_case ids around it. Renaming
    // the resource means updating this reference.
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", MaterialEditText.class);
    // The four image views for id numbers and resume photos follow the same pattern. Each is cast
    // to ImageView, stored in its own View field and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.image_id_number, "field 'imageIdNumber' and method 'onClick'");
    target.imageIdNumber = Utils.castView(view, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    view2131822020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_number2, "field 'imageIdNumber2' and method 'onClick'");
    target.imageIdNumber2 = Utils.castView(view, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    view2131822021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_resume_photo, "field 'imageResumePhoto' and method 'onClick'");
    target.imageResumePhoto = Utils.castView(view, R.id.image_resume_photo, "field 'imageResumePhoto'", ImageView.class);
    view2131822022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_resume_photo2, "field 'imageResumePhoto2' and method 'onClick'");
    target.imageResumePhoto2 = Utils.castView(view, R.id.image_resume_photo2, "field 'imageResumePhoto2'", ImageView.class);
    view2131822023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageFullSize and imageFullSize2 are likewise clickable ImageViews. Their ids sit in a
    // different numeric range of the View field names, but they are handled the same way.
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'imageFullSize' and method 'onClick'");
    target.imageFullSize = Utils.castView(view, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    view2131821202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_full_size2, "field 'imageFullSize2' and method 'onClick'");
    target.imageFullSize2 = Utils.castView(view, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    view2131821203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    // The only view bound as a Button. castView fails if the layout's view with this id is not a
    // Button or a subclass of it.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBaseleft and tvBasetitle are bound without listeners. Only tvBaseright among these three
    // gets click handling.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textTeam is a plain TextView field. The clickable part is the lineTeam LinearLayout bound
    // next, so onClick receives lineTeam, not textTeam.
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    view2131821364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed1Renshi = Utils.findRequiredViewAsType(source, R.id.ed1_renshi, "field 'ed1Renshi'", MaterialEditText.class);
    target.textJibie = Utils.findRequiredViewAsType(source, R.id.text_jibie, "field 'textJibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_jibie, "field 'lineJibie' and method 'onClick'");
    target.lineJibie = Utils.castView(view, R.id.line_jibie, "field 'lineJibie'", LinearLayout.class);
    view2131822055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editInterviewer = Utils.findRequiredViewAsType(source, R.id.edit_interviewer, "field 'editInterviewer'", MaterialEditText.class);
    target.lineDetial = Utils.findRequiredViewAsType(source, R.id.line_detial, "field 'lineDetial'", LinearLayout.class);
    // isZss, editNo and textId are bound as plain EditText, not MaterialEditText. Changing the
    // layout widget type would require changing the class passed here.
    target.isZss = Utils.findRequiredViewAsType(source, R.id.is_zss, "field 'isZss'", EditText.class);
    // The view must be an instance of MyLinearLayout, otherwise castView throws. peopleTeam and
    // peopleWork are both bound this way with listeners.
    view = Utils.findRequiredView(source, R.id.people_team, "field 'peopleTeam' and method 'onClick'");
    target.peopleTeam = Utils.castView(view, R.id.people_team, "field 'peopleTeam'", MyLinearLayout.class);
    view2131821096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.people_work, "field 'peopleWork' and method 'onClick'");
    target.peopleWork = Utils.castView(view, R.id.people_work, "field 'peopleWork'", MyLinearLayout.class);
    view2131822091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // peopleNo is a LinearLayout field without a listener, unlike peopleTeam and peopleWork just
    // above.
    target.peopleNo = Utils.findRequiredViewAsType(source, R.id.people_no, "field 'peopleNo'", LinearLayout.class);
    target.editNo = Utils.findRequiredViewAsType(source, R.id.edit_no, "field 'editNo'", EditText.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_job, "field 'lineJob' and method 'onClick'");
    target.lineJob = Utils.castView(view, R.id.line_job, "field 'lineJob'", LinearLayout.class);
    view2131822057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textviewChange through lineZhusu are bound as fields only. None of them is clickable through
    // this class.
    target.textviewChange = Utils.findRequiredViewAsType(source, R.id.textview_change, "field 'textviewChange'", TextView.class);
    target.textviewFile = Utils.findRequiredViewAsType(source, R.id.textview_file, "field 'textviewFile'", TextView.class);
    target.editConmomName = Utils.findRequiredViewAsType(source, R.id.edit_conmom_name, "field 'editConmomName'", MaterialEditText.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.lineZhusu = Utils.findRequiredViewAsType(source, R.id.line_zhusu, "field 'lineZhusu'", LinearLayout.class);
    // Unlike the editWhere and lineWhere pair, only editWhere1 gets a listener here. lineWhere1 is
    // bound as a plain field just after.
    view = Utils.findRequiredView(source, R.id.edit_where1, "field 'editWhere1' and method 'onClick'");
    target.editWhere1 = Utils.castView(view, R.id.edit_where1, "field 'editWhere1'", TextView.class);
    view2131822072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineWhere1 = Utils.findRequiredViewAsType(source, R.id.line_where1, "field 'lineWhere1'", LinearLayout.class);
    // The id edit_britday and the field editBritday are spelled this way in both the resource and
    // the target. The strings here must match them as they stand.
    view = Utils.findRequiredView(source, R.id.edit_britday, "field 'editBritday' and method 'onClick'");
    target.editBritday = Utils.castView(view, R.id.edit_britday, "field 'editBritday'", TextView.class);
    view2131822085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linebritday = Utils.findRequiredViewAsType(source, R.id.linebritday, "field 'linebritday'", LinearLayout.class);
    target.relativeIdcard = Utils.findRequiredViewAsType(source, R.id.relative_idcard, "field 'relativeIdcard'", LinearLayout.class);
    // idcardFront and idcardBack are clickable TextViews, each with its own View field.
    // relativeIdcard above is a LinearLayout despite its name, as the cast class shows.
    view = Utils.findRequiredView(source, R.id.idcard_front, "field 'idcardFront' and method 'onClick'");
    target.idcardFront = Utils.castView(view, R.id.idcard_front, "field 'idcardFront'", TextView.class);
    view2131822044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_back, "field 'idcardBack' and method 'onClick'");
    target.idcardBack = Utils.castView(view, R.id.idcard_back, "field 'idcardBack'", TextView.class);
    view2131822045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textId is bound as an EditText field without a listener.
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", EditText.class);
    // lineGroup is the last clickable view. Its click goes to onClick, while textGroup below is
    // only a field.
    view = Utils.findRequiredView(source, R.id.line_group, "field 'lineGroup' and method 'onClick'");
    target.lineGroup = Utils.castView(view, R.id.line_group, "field 'lineGroup'", LinearLayout.class);
    view2131821801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If any lookup or cast before this point throws, the fields and listeners already set stay in
    // place on the target. This object then never becomes usable for unbind().
    target.textGroup = Utils.findRequiredViewAsType(source, R.id.text_group, "field 'textGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field once into a local lets the null check and all the writes below work on the
    // same target.
    T target = this.target;
    // A second call finds target null and throws IllegalStateException instead of clearing views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops its references to views from the bound layout. After
    // this, the target must not read any of these fields until it is bound again.
    target.imageHead = null;
    target.edName = null;
    target.sexText = null;
    target.editAge = null;
    target.springMarrage = null;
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
    target.textTeam = null;
    target.lineTeam = null;
    target.ed1Renshi = null;
    target.textJibie = null;
    target.lineJibie = null;
    target.editInterviewer = null;
    target.lineDetial = null;
    target.isZss = null;
    target.peopleTeam = null;
    target.peopleWork = null;
    target.peopleNo = null;
    target.editNo = null;
    target.textJob = null;
    target.lineJob = null;
    target.textviewChange = null;
    target.textviewFile = null;
    target.editConmomName = null;
    target.headRelative = null;
    target.lineZhusu = null;
    target.editWhere1 = null;
    target.lineWhere1 = null;
    target.editBritday = null;
    target.linebritday = null;
    target.relativeIdcard = null;
    target.idcardFront = null;
    target.idcardBack = null;
    target.textId = null;
    target.lineGroup = null;
    target.textGroup = null;

    // Listeners are removed through the View fields kept here, not through target fields, which
    // are already null at this point. Each removed listener held a reference to the target.
    view2131822042.setOnClickListener(null);
    // Clearing the field after removing the listener means this object no longer references the
    // view either.
    view2131822042 = null;
    view2131822060.setOnClickListener(null);
    view2131822060 = null;
    view2131822063.setOnClickListener(null);
    view2131822063 = null;
    view2131822065.setOnClickListener(null);
    view2131822065 = null;
    view2131822066.setOnClickListener(null);
    view2131822066 = null;
    view2131822080.setOnClickListener(null);
    view2131822080 = null;
    view2131822079.setOnClickListener(null);
    view2131822079 = null;
    view2131822081.setOnClickListener(null);
    view2131822081 = null;
    view2131822087.setOnClickListener(null);
    view2131822087 = null;
    view2131822020.setOnClickListener(null);
    view2131822020 = null;
    view2131822021.setOnClickListener(null);
    view2131822021 = null;
    view2131822022.setOnClickListener(null);
    view2131822022 = null;
    view2131822023.setOnClickListener(null);
    view2131822023 = null;
    view2131821202.setOnClickListener(null);
    view2131821202 = null;
    view2131821203.setOnClickListener(null);
    view2131821203 = null;
    // The btnQuite Button is detached the same way as the other clickable views. Its click stops
    // reaching onClick from here on.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821364.setOnClickListener(null);
    view2131821364 = null;
    view2131822055.setOnClickListener(null);
    view2131822055 = null;
    view2131821096.setOnClickListener(null);
    view2131821096 = null;
    view2131822091.setOnClickListener(null);
    view2131822091 = null;
    view2131822057.setOnClickListener(null);
    view2131822057 = null;
    view2131822072.setOnClickListener(null);
    view2131822072 = null;
    view2131822085.setOnClickListener(null);
    view2131822085 = null;
    view2131822044.setOnClickListener(null);
    view2131822044 = null;
    view2131822045.setOnClickListener(null);
    view2131822045 = null;
    // lineGroup is the last listener removed. From here on no view bound in the constructor can
    // call target.onClick.
    view2131821801.setOnClickListener(null);
    view2131821801 = null;

    // Setting target to null last marks the binding as cleared. That is what makes a repeated
    // unbind() throw at the check above.
    this.target = null;
  }
}
