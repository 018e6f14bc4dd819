package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.ad;
import okhttp3.w;

public class ProgressInterceptor implements w {

    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public ad a(w.a chain) throws IOException {
        ad response = chain.a(chain.a());
        //合成我们自己的ProgressResponseBody
        return response.i().a(new ProgressResponseBody(response.h(), progressListener)).a();
    }
}
