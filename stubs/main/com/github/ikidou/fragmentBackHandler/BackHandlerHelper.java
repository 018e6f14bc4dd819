// Stand-in for ikidou's FragmentBackHandler library (JitPack only, not served here), behind
// BaseFragmentActivity.onBackPressed: offers the back press to the activity's visible fragments first.
package com.github.ikidou.fragmentBackHandler;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class BackHandlerHelper {
    /**
     * @return true when a visible added fragment used the press (a FragmentBackHandler whose
     * onBackPressed returned true, or one whose child back stack was popped); false otherwise
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || !fragment.isVisible()) {
                continue;
            }
            if (fragment instanceof FragmentBackHandler && ((FragmentBackHandler) fragment).onBackPressed()) {
                return true;
            }
            FragmentManager children = fragment.getChildFragmentManager();
            if (children.getBackStackEntryCount() > 0) {
                children.popBackStack();
                return true;
            }
        }
        return false;
    }
}
