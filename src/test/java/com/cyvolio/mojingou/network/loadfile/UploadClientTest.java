/*
 * Tests UploadClient and ProgressRequestBody against the server from TestSupport, using two
 * temporary pictures of 3000 and 70000 bytes. The first test uploads both through uploadPictures.
 * It checks the server's file and byte counts, the common fields, and that progress rises strictly
 * to a done call at the total. The second test writes one ProgressRequestBody twice to check that
 * it can be sent again in full.
 */
package com.cyvolio.mojingou.network.loadfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.network.ResponseSubscriber;
import com.cyvolio.mojingou.session.AppPrefs;
import com.cyvolio.mojingou.standin.StandInServer;
import com.evvozo.gold.vo.proto.Basic;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadClientTest {
    /**
     * TemporaryFolder deletes the picture files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private List<File> pictures;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        pictures = new ArrayList<>();
        for (int size : new int[] {3000, 70000}) {
            File f = folder.newFile("pic" + size + ".png");
            byte[] b = new byte[size];
            // Each file is filled with its size cast to a byte, which is -72 for 3000 and 112 for
            // 70000, so the two files differ.
            Arrays.fill(b, (byte) size);
            Files.write(f.toPath(), b);
            pictures.add(f);
        }
    }

    /**
     * The wait ends only once onNext has set a result, and fails after TestSupport's 10 s
     * otherwise.
     */
    private Basic.BasicResult upload(UploadClient client) {
        AtomicReference<Basic.BasicResult> got = new AtomicReference<>();
        client.uploadPictures(pictures).subscribe(new ResponseSubscriber() {
            @Override
            public void onNext(Object o) {
                got.set((Basic.BasicResult) o);
            }
        });
        TestSupport.idleUntil(() -> got.get() != null);
        return got.get();
    }

    /** Two pictures and the app's fields go up as one multipart request; progress runs up to the total. */
    @Test
    public void uploadsPicturesWithProgress() {
        String token = server.addUser("13700000013", "x");
        AppPrefs.setToken(token);
        List<long[]> progress = new CopyOnWriteArrayList<>();
        // Each callback is stored as cur, total, and done as 1 or 0; the list is a
        // CopyOnWriteArrayList because progress may be reported off the main thread.
        Basic.BasicResult r = upload(new UploadClient((cur, total, done) -> progress.add(new long[] {cur, total, done ? 1 : 0})));

        assertEquals("200", r.getCode());
        // 73000 is 3000 plus 70000, the picture bytes the server counted.
        assertEquals("files=2;bytes=73000", r.getData());
        Map<String, String> f = server.getLastFields("gold/user/editPicUrl.htm");
        assertEquals(token, f.get("token"));
        assertEquals("1", f.get("appType"));
        assertTrue(progress.size() > 1);
        long[] last = progress.get(progress.size() - 1);
        // The total covers the whole multipart body, so it exceeds 73000 by the part headers, the
        // boundaries and the form fields.
        assertTrue(last[1] > 73000);
        // The last call reaches the total and reports done.
        assertEquals(last[1], last[0]);
        assertEquals(1, last[2]);
        // Strictly rising, so no callback repeats an earlier count.
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i)[0] > progress.get(i - 1)[0]);
        }
    }

    /** A body written twice (a retried connection) reaches the second sink in full, its progress counted afresh. */
    @Test
    public void bodyWrittenTwiceReachesTheSecondSink() throws Exception {
        List<Long> progress = new CopyOnWriteArrayList<>();
        // Wraps a plain file body of the 3000-byte picture.
        ProgressRequestBody body = new ProgressRequestBody(okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"),
                pictures.get(0)), (cur, total, done) -> progress.add(cur));
        okio.Buffer first = new okio.Buffer();
        okio.Buffer second = new okio.Buffer();
        body.writeTo(first);
        // The second writeTo counts from zero again: the sink gets all 3000 bytes, and the last
        // progress is 3000, not 6000.
        body.writeTo(second);
        assertEquals(3000, second.size());
        assertEquals(3000L, (long) progress.get(progress.size() - 1));
    }
}
