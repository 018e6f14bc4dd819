/*
 * Stores Serializable objects as files in a cache directory, one file per key, with the path built
 * by appending the key to that directory. put writes in the background and returns at once. get
 * returns an Observable that reads the file on an IO thread only when it is subscribed. A debug
 * flag also lets protobuf messages be logged as JSON.
 */
package com.cyvolio.mojingou.util;

import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.cyvolio.mojingou.config.FilePaths;
import com.cyvolio.tool.utils.FileUtils;
import com.cyvolio.tool.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;

/**
 * @describe 缓存管理器
 */

public class CacheStore {
    public static boolean debugEnabled = false;

    public static void setDebug(boolean debug) {
        CacheStore.debugEnabled = debug;
    }

    /**
     * Does nothing unless debug is on, and any error while converting to JSON is printed and then
     * swallowed.
     */
    public static void logProtoMessage(Message protoBuf) {
        if (debugEnabled) {
            try {
                JsonFormat format = new JsonFormat();
                String value = format.printToString(protoBuf);
                LogUtil.logDebugTagged(protoBuf.getClass().getSimpleName(), value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static <T extends Serializable> void put(final String key, final T cache) {
        // The write is scheduled on the IO scheduler, so a get issued straight after put may run
        // before the file is saved.
        Observable.just(true)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    public void writeValue(Boolean ignored) throws Exception {
                        FileUtils.saveObject(cachePath(key), cache);
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        writeValue((Boolean) o);
                    }
                });
    }

    public static <T extends Serializable> Observable<T> get(final String key) {
        return Observable.just(key)
                .observeOn(Schedulers.io())
                .map(new Function() {
                    public T load(String input) throws Exception {
                        return (T) FileUtils.loadObject(cachePath(key));
                    }

                    @Override
                    public Object apply(Object o) throws Exception {
                        return load((String) o);
                    }
                });
    }

    /**
     * The key is appended with no separator, so key "home" gives cacheDir followed directly by
     * "home".
     */
    private static String cachePath(String key) {
        return FilePaths.cacheDir + key;
    }
}
