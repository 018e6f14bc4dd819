package com.cyvolio.mojingou.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyvolio.mojingou.TestSupport;
import com.cyvolio.mojingou.config.FilePaths;

import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreTest {

    private static void mountStorage() {
        // as on a phone with its storage mounted: Robolectric's external storage is a temp dir, whenever FilePaths was loaded
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FilePaths.cacheDir = FilePaths.getBaseDir() + "cache/";
    }

    @After
    public void removeFiles() {
        new File(FilePaths.cacheDir + "cacheStoreTest.quotes").delete();
    }

    /** Without mounted storage (Robolectric's default) the application's start keeps the cache in its own files folder. */
    @Test
    public void unmountedStorageKeepsTheCacheInTheAppFolder() {
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir() + "/cache/", FilePaths.cacheDir);
    }

    /** put writes on the io scheduler; get reads the same object back, and a key never put fails with the missing file. */
    @Test
    public void putThenGetGivesTheObjectBack() {
        mountStorage();
        final ArrayList<String> quotes = new ArrayList<>(Arrays.asList("Au(T+D) 271.5", "Ag(T+D) 3950"));
        CacheStore.put("cacheStoreTest.quotes", quotes);
        TestSupport.idleUntil(() -> {
            try {
                return quotes.equals(CacheStore.<ArrayList<String>>get("cacheStoreTest.quotes").blockingFirst());
            } catch (RuntimeException notYetWritten) {
                return false;
            }
        });

        Throwable error = CacheStore.get("cacheStoreTest.never").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .errors().get(0);
        assertTrue(error.toString(), error instanceof FileNotFoundException);
    }
}
