package com.cyvolio.mojingou.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.config.FilePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Before
    public void setUp() {
        // as on a phone with its storage mounted: Robolectric's external storage is a temp dir, whenever FilePaths was loaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // apkDir is a static field, so it is set again from getBaseDir after the storage state
        // changes instead of keeping whatever value it got earlier.
        FilePaths.apkDir = FilePaths.getBaseDir() + "apk";
    }

    /** A download that fails (404) says "下载失败" and installs nothing. */
    @Test
    public void failedDownloadSaysSo() {
        String url = TestSupport.server().baseUrl() + "apk/app-0.1.apk";
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownloadService.class, DownloadService.newIntent(app, url)).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // String.valueOf turns a missing text into "null", so the condition keeps polling instead
        // of throwing until the failure text arrives.
        TestSupport.idleUntil(() -> shadowOf(nm).getNotification(0) != null
                && "下载失败".equals(String.valueOf(shadowOf(nm).getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
