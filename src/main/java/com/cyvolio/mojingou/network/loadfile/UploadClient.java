/*
 * Builds a Retrofit client for multipart uploads and sends one or more picture files with the
 * request's parameters, returning the server's Basic.BasicResult as an Observable. The constructor
 * that takes a listener adds an UploadInterceptor, so the request body's bytes are reported while
 * sending; the no-argument constructor leaves that out. uploadPictures turns each file into a
 * form-data part and adds each PostParaMap entry as a text part. It then logs the parameters and
 * returns a chain that runs on an io thread and delivers results on the main thread.
 */
package com.cyvolio.mojingou.network.loadfile;

import com.cyvolio.mojingou.config.ApiUrls;
import com.cyvolio.mojingou.network.GoldApiService;
import com.cyvolio.mojingou.network.InterceptorFactory;
import com.cyvolio.mojingou.network.PostParaMap;
import com.cyvolio.mojingou.util.LoadingTransformer;
import com.cyvolio.tool.utils.LogUtil;
import com.evvozo.gold.vo.proto.Basic;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * 上传文件客户端
 */
public class UploadClient {
    private static final String TAG = "DownloadService";
    private static final int TIMEOUT_SECONDS = 15;

    private Retrofit retrofit;

    public UploadClient(UploadProgressListener progressListener) {
        UploadInterceptor uploadInterceptor = new UploadInterceptor(progressListener);
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(InterceptorFactory.create())
            .addInterceptor(uploadInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

        retrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .client(client)
            .addConverterFactory(ProtoConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    public UploadClient() {
        OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(InterceptorFactory.create())
            .retryOnConnectionFailure(true)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

        retrofit = new Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl)
            .client(client)
            .addConverterFactory(ProtoConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();
    }

    /**
     * 上传单张或多张
     */

    public Observable<Basic.BasicResult> uploadPictures(List<File> pictures) {
        PostParaMap paraMap = new PostParaMap();
        paraMap.encryption("post", "gold/user/editPicUrl.htm");
        Map<String, RequestBody> params = new HashMap<>();
        for (File file : pictures) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key carries a filename into the part header. Retrofit writes name="<key>", so a
            // file a.jpg yields name="file[]"; filename="a.jpg". Files with the same name share
            // one key, and the HashMap keeps only the last of them.
            params.put("file[]\"; filename=\"" + file.getName(), body);
        }
        for (Map.Entry<String, String> entry : paraMap.entrySet()) {
            // Each parameter value is sent as its own form-data part holding plain text.
            params.put(entry.getKey(), RequestBody.create(MediaType.parse("multipart/form-data"), entry.getValue()));
        }

        logRequest("gold/user/editPicUrl.htm",paraMap);
        // Nothing is sent until subscription. Subscribing starts the request on an io thread, and
        // results reach observers on the main thread after LoadingTransformer is applied.
        return retrofit.create(GoldApiService.class)
            .editPicUrl(params)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(LoadingTransformer.create());
    }

    public void logRequest(String path, Map<String, String> map)
    {
        LogUtil.logDebugTagged("RetrofitManager", (new StringBuilder()).append("class=").append(path).append("，参数:").append(map.toString()).toString());
    }

}
