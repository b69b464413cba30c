/*
 * Shows a bottom share sheet over an Activity with five fixed share targets in a one-row grid, and
 * shares a fixed web page card to the chosen one through Umeng's ShareAction. The constructor
 * fills three index-aligned lists (labels, icons, platforms) and creates a progress dialog. show()
 * inflates the layout, binds views with ButterKnife and fills the grid, so the bound views are
 * usable only between show() and dismiss(). Tapping an item closes the sheet and starts the share.
 * The share callbacks open and close the shared dialog and toast the outcome.
 */
package com.weltetro.garbage.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.weltetro.common.widgets.commonadapter.recyclerview.CommonAdapter;
import com.weltetro.common.widgets.commonadapter.recyclerview.base.ViewHolder;
import com.weltetro.common.widgets.popupwindow.CustomPopWindow;
import com.weltetro.common.widgets.toast.MyToast;
import com.weltetro.garbage.R;
import com.weltetro.garbage.othermodule.glide.GlideManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePopupWindow {
    @BindView(R.id.share_txt)
    TextView shareTxt;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.share_recycler_view)
    RecyclerView shareRecyclerView;
    @BindView(R.id.cancel_txt)
    TextView cancelTxt;
    /**
     * Set on each show() and released in dismiss(); once unbound, the bound view fields are null.
     */
    Unbinder unbinder;
    private Activity context;
    private View anchor;
    private CustomPopWindow customPopWindow;
    private CommonAdapter adapter;
    /**
     * shareTxtList, shareImgList and platforms are parallel: entry i of each describes the same
     * target, and the adapter position indexes all three.
     */
    private List<String> shareTxtList;
    private List<Integer> shareImgList;
    private List<SnsPlatform> platforms;
    /**
     * shareListener shows it when a share starts and closes it on result, error or cancel.
     */
    private ProgressDialog dialog;

    /**
     * Prepares data and the dialog only; nothing is displayed until show() is called.
     */
    public SharePopupWindow(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
        getTextImage();
        dialog = new ProgressDialog(context);
        dialog.setTitle("正在加载，请稍后...");
    }

    public void show() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_window_share, null);
        // Binding must happen before handView(), which uses shareRecyclerView.
        unbinder = ButterKnife.bind(this, popupView);
        handView();
        // Creates a full-width, content-height popup at the bottom of the anchor's window, with
        // the background dimmed to alpha 0.7; a touch outside dismisses it.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(popupView)//显示的布局，还可以通过设置一个View
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置显示的大小，不设置就默认包裹内容
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .enableOutsideTouchableDissmiss(true)
                .setOutsideTouchable(false)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create()
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void handView() {
        // Five columns match the five entries from getTextImage(), so every target sits on one
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        shareRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CommonAdapter<String>(context, R.layout.item_popup_window_share, shareTxtList) {
            @Override
            protected void convert(ViewHolder holder, final String item, final int position) {
                GlideManager.getInstance().loadLocalImage(context, holder.getView(R.id.share_img), shareImgList.get(position));
                holder.setText(R.id.share_txt, shareTxtList.get(position));
                holder.setOnClickListener(R.id.item_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet closes before the share starts; shareUrl needs only context
                        // and platforms, not the view fields that dismiss() clears.
                        dismiss();
                        // mPlatform is the SHARE_MEDIA value stored when the list was built; for
                        // example, position 2 gives SHARE_MEDIA.QQ.
                        shareUrl(platforms.get(position).mPlatform);
                    }
                });
            }
        };
        shareRecyclerView.setAdapter(adapter);
    }

    /**
     * Each block appends one entry to all three lists together. Adding or reordering a target must
     * change all three at the same index, or labels, icons and platforms fall out of step.
     */
    private void getTextImage() {
        shareTxtList = new ArrayList<>();
        shareImgList = new ArrayList<>();
        platforms = new ArrayList<>();
        shareTxtList.add("微信");
        shareImgList.add(R.mipmap.icon_wechat);
        platforms.add(SHARE_MEDIA.WEIXIN.toSnsPlatform());

        shareTxtList.add("朋友圈");
        shareImgList.add(R.mipmap.icon_pengyouquan);
        platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform());

        shareTxtList.add("QQ");
        shareImgList.add(R.mipmap.icon_qq);
        platforms.add(SHARE_MEDIA.QQ.toSnsPlatform());

        shareTxtList.add("QQ空间");
        shareImgList.add(R.mipmap.icon_qzone);
        platforms.add(SHARE_MEDIA.QZONE.toSnsPlatform());

        shareTxtList.add("微博");
        shareImgList.add(R.mipmap.icon_weibo);
        platforms.add(SHARE_MEDIA.SINA.toSnsPlatform());
    }

    /**
     * Shares a web card with a fixed title, thumbnail and description to the given platform;
     * progress and outcome arrive through shareListener.
     */
    private void shareUrl(SHARE_MEDIA shareMedia) {
        UMWeb web = new UMWeb("http://www.share-page.example");
        web.setTitle("垃圾分类专家");//标题
        web.setThumb(new UMImage(context, R.mipmap.app_logo));  //缩略图
        web.setDescription("提高社区品味，从垃圾分类开始");//描述
        new ShareAction(context)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.getInstance().showToast(context, "分享成功");
            SocializeUtils.safeCloseDialog(dialog);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.getInstance().showToast(context, "分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.getInstance().showToast(context, "分享取消");
        }
    };

    public boolean isShowing() {
        // False before the first show() as well as after dismissal.
        return customPopWindow != null && customPopWindow.isShowing();
    }

    /**
     * Does nothing unless the popup is showing, so a second call has no effect (for example, the
     * cancel button after an item tap).
     */
    public void dismiss() {
        if (customPopWindow != null && customPopWindow.isShowing()) {
            unbinder.unbind();
            customPopWindow.dissmiss();
        }
    }

    /**
     * ButterKnife binds this in show(); the cancel text only closes the sheet.
     */
    @OnClick(R.id.cancel_txt)
    public void onViewClicked() {
        dismiss();
    }
}
