/*
 * Checks AsyncTaskLauncher.execute, which posts a url-encoded form and later hands the response
 * text to a listener. The server answers the suggest path, and an unknown path is expected to
 * reach the listener as null.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskLauncherTest {

    /** StringTask posts the form to the url and hands the server's text to its listener; a wrong path gives null. */
    @Test
    public void postsFormAndHandsTheAnswerToTheListener() {
        StandInServer server = TestSupport.server();
        final List<String> answers = new ArrayList<>();
        // The body is already encoded; the server is expected to decode the content field to the
        // character asserted below.
        AsyncTaskLauncher.execute("content=%E5%A5%BD&contact=13800000017&type=2",
                server.baseUrl() + "game-web-findgolddog/app/suggest.htm", answers::add);
        // The answer arrives asynchronously, so the test idles until the listener has run.
        TestSupport.idleUntil(() -> answers.size() == 1);
        assertEquals("{\"code\":\"200\",\"msg\":\"已收到3项反馈\"}", answers.get(0).replace(" ", ""));
        assertEquals("好", server.getLastFields("game-web-findgolddog/app/suggest.htm").get("content"));

        AsyncTaskLauncher.execute("content=x", server.baseUrl() + "game-web-findgolddog/app/nowhere.htm", answers::add);
        TestSupport.idleUntil(() -> answers.size() == 2);
        assertNull(answers.get(1));
    }
}
