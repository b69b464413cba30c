package com.weltetro.garbage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.weltetro.garbage.activity.ErrorCorrectingActivity;
import com.weltetro.garbage.activity.FeedBackActivity;
import com.weltetro.garbage.activity.TypeDetailActivity;
import com.weltetro.garbage.beans.search.SearchResBean;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category detail, the wrong-category report and the feedback form, each against the server stand-in. */
public class ServerFormsTest extends AppTest {

    private ErrorCorrectingActivity report(String keyWord) {
        SearchResBean item = new SearchResBean();
        item.setKey_word(keyWord);
        item.setType_name(Arrays.asList(4));
        return start(ErrorCorrectingActivity.class, new Intent(app, ErrorCorrectingActivity.class).putExtra("DATA", item));
    }

    @Test
    public void categoryDetailShowsItsImageTitleAndTheServersHtml() throws Exception {
        startServer();
        TypeDetailActivity detail = start(TypeDetailActivity.class, new Intent(app, TypeDetailActivity.class).putExtra("TYPE", 2));
        // The wet header is a plain image in the wet colour.
        BitmapDrawable header = (BitmapDrawable) ((ImageView) detail.findViewById(R.id.type_img)).getDrawable();
        assertEquals(ContextCompat.getColor(app, R.color.color_type_wet), header.getBitmap().getPixel(10, 10));
        assertEquals("湿垃圾", ((TextView) detail.findViewById(R.id.title_txt)).getText().toString());
        final View page = detail.findViewById(R.id.nested_scroll_view);
        await(() -> page.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("<h2>湿垃圾</h2>"));
    }

    @Test
    public void categoryDetailWithTheServerDownToastsRequestFailed() throws Exception {
        TypeDetailActivity detail = start(TypeDetailActivity.class, new Intent(app, TypeDetailActivity.class).putExtra("TYPE", 1));
        await(() -> "请求失败".equals(lastToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.nested_scroll_view).getVisibility());
    }

    @Test
    public void wrongCategoryReportSendsTheCheckedTypesAndOpinion() throws Exception {
        startServer();
        final ErrorCorrectingActivity activity = report("干电池");
        click(activity.findViewById(R.id.title_right_txt));
        assertEquals("请填写反馈信息", lastToast());

        ((CheckBox) activity.findViewById(R.id.checkbox1)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.checkbox3)).setChecked(true);
        ((EditText) activity.findViewById(R.id.oppinion_edit)).setText(" 含汞的应为有害垃圾 ");
        click(activity.findViewById(R.id.title_right_txt));
        await(activity::isFinishing);
        assertEquals("提交成功,感谢您的反馈~", lastToast());
        JSONObject sent = server.reports().get(0);
        assertEquals("干电池", sent.getString("key_word"));
        assertEquals(Arrays.asList("1", "3"), sent.getJSONArray("type_name"));
        assertEquals("含汞的应为有害垃圾", sent.getString("opinion"));
    }

    @Test
    public void aRejectedReportToastsTheServersMessageAndStays() throws Exception {
        startServer();
        ErrorCorrectingActivity activity = report("");
        ((CheckBox) activity.findViewById(R.id.checkbox2)).setChecked(true);
        click(activity.findViewById(R.id.title_right_txt));
        await(() -> "请填写要纠错的物品名称".equals(lastToast()));
        assertFalse(activity.isFinishing());
        assertTrue(server.reports().isEmpty());
    }

    @Test
    public void feedbackCountsSendsAndCloses() throws Exception {
        startServer();
        final FeedBackActivity activity = start(FeedBackActivity.class, new Intent(app, FeedBackActivity.class));
        EditText description = activity.findViewById(R.id.feedback_edt);
        TextView counter = activity.findViewById(R.id.number_txt);
        description.setText("   ");
        assertEquals("3/400", counter.getText().toString());
        click(activity.findViewById(R.id.title_right_txt));
        assertEquals("请填写意见描述", lastToast());
        description.setText("");
        assertEquals("0/400", counter.getText().toString());

        description.setText("希望增加更多物品");
        ((EditText) activity.findViewById(R.id.contact_edt)).setText("13800000000");
        click(activity.findViewById(R.id.title_right_txt));
        await(activity::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals("希望增加更多物品", server.feedbacks().get(0).getString("content"));
        assertEquals("13800000000", server.feedbacks().get(0).getString("phone"));
    }
}
