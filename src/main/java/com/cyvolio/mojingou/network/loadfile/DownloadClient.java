/*
 * Builds a Retrofit client whose OkHttp stack reports download progress, then streams a file from
 * a URL to disk as an RxJava chain. The constructor adds a ProgressInterceptor so each response
 * body is wrapped and the listener hears each read. downloadApk fetches the body on an io thread
 * and turns it into an InputStream. It writes that stream to the target file on a computation
 * thread and delivers the result to the subscriber on the main thread. Progress callbacks
 * therefore fire while the file is being written, not when the response arrives.
 */
package com.cyvolio.mojingou.network.loadfile;

import android.util.Log;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.network.GoldApiService;
import com.cyvolio.mojingou.network.InterceptorFactory;
import com.cyvolio.tool.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class DownloadClient {
    private static final String TAG = "DownloadService";
    private static final int TIMEOUT_SECONDS = 15;

    private Retrofit retrofit;

    public DownloadClient(ProgressListener progressListener) {
        // The listener is bound here once, so each DownloadClient reports to a single listener.
        ProgressInterceptor downloadInterceptor = new ProgressInterceptor(progressListener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(InterceptorFactory.create())
                .addInterceptor(downloadInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ProtoConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 下载文件
     *
     * @param url        下载地址
     * @param saveFile   下载的文件对象
     * @param subscriber 订阅者
     */
    public void downloadApk(@android.support.annotation.NonNull String url, File saveFile, io.reactivex.Observer subscriber) {
        Log.d(TAG, "downloadAPK: " + url);
        retrofit.create(GoldApiService.class).downloadStream(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@android.support.annotation.NonNull Object o) throws Exception {
                        return toInputStream((ResponseBody) o);
                    }

                    public InputStream toInputStream(@android.support.annotation.NonNull ResponseBody responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(@android.support.annotation.NonNull Object o) throws Exception {
                        saveToFile((InputStream) o);
                    }

                    /**
                     * 将下载的文件保存到本地
                     */
                    public void saveToFile(@android.support.annotation.NonNull InputStream inputStream) throws Exception {
                        FileUtils.writeFile(inputStream, saveFile);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
