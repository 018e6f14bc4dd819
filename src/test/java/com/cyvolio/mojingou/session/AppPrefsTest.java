package com.cyvolio.mojingou.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {

    /** The token is kept encrypted and read back; the server clock offset is kept as a long. */
    @Test
    public void tokenStoredEncryptedAndOffsetKeptAsLong() {
        assertNull(AppPrefs.getToken());
        AppPrefs.setToken("tok-A1");
        AppPrefs.setToken("tok-B2");
        String raw = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("token", "");
        assertFalse(raw.isEmpty() || raw.contains("tok-B2"));
        assertEquals("tok-B2", AppPrefs.getToken());
        AppPrefs.setToken("");
        assertNull(AppPrefs.getToken());

        // a device clock far behind the server (e.g. reset to 1970) gives an offset beyond int
        AppPrefs.setServerTimeOffset(-1500000000000L);
        assertEquals(-1500000000000L, AppPrefs.getServerTimeOffset());
    }
}
