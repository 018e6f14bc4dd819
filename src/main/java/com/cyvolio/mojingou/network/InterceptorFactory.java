package com.cyvolio.mojingou.network;

import com.cyvolio.tool.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The interceptor the download and upload clients put first: it logs each request and the answer
 * to it, as ApiService's logging interceptor does for the server calls.
 */
public class InterceptorFactory {

    public static Interceptor create() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                LogUtil.logInfo("Sending request " + request.method() + " " + request.url());
                Response response = chain.proceed(request);
                LogUtil.logInfo("Received response " + response.code() + " for " + response.request().url());
                return response;
            }
        };
    }
}
