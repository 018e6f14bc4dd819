/*
 * Compares the stored last-run version code with the installed one to classify a launch as first
 * install, upgrade or normal, and stores the current code so the next launch counts as normal.
 * checkVersionChanged recomputes the state on every call and returns true for first install or
 * upgrade.
 */
package com.cyvolio.mojingou.ui.page.launch;

import android.content.Context;
import android.text.TextUtils;

import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.session.RunOnceHelper;
import com.cyvolio.tool.utils.AppUtils;

public class VersionChecker {

    private final static int STATE_FIRST_INSTALL = 1;
    private final static int STATE_UPGRADE = 2;
    private final static int STATE_NORMAL = 3;

    private int state = STATE_NORMAL;

    private void updateState(Context context) {
        String lastVersion = AppPrefs.getLastVersion();
        String curVersion = AppUtils.getAppVersionCode(context) + "";
        // An empty or null stored value means no earlier run; only this branch marks a new
        // install.
        if (TextUtils.isEmpty(lastVersion)) {
            state = STATE_FIRST_INSTALL;
            AppPrefs.setLastVersion(curVersion);
            RunOnceHelper.markNewInstall();
        } else if (!curVersion.equals(lastVersion)) {
            state = STATE_UPGRADE;
            AppPrefs.setLastVersion(curVersion);
        } else {
            state = STATE_NORMAL;
        }
    }

    public boolean checkVersionChanged(Context context) {
        updateState(context);
        return state != STATE_NORMAL;
    }
}
