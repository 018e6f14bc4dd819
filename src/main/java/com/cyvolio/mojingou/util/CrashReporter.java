/*
 * Sets up crash reporting and sends handled exceptions to the crash-report SDK. init limits
 * uploads to the main process, installs a callback that adds extra data to each crash, and sets
 * the device id as the user id. Each report method first sets a scene tag. When a phone number is
 * saved in preferences, it is attached as user data before the exception is posted.
 */
package com.cyvolio.mojingou.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.cyvolio.mojingou.MoJinGouApplication;
import com.cyvolio.mojingou.network.error.NetWorkResponseException;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.account.info.AccountInfo2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @describe 异常上报
 */

public class CrashReporter {
    public static void init(Context context) {
        // false 表示非开发环境，上线环境该字段为false
        CrashReport.setIsDevelopmentDevice(context, false);

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        String packageName = context.getPackageName();
        // The process name is read from procfs and compared with the package name. A name that
        // cannot be read counts as the main process, so uploads are turned off only when a
        // different name is read, such as the package name followed by a suffix.
        String processName = readProcessName(android.os.Process.myPid());
        boolean mainProcess = processName == null || processName.equals(packageName);
        strategy.setUploadProcess(mainProcess);

        // 设置自定义的CrashHandleCallback
        strategy.setCrashHandleCallback(createCrashCallback());

        CrashReport.initCrashReport(context, strategy);

        CrashReport.setUserId(AccountInfo2.getDeviceId(context));

    }

    @NonNull
    private static CrashReport.CrashHandleCallback createCrashCallback() {
        // The callback returns a one-entry map and a fixed UTF-8 byte array, and both are attached
        // to every crash. If encoding fails, the extra data is null.
        return new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                          String errorMessage, String errorStack) {
                LinkedHashMap<String, String> result = new LinkedHashMap<>();
                result.put("Key", "Value");
                return result;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType,
                                                           String errorMessage, String errorStack) {
                try {
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }

    /**
     * 读取当前进程的名字
     * 用来验证当前是否为主进程
     *
     * @param pid 进程的 ID
     * @return 该进程的名字
     */
    private static String readProcessName(int pid) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(
                    "/proc/" + pid + "/cmdline"));
            String processName = in.readLine();
            // The first line of cmdline is taken as the name, and trimming is skipped when that
            // line is null or empty.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Any failure to open or read the file ends here with null, after the reader has been
        // closed.
        return null;
    }

    public static void setSceneTag(Context context, @NonNull int scene) {
        CrashReport.setUserSceneTag(context, scene);
    }

    public static void logError(String logContent){
        BuglyLog.e("BuglyLog", logContent);
    }

    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    public static void reportNetworkError(int sceneTag, String code, String msg) {
        MoJinGouApplication app = MoJinGouApplication.getInstance();
        // The exception wraps the scene tag, code and message. Its getPid value becomes the scene
        // tag, and its code and msg are stored as user data before it is posted.
        NetWorkResponseException ex = new NetWorkResponseException(sceneTag, code, msg);
        CrashReport.setUserSceneTag(app, ex.getPid());
        String phone = AppPrefs.getUserPhone();
        if (!TextUtils.isEmpty(phone)) {
            CrashReport.putUserData(app, "phone", phone);
        }
        CrashReport.putUserData(app, "code", ex.getCode());
        CrashReport.putUserData(app, "msg", ex.getMsg());
        CrashReport.postCatchedException(ex);
    }


    public static void reportExceptionWithScene(Throwable throwable, @NonNull int scene) {
        MoJinGouApplication app = MoJinGouApplication.getInstance();

        // Phone user data is set only when a non-empty number is saved.
        CrashReport.setUserSceneTag(app, scene);
        String phone = AppPrefs.getUserPhone();
        if (!TextUtils.isEmpty(phone)) {
            CrashReport.putUserData(app, "phone", phone);
        }

        CrashReport.postCatchedException(throwable);
    }
}
