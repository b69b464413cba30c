package com.weltetro.garbage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.weltetro.garbage.activity.FeedBackActivity;
import com.weltetro.garbage.activity.MainActivity;
import com.weltetro.garbage.activity.SearchResultActivity;
import com.weltetro.garbage.activity.SettingActivity;
import com.weltetro.garbage.activity.TypeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    private MainActivity home() {
        return start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static Bundle recognised(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        return results;
    }

    @Test
    public void textSearchOpensResultsWithTheTrimmedWord() {
        MainActivity home = home();
        EditText box = home.findViewById(R.id.search_edit);
        box.setText("   ");
        click(home.findViewById(R.id.search_txt));
        assertNull(nextStarted(home));

        box.setText(" 电池 ");
        click(home.findViewById(R.id.search_txt));
        Intent results = nextStarted(home);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("电池", results.getStringExtra("KEY_WORD"));

        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("电池", nextStarted(home).getStringExtra("KEY_WORD"));
    }

    @Test
    public void categoryIconNOpensTypeN() {
        MainActivity home = home();
        RecyclerView grid = laidOut((RecyclerView) home.findViewById(R.id.recycler_view));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getChildCount());
        for (int n = 1; n <= 4; n++) {
            click(grid.getChildAt(n - 1).findViewById(R.id.icon_img));
            Intent type = nextStarted(home);
            assertEquals(TypeDetailActivity.class.getName(), type.getComponent().getClassName());
            assertEquals(n, type.getIntExtra("TYPE", 0));
        }
    }

    @Test
    public void settingsOpenFromHomeAndOpenFeedback() {
        MainActivity home = home();
        click(home.findViewById(R.id.title_right_txt));
        Intent settings = nextStarted(home);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());

        SettingActivity setting = start(SettingActivity.class, settings);
        click(setting.findViewById(R.id.feedback_txt));
        assertEquals(FeedBackActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        click(setting.findViewById(R.id.title_left_txt));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void backClosesAScreenAndTwiceOnHomeClosesEveryScreen() {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent(app, FeedBackActivity.class));
        pressBack(feedback);
        assertTrue(feedback.isFinishing());

        SettingActivity other = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        MainActivity home = home();
        pressBack(home);
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void voiceSearchOpensResultsWithTheRecognisedText() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity home = home();
        click(home.findViewById(R.id.voice_img));
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertEquals("zh-CN", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra("android.speech.extra.LANGUAGE"));
        shadowOf(recognizer).triggerOnResults(recognised("电池"));
        idle();
        Intent results = nextStarted(home);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("电池", results.getStringExtra("KEY_WORD"));
    }
}
