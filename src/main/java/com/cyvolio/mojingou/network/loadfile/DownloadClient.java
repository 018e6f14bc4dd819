package com.cyvolio.mojingou.network.loadfile;

import android.util.Log;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.network.GoldApiService;
import com.cyvolio.mojingou.network.InterceptorFactory;
import com.cyvolio.tool.utils.FileUtils;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.ae;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

public class DownloadClient {
    private static final String TAG = "DownloadService";
    private static final int TIMEOUT_SECONDS = 15;

    private Retrofit retrofit;

    public DownloadClient(ProgressListener progressListener) {
        ProgressInterceptor downloadInterceptor = new ProgressInterceptor(progressListener);
        z client = new z.a()
                .a(InterceptorFactory.create())
                .a(downloadInterceptor)
                .c(true)
                .a(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .c();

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
    public void downloadApk(@android.support.annotation.z String url, File saveFile, org.a.c subscriber) {
        Log.d(TAG, "downloadAPK: " + url);
        retrofit.create(GoldApiService.class).downloadStream(url)
                .c(io.reactivex.i.a.b())
                .f(io.reactivex.i.a.b())
                .o(new io.reactivex.d.h() {
                    @Override
                    public Object apply(@android.support.annotation.z Object o) throws Exception {
                        return toInputStream((ae) o);
                    }

                    public InputStream toInputStream(@android.support.annotation.z ae responseBody) throws Exception {
                        return responseBody.byteStream();
                    }
                })
                .a(io.reactivex.i.a.a())
                .g(new io.reactivex.d.g() {
                    @Override
                    public void accept(@android.support.annotation.z Object o) throws Exception {
                        saveToFile((InputStream) o);
                    }

                    /**
                     * 将下载的文件保存到本地
                     */
                    public void saveToFile(@android.support.annotation.z InputStream inputStream) throws Exception {
                        FileUtils.writeFile(inputStream, saveFile);
                    }
                })
                .a(io.reactivex.a.b.a.a())
                .d(subscriber);
    }
}
