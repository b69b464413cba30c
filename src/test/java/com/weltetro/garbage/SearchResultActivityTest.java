package com.weltetro.garbage;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.speech.SpeechRecognizer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetro.common.widgets.flowlayout.TagFlowLayout;
import com.weltetro.garbage.activity.ErrorCorrectingActivity;
import com.weltetro.garbage.activity.SearchResultActivity;
import com.weltetro.garbage.beans.search.SearchResBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchResultActivityTest extends AppTest {

    private SearchResultActivity results(String word) {
        return start(SearchResultActivity.class, new Intent(app, SearchResultActivity.class).putExtra("KEY_WORD", word));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for the list of the current search and lays it out. */
    private RecyclerView rows(SearchResultActivity activity) throws InterruptedException {
        final View progress = activity.findViewById(R.id.progress_bar);
        await(() -> progress.getVisibility() == View.GONE);
        return laidOut((RecyclerView) activity.findViewById(R.id.recycler_view));
    }

    private View row(RecyclerView list, String keyWord) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (keyWord.equals(text(list.getChildAt(i), R.id.key_word_txt))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + keyWord);
    }

    private AlertDialog tapRow(SearchResultActivity activity, String keyWord) throws InterruptedException {
        click(row(rows(activity), keyWord).findViewById(R.id.item_layout));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static int colourAt(TextView view, int index) {
        ForegroundColorSpan[] spans = ((Spanned) view.getText()).getSpans(index, index + 1, ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0].getForegroundColor();
    }

    @Test
    public void searchListsEachMatchWithItsColouredTypes() throws Exception {
        startServer();
        RecyclerView list = rows(results("电池"));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(5, list.getChildCount());
        TextView types = row(list, "干电池").findViewById(R.id.type_txt);
        assertEquals("干垃圾 / 有害垃圾", types.getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.color_type_dry), colourAt(types, 0));
        assertEquals(ContextCompat.getColor(app, R.color.color_type_harmful), colourAt(types, "干垃圾 / ".length()));
    }

    @Test
    public void noMatchSearchAgainAndServerDown() throws Exception {
        startServer();
        SearchResultActivity activity = results("冰箱");
        TextView none = activity.findViewById(R.id.no_search_result_txt);
        RecyclerView list = rows(activity);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("没有找到相关结果", none.getText().toString());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("骨头");
        click(activity.findViewById(R.id.search_txt));
        assertEquals(3, rows(activity).getChildCount());
        assertEquals(View.GONE, none.getVisibility());

        server.stop();
        server = null;
        click(activity.findViewById(R.id.search_txt));
        rows(activity);
        assertEquals("请求失败", none.getText().toString());
    }

    @Test
    public void aRowOpensItsDetailWhichCountsAViewClosesAndReports() throws Exception {
        startServer();
        SearchResultActivity activity = results("干电池");
        AlertDialog dialog = tapRow(activity, "干电池");
        assertTrue(dialog.isShowing());
        assertEquals("干电池", text(dialog.getWindow().getDecorView(), R.id.search_txt));
        TagFlowLayout tags = dialog.findViewById(R.id.tag_layout);
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals("干垃圾", text(tags.getChildAt(0), R.id.txt));
        assertEquals("有害垃圾", text(tags.getChildAt(1), R.id.txt));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.content_txt).startsWith("无汞干电池"));
        final ImageView image = dialog.findViewById(R.id.detail_img);
        await(() -> image.getDrawable() != null);
        await(() -> server.views(4) == 1);

        click(dialog.findViewById(R.id.close_img));
        assertFalse(dialog.isShowing());

        click(tapRow(activity, "干电池").findViewById(R.id.error_img));
        Intent report = nextStarted(activity);
        assertEquals(ErrorCorrectingActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("干电池", ((SearchResBean) report.getSerializableExtra("DATA")).getKey_word());
    }

    @Test
    public void aResultWithAnImageLoadsItFromTheServer() throws Exception {
        startServer();
        final ImageView image = tapRow(results("纽扣电池"), "纽扣电池").findViewById(R.id.detail_img);
        // The placeholder (3:2) fades into the square image that the server serves.
        await(() -> image.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) image.getDrawable()).getDrawable(1).getIntrinsicWidth()
                == ((TransitionDrawable) image.getDrawable()).getDrawable(1).getIntrinsicHeight());
    }

    @Test
    public void voiceOnResultsAsksForThePermissionSearchesAndToastsErrors() throws Exception {
        startServer();
        SearchResultActivity activity = results("果皮");
        rows(activity);
        click(activity.findViewById(R.id.voice_img));
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        idle();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(shadowOf(recognizer).getLastRecognizerIntent());

        shadowOf(recognizer).triggerOnReadyForSpeech(new android.os.Bundle());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("没有识别出内容", lastToast());

        shadowOf(recognizer).triggerOnResults(MainActivityTest.recognised("香蕉皮"));
        idle();
        assertEquals("香蕉皮", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
        assertEquals("香蕉皮", text(row(rows(activity), "香蕉皮"), R.id.key_word_txt));
    }
}
