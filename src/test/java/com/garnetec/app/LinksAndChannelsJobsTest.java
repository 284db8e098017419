package com.garnetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: copy-deeplink, the messenger badge, push channels and downloads, from the launcher activity against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinksAndChannelsJobsTest {

    @Test
    public void longTapOnAgendaTabCopiesActorLinkForStaff() throws Exception {
        MainActivity activity = MessengerJobsTest.startAs("boris", 2);
        View screen = activity.getWindow().getDecorView();
        ProfileJobsTest.see(activity, "Agenda");
        AppRun.clickText(screen, "Agenda");
        ProfileJobsTest.see(activity, "Events");
        TabLayout tabs = AppRun.find(screen, TabLayout.class).get(0);
        tabs.getTabAt(1).view.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.hasPrimaryClip());
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals("actor:33", link);
    }
}
