/*
 * The constructor finds each required view in the source tree, assigns titleTxt and attaches one
 * shared debouncing listener to the three clickable views. unbind clears the field and the
 * listeners, and it can run only once.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.garbage.R;

/**
 * Binds SettingActivity's title and sends clicks on the back text and both entries to
 * onViewClicked, which tells them apart by id.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View titleLeftTxtView;

  private View feedbackTxtView;

  private View shareTxtView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding an Activity searches from its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // One listener instance serves all three views, and onViewClicked tells them apart by id;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws with this description if the id is absent from the layout.
    titleLeftTxtView = Utils.findRequiredView(source, R.id.title_left_txt, "method 'onViewClicked'");
    titleLeftTxtView.setOnClickListener(listener);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    feedbackTxtView = Utils.findRequiredView(source, R.id.feedback_txt, "method 'onViewClicked'");
    feedbackTxtView.setOnClickListener(listener);
    shareTxtView = Utils.findRequiredView(source, R.id.share_txt, "method 'onViewClicked'");
    shareTxtView.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails at once, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;

    // Listeners are removed before the view references are dropped so the views stop calling into
    // the Activity.
    titleLeftTxtView.setOnClickListener(null);
    titleLeftTxtView = null;
    feedbackTxtView.setOnClickListener(null);
    feedbackTxtView = null;
    shareTxtView.setOnClickListener(null);
    shareTxtView = null;
  }
}
