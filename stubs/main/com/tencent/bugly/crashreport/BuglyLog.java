// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.BuglyLog (served, but it reports to its
// maker's servers, which no machine here may reach): writes to logcat and keeps each line in memory
// (getLines) instead of attaching it to reports; sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BuglyLog {
    private static final List<String> lines = new CopyOnWriteArrayList<>();

    public static void e(String tag, String msg) {
        String text = String.valueOf(msg);
        Log.e(tag, text);
        lines.add("E/" + tag + ": " + text);
    }

    /** Every logged line as "level/tag: message", oldest first. */
    public static List<String> getLines() {
        return lines;
    }
}
