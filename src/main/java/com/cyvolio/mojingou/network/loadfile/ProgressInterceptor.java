/*
 * Application-level OkHttp interceptor that lets the request proceed and replaces the response
 * body with a ProgressResponseBody. Reading that body then reports byte counts to the listener
 * given at construction.
 */
package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        //合成我们自己的ProgressResponseBody
        return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
    }
}
