/*
 * Wraps a download body so each read from its source adds to a running byte count. That count is
 * reported to a ProgressListener, with done set once the source is exhausted.
 */
package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody delegate;
    private BufferedSource bufferedSource;
    private ProgressListener progressListener;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so all readers share one counter; wrapping
        // again would restart the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long currentBytes = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read returns -1 at end of stream, which adds nothing and sets done. Example:
                // on a 10000-byte body, reads of 8192 and 1808 report (8192, 10000, false), then
                // (10000, 10000, false), then (10000, 10000, true). When the length is unknown,
                // OkHttp gives -1 as the total.
                currentBytes += bytesRead == -1 ? 0 : bytesRead;
                if (progressListener != null) {
                    progressListener.onProgress(currentBytes, delegate.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
