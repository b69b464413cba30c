/*
 * The constructor assigns seven view fields on TypeDetailActivity from the source tree and routes
 * debounced title_left_txt clicks to onViewClicked. unbind nulls those fields, removes the
 * listener and rejects a second call.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.garbage.R;

/**
 * Binds TypeDetailActivity's title bar, header image and web view, and sends title_left_txt clicks
 * to onViewClicked.
 */
public class TypeDetailActivity_ViewBinding implements Unbinder {
  private TypeDetailActivity target;

  private View titleLeftTxtView;

  @UiThread
  public TypeDetailActivity_ViewBinding(TypeDetailActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeDetailActivity_ViewBinding(final TypeDetailActivity target, View source) {
    this.target = target;

    View view;
    // title_left_txt is both a field and a click target, so it is found once, cast for the field
    // and kept in titleLeftTxtView for unbind.
    view = Utils.findRequiredView(source, R.id.title_left_txt, "field 'titleLeftTxt' and method 'onViewClicked'");
    // castView throws with the field description if the view is not a TextView.
    target.titleLeftTxt = Utils.castView(view, R.id.title_left_txt, "field 'titleLeftTxt'", TextView.class);
    titleLeftTxtView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all six of these ids with matching types.
    target.titleRightTxt = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'titleRightTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeDetailActivity target = this.target;
    // Fails if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftTxt = null;
    target.titleRightTxt = null;
    target.titleTxt = null;
    target.titleLayout = null;
    target.typeImg = null;
    target.webView = null;
    target.nestedScrollView = null;

    // Removes the only listener this binding set.
    titleLeftTxtView.setOnClickListener(null);
    titleLeftTxtView = null;
  }
}
