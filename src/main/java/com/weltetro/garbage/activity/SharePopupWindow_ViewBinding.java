/*
 * Connects a SharePopupWindow to its inflated views. The constructor looks up four views by id
 * into the target's fields and routes clicks on the cancel text to onViewClicked(), and unbind()
 * undoes both.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.garbage.R;

public class SharePopupWindow_ViewBinding implements Unbinder {
  private SharePopupWindow target;

  private View cancelTxtView;

  @UiThread
  public SharePopupWindow_ViewBinding(final SharePopupWindow target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_img, "field 'shareImg'", ImageView.class);
    target.shareRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_recycler_view, "field 'shareRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_txt, "field 'cancelTxt' and method 'onViewClicked'");
    target.cancelTxt = Utils.castView(view, R.id.cancel_txt, "field 'cancelTxt'", TextView.class);
    cancelTxtView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePopupWindow target = this.target;
    // The target is cleared first, so a second unbind() call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTxt = null;
    target.shareImg = null;
    target.shareRecyclerView = null;
    target.cancelTxt = null;

    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;
  }
}
