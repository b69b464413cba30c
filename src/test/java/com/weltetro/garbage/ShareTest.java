package com.weltetro.garbage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltetro.garbage.activity.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTest {

    private SettingActivity settings;

    private PopupWindow openSheet() {
        settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(settings.findViewById(R.id.share_txt));
        PopupWindow sheet = shadowOf(app).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void tappingAPlatformClosesTheSheetAndSharesTheAppsPage() {
        PopupWindow sheet = openSheet();
        assertEquals(0.7f, settings.getWindow().getAttributes().alpha, 0.001f);
        RecyclerView platforms = laidOut((RecyclerView) sheet.getContentView().findViewById(R.id.share_recycler_view));
        assertEquals(5, platforms.getChildCount());
        assertEquals("微信", ((TextView) platforms.getChildAt(0).findViewById(R.id.share_txt)).getText().toString());

        click(platforms.getChildAt(0).findViewById(R.id.item_layout));
        assertFalse(sheet.isShowing());
        assertEquals(1.0f, settings.getWindow().getAttributes().alpha, 0.001f);
        Intent chooser = nextStarted(settings);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.share-page.example"));
        assertEquals("分享成功", lastToast());
    }

    @Test
    public void cancelClosesTheSheet() {
        PopupWindow sheet = openSheet();
        click(sheet.getContentView().findViewById(R.id.cancel_txt));
        assertFalse(sheet.isShowing());
    }
}
