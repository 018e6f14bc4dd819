// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (served, but it reports to its maker's
// servers, which no machine here may reach): keeps in memory the settings, events, resumes/pauses
// and page starts/ends the app hands it, readable through the static getters below; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** One recorded event: its id and attributes (empty when given none). */
    public static final class Event {
        private final String id;
        private final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes;
        }

        public String getId() {
            return id;
        }

        public Map<String, String> getAttributes() {
            return attributes;
        }
    }

    private static volatile boolean debugMode;
    private static volatile boolean activityDurationTrack = true;
    private static volatile String profileUserId;
    private static volatile EScenarioType scenarioType;
    private static final List<Event> events = new CopyOnWriteArrayList<>();
    private static final List<String> resumed = new CopyOnWriteArrayList<>();
    private static final List<String> paused = new CopyOnWriteArrayList<>();
    private static final List<String> pageStarts = new CopyOnWriteArrayList<>();
    private static final List<String> pageEnds = new CopyOnWriteArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    public static void onProfileSignIn(String userId) {
        profileUserId = userId;
    }

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, Collections.<String, String>emptyMap()));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(new Event(eventId, Collections.unmodifiableMap(new HashMap<>(attributes))));
    }

    public static void onResume(Context context) {
        resumed.add(context.getClass().getName());
    }

    public static void onPause(Context context) {
        paused.add(context.getClass().getName());
    }

    public static void onPageStart(String pageName) {
        pageStarts.add(pageName);
    }

    public static void onPageEnd(String pageName) {
        pageEnds.add(pageName);
    }

    public static boolean isActivityDurationTrack() {
        return activityDurationTrack;
    }

    /** The user id of the last onProfileSignIn, null before. */
    public static String getProfileUserId() {
        return profileUserId;
    }

    public static EScenarioType getScenarioType() {
        return scenarioType;
    }

    /** Every event, oldest first. */
    public static List<Event> getEvents() {
        return events;
    }

    /** Class names of the contexts passed to onResume, oldest first. */
    public static List<String> getResumed() {
        return resumed;
    }

    /** Class names of the contexts passed to onPause, oldest first. */
    public static List<String> getPaused() {
        return paused;
    }

    public static List<String> getPageStarts() {
        return pageStarts;
    }

    public static List<String> getPageEnds() {
        return pageEnds;
    }
}
