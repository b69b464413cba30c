/*
 * Connects ErrorCorrectingActivity's fields to the views in its layout and routes taps on the two
 * title-bar text views to the activity's onViewClicked. The constructor finds each view by id,
 * casts it to the field's type and stores it on the target. It also keeps the two clickable views
 * in its own fields. unbind may run once, after binding: it clears every bound field on the target
 * and detaches both click listeners.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.garbage.R;

public class ErrorCorrectingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private ErrorCorrectingActivity target;

  /**
   * Kept so unbind can remove the click listener from the title_left_txt view.
   */
  private View view7f0700c9;

  private View view7f0700ca;

  @UiThread
  public ErrorCorrectingActivity_ViewBinding(ErrorCorrectingActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // binding is created or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorCorrectingActivity_ViewBinding(final ErrorCorrectingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found, naming this
    // description in the message.
    view = Utils.findRequiredView(source, R.id.title_left_txt, "field 'titleLeftTxt' and method 'onViewClicked'");
    target.titleLeftTxt = Utils.castView(view, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    view7f0700c9 = view;
    // Debounced listener: a burst of rapid taps reaches onViewClicked once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'titleRightTxt' and method 'onViewClicked'");
    target.titleRightTxt = Utils.castView(view, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    view7f0700ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", LinearLayout.class);
    target.oppinionTxt = Utils.findRequiredViewAsType(source, R.id.oppinion_txt, "field 'oppinionTxt'", TextView.class);
    target.oppinionEdit = Utils.findRequiredViewAsType(source, R.id.oppinion_edit, "field 'oppinionEdit'", EditText.class);
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCorrectingActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftTxt = null;
    target.titleTxt = null;
    target.titleRightTxt = null;
    target.titleLayout = null;
    target.typeTxt = null;
    target.radioGroup = null;
    target.oppinionTxt = null;
    target.oppinionEdit = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;

    // Removing the listeners drops the target activity they captured.
    view7f0700c9.setOnClickListener(null);
    view7f0700c9 = null;
    view7f0700ca.setOnClickListener(null);
    view7f0700ca = null;
  }
}
