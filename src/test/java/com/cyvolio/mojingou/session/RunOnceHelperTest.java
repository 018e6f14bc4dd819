/*
 * Drives five RunOnceHelper rules seven times each, under separate keys, and checks which calls
 * ran and in what order.
 */
package com.cyvolio.mojingou.session;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RunOnceHelperTest {

    /** Which of seven calls run the callback, for each rule. */
    @Test
    public void eachRuleRunsOnItsCalls() {
        final List<String> ran = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            final int call = i;
            RunOnceHelper.runOnce("t-once", () -> ran.add("once" + call));
            RunOnceHelper.runOnceMarked("t-marked", () -> ran.add("marked" + call));
            RunOnceHelper.runEveryNth("t-every", 3, () -> ran.add("every" + call));
            RunOnceHelper.runOnNth("t-nth", 2, () -> ran.add("nth" + call));
            RunOnceHelper.runFirstAndEveryNth("t-first", 3, () -> ran.add("first" + call));
        }
        // Traced: once and marked run on call 1 only, nth with 2 runs on call 2, every with 3 on
        // calls 3 and 6, and first-and-every with 3 on calls 1, 3 and 6. Within one call the order
        // is the order of the five lines above.
        assertEquals(Arrays.asList("once1", "marked1", "first1", "nth2", "every3", "first3", "every6", "first6"), ran);
    }
}
