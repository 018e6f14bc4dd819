/*
 * Tests UpdateChecker against the test server's upgrade endpoint along three paths. An optional
 * update shows UpdateDialog, and accepting it leads to DownloadService, which saves the APK, posts
 * a finished notification and starts the install view. In the activity form, an up-to-date version
 * shows a toast, and a forced update starts the download with no dialog. From MainActivity,
 * declining stores the ignored version, which stops later prompts unless a raised minimum forces
 * the download. setUp mounts external storage and points FilePaths at it, and tearDown clears the
 * minimum version so the update stays optional.
 */
package com.cyvolio.mojingou.ui.page.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.content.Intent;
import android.widget.TextView;

import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.config.FilePaths;
import com.cyvolio.tool.utils.StorageUtil;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.service.DownloadService;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;
import com.cyvolio.mojingou.ui.page.main.MainActivity;
import com.cyvolio.mojingou.widget.dialog.UpdateDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
    private StandInServer server;
    private android.app.Application app;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // as on a phone with its storage mounted: Robolectric's external storage is a new temp dir for each test
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FilePaths is static and Robolectric's storage path changes with each test, so the root
        // is reset every time before anything writes there.
        FilePaths.rootDir = StorageUtil.getExternalStoragePath() + "mojingou/";
        FilePaths.apkDir = FilePaths.getBaseDir() + "apk";
    }

    @After
    public void tearDown() {
        // A null minimum version leaves the server offering only the optional update.
        server.setMinVersion(null);
    }

    /**
     * The type check skips any other dialog that may be the latest one while the reply is still on
     * its way.
     */
    private static Dialog awaitUpdateDialog() {
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    /** An optional update shows the dialog; "立即更新" starts the download, which saves the APK and installs it. */
    @Test
    public void optionalUpdateDownloadsAndInstalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateChecker.checkUpdate(activity);
        Dialog dialog = awaitUpdateDialog();
        assertTrue(dialog.isShowing());
        // The version text is the server's 9.9 formatted through the update_version string, so it
        // matches the text on screen.
        assertEquals(app.getString(R.string.update_version, "9.9"),
                ((TextView) dialog.findViewById(R.id.textUpdateVersion)).getText().toString());
        dialog.findViewById(R.id.btnUpdatePositive).performClick();
        // The positive button starts DownloadService from the activity, carrying the apkUrl extra.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(server.apkUrl(), download.getStringExtra("apkUrl"));

        // Robolectric does not run started services, so the service is built from the recorded
        // intent and given start id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The install activity starts only once the download has ended, so it is the signal to
        // stop waiting.
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Notification n = shadowOf(nm).getNotification(0);
        assertEquals("下载完成", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
        // The saved file must hold exactly the bytes the server serves at apkUrl.
        assertArrayEquals("apk-bytes".getBytes(), Files.readAllBytes(new File(FilePaths.apkDir, FilePaths.apkFileName).toPath()));
    }

    /** Activity form: no update says so; a forced update starts the download without asking. */
    @Test
    public void activityFormNoUpdateAndForced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reporting 9.9, the same version the server offers, means there is nothing to update;
        // PostParaMap is initialised again so the parameters it sends match the new versionName.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "9.9";
        PostParaMap.init(app);
        try {
            UpdateChecker.checkUpdate(activity);
            TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("您已经是最新版本，不需要升级", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedService());
        } finally {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
            PostParaMap.init(app);
        }

        // A minimum of 2.0 is above the installed 1.0, which makes the update forced: the download
        // starts and no UpdateDialog appears.
        server.setMinVersion("2.0");
        UpdateChecker.checkUpdate(activity);
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedService() != null);
        assertEquals(server.apkUrl(), shadowOf(activity).getNextStartedService().getStringExtra("apkUrl"));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof UpdateDialog));
    }

    /** Main form: "以后再说" stores the ignored version and the next start does not ask again. */
    @Test
    public void mainFormRemembersIgnoredVersion() {
        // Setting up MainActivity runs the update check on its own, so no explicit call is needed.
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = awaitUpdateDialog();
        dialog.findViewById(R.id.btnUpdateNegative).performClick();
        // The version stored is the one the dialog offered, which the next start compares against.
        assertEquals("9.9", AppPrefs.getIgnoreUpdateVersion(app));
        assertTrue(!dialog.isShowing());

        ShadowDialog.reset();
        // The st field of the last upgrade form changes with each request, so a different value
        // marks the arrival of the next check.
        String checked = server.getLastFields("game-web-findgolddog/app/upgrade/upgradeInfo.htm").get("st");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> !checked.equals(server.getLastFields("game-web-findgolddog/app/upgrade/upgradeInfo.htm").get("st")));
        // One more idle pass so the reply to that check is handled before asserting that no dialog
        // was shown.
        TestSupport.idleUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());

        // the same version made a forced update downloads anyway
        server.setMinVersion("2.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> {
            Intent started;
            // Drains every started service, because MainActivity also starts others; the loop
            // stops at the first DownloadService intent.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                if (DownloadService.class.getName().equals(started.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        });
    }
}
