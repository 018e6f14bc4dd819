package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.ad;
import okhttp3.w;

public class UploadInterceptor implements w {

    private UploadProgressListener progressListener;

    public UploadInterceptor(UploadProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public ad a(w.a chain) throws IOException {
        ab originalRequest = chain.a();
        ab compressedRequest = originalRequest
                .f()
                .a(originalRequest.b(),
                        new ProgressRequestBody(originalRequest.d(),progressListener))
                .d();
        return chain.a(compressedRequest);
    }
}
