/*
 * Tests RxEvents and EventPoster against a real LoginActivity lifecycle. Events posted from a
 * worker thread must reach subscribers on the main looper, only subscribers of the matching type,
 * and only until the lifecycle event each subscription is bound to. Results go into got as strings
 * tagged with their value or thread. Each test compares the whole list, so order is checked as
 * well.
 */
package com.cyvolio.mojingou.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.holder.BooleanHolder;
import com.cyvolio.mojingou.holder.BooleanPairHolder;
import com.cyvolio.mojingou.ui.page.login.LoginActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class RxEventsTest {

    /**
     * Filled by subscriber callbacks on the main looper; JUnit creates a new test instance for
     * each test method, so each test starts with an empty list.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void setUp() {
        // Points ApiUrls at the server before LoginActivity is built.
        TestSupport.server();
    }

    private String where(String name) {
        // Tags a name with the thread it runs on, so the asserts can tell delivery on the main
        // thread from delivery on the poster's thread.
        return name + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other");
    }

    private void postFromWorker(Runnable posts) throws InterruptedException {
        Thread worker = new Thread(posts);
        worker.start();
        // join lets every post finish before the test continues, so anything not yet in got is
        // waiting in the main looper's queue.
        worker.join();
    }

    /** Events posted on another thread reach their type's subscribers on the main thread, until the bound event. */
    @Test
    public void postsArriveOnMainThreadUntilTheActivityIsDestroyed() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Reload and refresh stay subscribed until DESTROY, and tab only until PAUSE.
        RxEvents.observeReloadEvent(screen.get(), ActivityEvent.DESTROY).subscribe(e -> got.add(where("reload")));
        RxEvents.observeRefreshEvent(screen.get(), ActivityEvent.DESTROY).subscribe(e -> got.add(where("refresh")));
        RxEvents.observeTabSwitchEvent(screen.get(), ActivityEvent.PAUSE).subscribe(e -> got.add(where("tab")));

        postFromWorker(() -> {
            EventPoster.postReloadEvent();
            EventPoster.postTabSwitchEvent();
            EventPoster.postRefreshEvent();
        });
        // Nothing has arrived yet: delivery waits in the main looper until it is idled.
        assertEquals(0, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Arrival follows posting order, one event of each type.
        assertEquals(Arrays.asList("reload@main", "tab@main", "refresh@main"), got);

        // From here the only event expected is the reload posted between pause and destroy. The
        // tab post comes after PAUSE, and both posts after DESTROY come too late.
        screen.pause();
        EventPoster.postTabSwitchEvent();
        EventPoster.postReloadEvent();
        screen.stop().destroy();
        EventPoster.postReloadEvent();
        EventPoster.postRefreshEvent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("reload@main", "tab@main", "refresh@main", "reload@main"), got);
    }

    /** Each holder type goes only to its own subscribers, unbound ones too, and carries what was posted. */
    @Test
    public void eventsGoOnlyToTheirTypeWithTheirValues() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        // Integers and visibility are bound to DESTROY. The connection subscription is unbound and
        // is kept as a Disposable so it can be ended by hand.
        RxEvents.observeInteger(screen.get(), ActivityEvent.DESTROY).subscribe(i -> got.add("int " + i));
        RxEvents.observeVisibilityEvent(screen.get(), ActivityEvent.DESTROY).subscribe(h -> got.add("hidden " + ((BooleanHolder) h).getFlag()));
        Disposable connection = RxEvents.observeConnectionEventUnbound()
                .subscribe((BooleanPairHolder h) -> got.add("foreground " + h.getFlagOne() + " network " + h.getFlagTwo()));

        postFromWorker(() -> {
            EventPoster.postInteger(3);
            EventPoster.postConnectionEvent(true, false);
            EventPoster.postVisibilityEvent(true);
            // No subscriber listens for home events here, so this post adds nothing.
            EventPoster.postHomeEvent();
            EventPoster.postInteger(-1);
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Disposing is the only way the unbound subscription ends, so the connection event posted
        // next must not arrive.
        connection.dispose();
        EventPoster.postConnectionEvent(false, true);
        shadowOf(Looper.getMainLooper()).idle();
        // each subscriber drains its own queue on the main looper: both ints come together
        assertEquals(Arrays.asList("int 3", "int -1", "foreground true network false", "hidden true"), got);
        // Drives the screen to DESTROY so the bound subscriptions end with the test.
        screen.pause().stop().destroy();
    }
}
