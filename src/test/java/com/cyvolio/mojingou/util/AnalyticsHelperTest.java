/*
 * Checks what application start-up and a Register1Activity screen send to the analytics agent,
 * read back from the agent's recorded lists. setUp starts the test server and empties each
 * recorded list so a test sees only its own calls. The test waits until start-up has set the
 * profile user id to the account's user id and the scenario type to normal. It then runs the
 * screen through setup and pause, records one extra event, and compares the events, page starts,
 * page ends and paused names in order.
 */
package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.cyvolio.account.info.AccountInfo2;
import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.ui.page.login.Register1Activity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHelperTest {

    @Before
    public void setUp() {
        TestSupport.server();
        MobclickAgent.getEvents().clear();
        MobclickAgent.getResumed().clear();
        MobclickAgent.getPaused().clear();
        MobclickAgent.getPageStarts().clear();
        MobclickAgent.getPageEnds().clear();
    }

    /** Start-up signs the device in; a screen records its event and its page while shown. */
    @Test
    public void screenRecordsEventAndPage() {
        Context app = RuntimeEnvironment.getApplication();
        // Start-up finishes later, so both conditions are polled with idleUntil instead of being
        // asserted once.
        TestSupport.idleUntil(() -> AccountInfo2.getUserId(app).equals(MobclickAgent.getProfileUserId()));
        TestSupport.idleUntil(() -> MobclickAgent.getScenarioType() == MobclickAgent.EScenarioType.E_UM_NORMAL);
        assertFalse(MobclickAgent.isActivityDurationTrack());

        // Showing the screen is expected to log enterRegister and start its page; the pause then
        // ends the page.
        ActivityController<Register1Activity> screen = Robolectric.buildActivity(Register1Activity.class,
                Register1Activity.newIntent(app, "1")).setup();
        screen.pause();
        HashMap<String, String> params = new HashMap<>();
        params.put("prodCode", "Au(T+D)");
        // Recorded after the screen's own event, so it is expected at index 1.
        AnalyticsHelper.recordEventWithParams(app, "quote", params);

        assertEquals("enterRegister", MobclickAgent.getEvents().get(0).getId());
        assertEquals(params, MobclickAgent.getEvents().get(1).getAttributes());
        assertEquals(Collections.singletonList("Register1Activity"), MobclickAgent.getPageStarts());
        assertEquals(Collections.singletonList("Register1Activity"), MobclickAgent.getPageEnds());
        // The paused list holds the full class name, while the page lists use the simple name.
        assertEquals(Arrays.asList(Register1Activity.class.getName()), MobclickAgent.getPaused());
    }
}
