package com.cyvolio.mojingou.session;

import android.content.Context;
import android.support.annotation.NonNull;

import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.tool.utils.PrefsUtil;

/**
 * App内runOnce类，主要用于解决app内执行一次的代码
 */

public class RunOnceHelper {

    public static final String KEY_IS_NEW_INSTALL = "shoot_mark_is_new_install";
    public static final String KEY_FIRST_INSTALL_NEW_USER = "shoot_first_install_new_user";
    private Context context;

    private static final Context getContext() {
        return RunOnceHolder.instance.context;
    }

    private static class RunOnceHolder {
        private static RunOnceHelper instance = new RunOnceHelper(MoJinGouApplication.getInstance());
    }

    private RunOnceHelper(Context context) {
        this.context = context;
    }

    /**
     * 标记新安装设备
     */
    public static void markNewInstall() {
        PrefsUtil.put(getContext(), KEY_IS_NEW_INSTALL, true);
    }

    /**
     * 判断是否新安装
     */
    public static boolean isNewInstall( ) {
        return PrefsUtil.get(getContext(), KEY_IS_NEW_INSTALL, false);
    }

    public static void putFlag(String key, boolean flag) {
        PrefsUtil.put(getContext(), key, flag);
    }

    /**
     * run callback once
     * @param key unique key
     * @param callback Callback
     */
    public static void runOnce(@NonNull String key, @NonNull Callback callback) {
        if (PrefsUtil.get(getContext(), key, true)) {
            callback.execute();
            PrefsUtil.put(getContext(), key, false);
        }
    }

    /**
     * run callback unless the key is already marked, then mark it
     * @param key int flag
     * @param callback callback interface
     */
    public static void runOnceMarked(@NonNull String key, @NonNull Callback callback) {
        if (PrefsUtil.get(getContext(), key, 0) != 1) {
            callback.execute();
            PrefsUtil.put(getContext(), key, 1);
        }
    }

    /**
     * run callback at first call, and the every n(th) call
     * @param key int flag
     * @param callback callback interface
     * @param n n(th)
     */
    public static void runFirstAndEveryNth (@NonNull String key, int n, @NonNull Callback callback) {
        int count = PrefsUtil.get(getContext(), key, 1);
        if(count % n == 0 || count == 1) {
            callback.execute();
        }
        PrefsUtil.put(getContext(), key, ++ count);
    }

    /**
     * run callback at every n(th) call
     * @param key int flag
     * @param callback callback interface
     * @param n n(th)
     */
    public static void runEveryNth (@NonNull String key, int n, @NonNull Callback callback) {
        int count = PrefsUtil.get(getContext(), key, 1);
        if(count % n == 0) {
            callback.execute();
        }
        PrefsUtil.put(getContext(), key, ++ count);
    }

    /**
     * run callback at n(th) call
     * @param key key flag of int type
     * @param callback callback interface
     * @param n n(th)
     */
    public static void runOnNth(@NonNull String key, int n, @NonNull Callback callback) {
        int count = PrefsUtil.get(getContext(), key, 1);
        if(count == n) {
            callback.execute();
        }
        PrefsUtil.put(getContext(), key, ++ count);
    }

    /**
     * task that need to run once
     */
    public interface Callback {
        void execute();
    }
}
