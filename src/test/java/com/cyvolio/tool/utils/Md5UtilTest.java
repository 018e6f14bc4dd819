/*
 * Checks Md5Util's string, repeated and file digests against known values in lower-case hex.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Md5UtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** RFC 1321 vectors, in lower-case hex; repeated rounds hash the previous hex; files hash their bytes. */
    @Test
    public void knownVectorsRepeatsAndFiles() throws Exception {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        assertEquals("9e107d9d372bb6826bd81d3542a419d6", Md5Util.md5("The quick brown fox jumps over the lazy dog"));
        // Two rounds hash the hex text of md5("abc"); zero rounds return the input unchanged.
        assertEquals("ec0405c5aef93e771cd80e0db180b88b", Md5Util.md5Repeated("abc", 2));
        assertEquals("abc", Md5Util.md5Repeated("abc", 0));

        File file = folder.newFile("a.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 3000 bytes take one full read and one partial read, so a digest that skipped or
            // over-counted the second read would not match.
            byte[] block = new byte[3000];   // more than the 2048-byte read buffer
            java.util.Arrays.fill(block, (byte) 'a');
            out.write(block);
        }
        assertEquals("6ca003d00c9bb4569a4a27d751db7a89", Md5Util.md5File(file));
        // A missing file is expected to give null rather than throw.
        assertNull(Md5Util.md5File(new File(folder.getRoot(), "missing.bin")));
    }
}
