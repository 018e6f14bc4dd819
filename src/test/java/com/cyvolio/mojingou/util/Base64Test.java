/*
 * Compares the project's Base64 encoder and decoder with java.util.Base64. One test round-trips
 * random arrays of every length from 0 to 40, which covers each length mod 3 and so each padding
 * case, and also all 256 byte values. The other test feeds malformed strings and expects decode to
 * return null.
 */
package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class Base64Test {

    /** Every length mod 3 and every byte value encode as java.util.Base64 does and decode back. */
    @Test
    public void roundTripMatchesJavaUtilBase64() {
        // A fixed seed keeps the random data the same on every run.
        Random random = new Random(20170308);
        for (int length = 0; length <= 40; length++) {
            byte[] data = new byte[length];
            random.nextBytes(data);
            String encoded = Base64.encode(data);
            assertEquals(java.util.Base64.getEncoder().encodeToString(data), encoded);
            assertArrayEquals(data, Base64.decode(encoded));
        }
        byte[] all = new byte[256];
        for (int i = 0; i < 256; i++) {
            all[i] = (byte) i;
        }
        assertEquals(java.util.Base64.getEncoder().encodeToString(all), Base64.encode(all));
        assertArrayEquals(all, Base64.decode(Base64.encode(all)));
    }

    /** Whitespace is skipped; wrong length, foreign characters, misplaced or dirty padding give null. */
    @Test
    public void decodeRejectsMalformedInput() {
        // The spaces, newline and tab are dropped before decoding.
        assertEquals("gold", new String(Base64.decode(" Z2 9s\nZA==\t"), StandardCharsets.UTF_8));
        // Seven characters is not a multiple of four.
        assertNull(Base64.decode("Z29sZA="));
        // The asterisk is outside the alphabet, and so is the accented letter below.
        assertNull(Base64.decode("Z29s*A=="));
        // Padding must not appear inside the string.
        assertNull(Base64.decode("Z2=sZA=="));
        // With two padding characters the last letter must leave its low four bits zero; B does
        // not, and F in the next case leaves its low two bits nonzero with one padding character.
        assertNull(Base64.decode("Z29sZB=="));
        assertNull(Base64.decode("Z29sZGF="));
        // A padding character followed by a letter is misplaced.
        assertNull(Base64.decode("Z29sZ=A="));
        assertNull(Base64.decode("Z29sZ\u00e9=="));
    }
}
