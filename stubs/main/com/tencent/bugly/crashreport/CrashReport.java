// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport (served, but it reports to
// its maker's servers, which no machine here may reach): keeps in memory what the app hands it,
// readable through the static getters below, and sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashReport {
    private static volatile boolean developmentDevice;
    private static volatile UserStrategy strategy;
    private static volatile String userId;
    private static final List<Integer> sceneTags = new CopyOnWriteArrayList<>();
    private static final Map<String, String> userData = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private static final List<Throwable> caughtExceptions = new CopyOnWriteArrayList<>();

    public static class UserStrategy {
        private boolean uploadProcess = true;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public UserStrategy setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            this.crashHandleCallback = crashHandleCallback;
            return this;
        }
    }

    /** What the app adds to a crash report: key/values and extra bytes. */
    public abstract static class CrashHandleCallback {
        public abstract Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack);

        public abstract byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                                String errorMessage, String errorStack);
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void initCrashReport(Context context, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setUserSceneTag(Context context, int tagId) {
        sceneTags.add(tagId);
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void postCatchedException(Throwable throwable) {
        caughtExceptions.add(throwable);
    }

    public static String getUserId() {
        return userId;
    }

    /** Every scene tag set, oldest first. */
    public static List<Integer> getSceneTags() {
        return sceneTags;
    }

    public static Map<String, String> getUserData() {
        return userData;
    }

    /** Every exception posted, oldest first. */
    public static List<Throwable> getCaughtExceptions() {
        return caughtExceptions;
    }
}
