/*
 * Checks Md5Utils' hex digest against known values, and the length and first byte of its raw
 * digest.
 */
package com.cyvolio.util.digest;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilsTest {

    /** RFC 1321 vectors, including digests with bytes of 0x80 and above. */
    @Test
    public void knownVectors() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Utils.hexDigest(""));
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Utils.hexDigest("a"));
        assertEquals("f96b697d7cb7938d525a2f31aaf161d0", Md5Utils.hexDigest("message digest"));
        assertEquals(16, Md5Utils.digest("abc".getBytes()).length);
        // 0x90 is negative as a Java byte, so the cast makes the expected value signed too.
        assertEquals((byte) 0x90, Md5Utils.digest("abc".getBytes())[0]);
    }
}
