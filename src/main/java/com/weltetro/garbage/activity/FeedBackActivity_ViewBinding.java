/*
 * Connects FeedBackActivity's fields to its layout views and sends taps on the left and right
 * title text views to onViewClicked. Lookup, casting and listener setup all happen once in the
 * constructor. unbind may be called once: it nulls every field and removes both listeners.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.garbage.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private FeedBackActivity target;

  private View view7f0700c9;

  /**
   * Holds the title_right_txt view so unbind can detach its listener.
   */
  private View view7f0700ca;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this description.
    view = Utils.findRequiredView(source, R.id.title_left_txt, "field 'titleLeftTxt' and method 'onViewClicked'");
    target.titleLeftTxt = Utils.castView(view, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    view7f0700c9 = view;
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
    // Debounced: a tap that arrives while the previous click is still being handled is dropped,
    // which limits duplicate submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.feedbackEdt = Utils.findRequiredViewAsType(source, R.id.feedback_edt, "field 'feedbackEdt'", EditText.class);
    target.numberTxt = Utils.findRequiredViewAsType(source, R.id.number_txt, "field 'numberTxt'", TextView.class);
    target.contactEdt = Utils.findRequiredViewAsType(source, R.id.contact_edt, "field 'contactEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Fails fast on a second call rather than touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftTxt = null;
    target.titleTxt = null;
    target.titleRightTxt = null;
    target.titleLayout = null;
    target.feedbackEdt = null;
    target.numberTxt = null;
    target.contactEdt = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f0700c9.setOnClickListener(null);
    view7f0700c9 = null;
    view7f0700ca.setOnClickListener(null);
    view7f0700ca = null;
  }
}
