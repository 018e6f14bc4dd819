/*
 * Application-level OkHttp interceptor that rebuilds each request with the same method but a
 * ProgressRequestBody around the original body. Bytes written while sending are then reported to
 * the UploadProgressListener.
 */
package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UploadInterceptor implements Interceptor {

    private UploadProgressListener progressListener;

    public UploadInterceptor(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request progressRequest = originalRequest
                .newBuilder()
                .method(originalRequest.method(),
                        new ProgressRequestBody(originalRequest.body(),progressListener))
                .build();
        // The rebuilt request is the one passed on, so later interceptors and the network see the
        // counting body.
        return chain.proceed(progressRequest);
    }
}
