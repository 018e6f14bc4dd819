/*
 * Checks UrlWhitelist matching by turning seven checks into a Y/n string and comparing it in one
 * assert, so a failure shows which check changed.
 */
package com.cyvolio.mojingou.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlWhitelistTest {

    /** Matching ignores the query but not the path; added pages match until removed; the cashier is matched by prefix. */
    @Test
    public void whitelistMatchesWithoutQuery() {
        UrlWhitelist whitelist = UrlWhitelist.getInstance();
        String page = "http://whitelist.test/page/accountClose.htm";
        StringBuilder got = new StringBuilder();
        // The query is dropped before matching, so the lesson URL still matches with parameters,
        // while an extra "x" changes the path and fails.
        got.append(whitelist.isUrlAllowed(ApiUrls.COMIC_LESSON_URL + "?from=app&t=1") ? 'Y' : 'n');
        got.append(whitelist.isUrlAllowed(ApiUrls.COMIC_LESSON_URL + "x") ? 'Y' : 'n');
        got.append(whitelist.isUrlAllowed(page) ? 'Y' : 'n');
        // The page is stored with one query and looked up with another, so the stored entry is
        // compared without its query too. The empty entry added next must not make other URLs
        // match.
        whitelist.addUrl(page + "?a=1");
        whitelist.addUrl("");
        got.append(whitelist.isUrlAllowed(page + "?b=2") ? 'Y' : 'n');
        // Removal uses the same path, so the page no longer matches afterwards.
        whitelist.removeUrl(page + "?a=1");
        got.append(whitelist.isUrlAllowed(page) ? 'Y' : 'n');
        got.append(whitelist.isCashierUrl("https://mcashier.95516.com/mobile/pay?x=1") ? 'Y' : 'n');
        // This URL does not start with the cashier prefix, so it fails.
        got.append(whitelist.isCashierUrl("https://www.95516.com/") ? 'Y' : 'n');
        assertEquals("YnnYnYn", got.toString());
    }
}
