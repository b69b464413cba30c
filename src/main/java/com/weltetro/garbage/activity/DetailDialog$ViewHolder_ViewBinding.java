/*
 * Wires DetailDialog.ViewHolder to its layout: the constructor looks up seven views in the source
 * view, stores them in the holder's fields, and attaches click listeners to error_img and
 * close_img that forward to target.onViewClicked. unbind undoes all of it and may run only once
 * per binding.
 */
package com.weltetro.garbage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltetro.common.widgets.flowlayout.TagFlowLayout;
import com.weltetro.garbage.R;

public class DetailDialog$ViewHolder_ViewBinding implements Unbinder {
    private DetailDialog.ViewHolder target;

    /**
     * These keep the clickable views so unbind can remove their listeners after the target fields
     * are cleared.
     */
    private View view2131165261;
    private View view2131165240;

    @UiThread
    public DetailDialog$ViewHolder_ViewBinding(final DetailDialog.ViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.error_img, "field 'errorImg' and method 'onViewClicked'");
        target.errorImg = Utils.castView(view, R.id.error_img, "field 'errorImg'", ImageView.class);
        view2131165261 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap does not open the correction screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each remaining lookup both finds the view and casts it, and fails the same way if the
        // view is missing or has the wrong type.
        target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
        target.detailImg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detailImg'", ImageView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialog_layout, "field 'dialogLayout'", RelativeLayout.class);
        // close_img gets the same handling as error_img, and both go to the same onViewClicked,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
        target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
        view2131165240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailDialog.ViewHolder target = this.target;
        // Calling unbind a second time throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorImg = null;
        target.searchTxt = null;
        target.detailImg = null;
        target.contentTxt = null;
        target.dialogLayout = null;
        target.closeImg = null;
        target.tagLayout = null;

        // Detaching the listeners stops later clicks from reaching a holder whose fields are
        // already null.
        view2131165261.setOnClickListener(null);
        view2131165261 = null;
        view2131165240.setOnClickListener(null);
        view2131165240 = null;
    }
}
