/*
 * Shows a SearchResBean in a popup AlertDialog. show() inflates dialog_detail, binds a ViewHolder
 * to it, and shows the dialog before putting that view in its window. It then sends a "setinc"
 * request for the item's type and fills in the keyword, type tags, image and content text. The
 * holder's click handler either opens ErrorCorrectingActivity with the same bean under "DATA", or
 * closes the dialog through dismiss().
 */
package com.weltetro.garbage.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltetro.common.widgets.flowlayout.FlowLayout;
import com.weltetro.common.widgets.flowlayout.TagAdapter;
import com.weltetro.common.widgets.flowlayout.TagFlowLayout;
import com.weltetro.garbage.R;
import com.weltetro.garbage.beans.ResponseBean;
import com.weltetro.garbage.beans.search.SearchResBean;
import com.weltetro.garbage.net.HttpRequestManager;
import com.weltetro.garbage.net.ResultListenner;
import com.weltetro.garbage.othermodule.glide.GlideManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailDialog {
    /**
     * Created anew on each show(); it stays null until then, and dismiss() checks for that.
     */
    private AlertDialog alertDialog;
    private Context context;
    private SearchResBean searchResBean;

    public DetailDialog(Context context, SearchResBean searchResBean) {
        this.context = context;
        this.searchResBean = searchResBean;
    }

    public void show() {
        View alertView = LayoutInflater.from(context).inflate(R.layout.dialog_detail, null);
        ViewHolder viewHolder = new ViewHolder(alertView);
        alertDialog = new AlertDialog.Builder(context)
                .create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        // The transparent window background lets the inflated layout's own shape show instead of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        // The content view is set after show() because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        alertDialog.getWindow().setContentView(alertView);

        // Reports the item's type id as a string (for example, 3 becomes "3"); the response is
        // ignored.
        setinc(searchResBean.getTypeId()+"");

        viewHolder.searchTxt.setText(searchResBean.getKey_word() + "");
        // If the type list is null or empty, the tag row is hidden; otherwise one tag is drawn per
        // entry.
        if (searchResBean.getType_name() != null && searchResBean.getType_name().size() > 0) {
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
            viewHolder.tagLayout.setAdapter(new TagAdapter<Integer>(searchResBean.getType_name()) {
                @Override
                public View getView(FlowLayout parent, int position, Integer o) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                    TextView txt = inflate.findViewById(R.id.txt);
                    // Type numbers are 1-based: type 2 reads type_txt[1] and type_txt_bg[1], so
                    // each number must fall between 1 and the array length.
                    txt.setText(TypeDetailActivity.type_txt[o - 1]);
                    txt.setBackground(ContextCompat.getDrawable(context, TypeDetailActivity.type_txt_bg[o - 1]));
                    return inflate;
                }
            });
        } else {
            viewHolder.tagLayout.setVisibility(View.GONE);
        }
        // Uses the bean's image when there is one, and otherwise falls back to the bundled
        // detail_img picture.
        if (!TextUtils.isEmpty(searchResBean.getImage())) {
            GlideManager.getInstance().loadImage(context, viewHolder.detailImg, searchResBean.getImage());
        } else {
            GlideManager.getInstance().loadLocalImage(context, viewHolder.detailImg, R.mipmap.detail_img);
        }
        // If the content is empty, the text view keeps whatever its layout shows.
        if (!TextUtils.isEmpty(searchResBean.getContent()))
            viewHolder.contentTxt.setText(searchResBean.getContent());
    }

    /**
     * Safe to call before show() or after the dialog has closed.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    /**
     * This is an inner class, so it can reach the outer context, searchResBean and dismiss().
     */
    class ViewHolder {
        @BindView(R.id.error_img)
        ImageView errorImg;
        @BindView(R.id.search_txt)
        TextView searchTxt;
        @BindView(R.id.detail_img)
        ImageView detailImg;
        @BindView(R.id.content_txt)
        TextView contentTxt;
        @BindView(R.id.dialog_layout)
        RelativeLayout dialogLayout;
        @BindView(R.id.close_img)
        ImageView closeImg;
        @BindView(R.id.tag_layout)
        TagFlowLayout tagLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.error_img, R.id.close_img})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.error_img:
                    Intent intent = new Intent(context, ErrorCorrectingActivity.class);
                    Bundle bundle = new Bundle();
                    // The key "DATA" must match the one ErrorCorrectingActivity reads in onCreate.
                    bundle.putSerializable("DATA", searchResBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                case R.id.close_img:
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Posts {"id": data} to "setinc"; all three callbacks are empty, so a success or a failure
     * changes nothing on screen.
     */
    private void setinc(String data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", data);
            HttpRequestManager.getInstance().sendPost(context, "setinc", "setinc", jsonObject, new ResultListenner() {
                @Override
                public void success(ResponseBean entity) {
                }

                @Override
                public void faild(int code, String errorMsg) {
                }

                @Override
                public void httpfaild() {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
