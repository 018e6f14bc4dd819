/*
 * Wraps an upload body so that each chunk written to the network sink is counted and reported to
 * an UploadProgressListener. Content type and length come straight from the delegate.
 */
package com.cyvolio.mojingou.network.loadfile;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private RequestBody delegate;
    private BufferedSink bufferedSink;
    private UploadProgressListener progressListener;

    public ProgressRequestBody(RequestBody delegate, UploadProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call builds a fresh counting sink, so a retried write starts counting from zero
        // again.
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // The buffered wrapper holds bytes until it is flushed. Without the flush, the final chunk
        // would not reach the real sink and its progress call would not fire.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long currentBytes = 0;
            long totalBytes = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source,byteCount);
                // The total length is fetched on the first write. Example: 3000 bytes written as
                // 2048 then 952 gives onProgress(2048, 3000, false), then onProgress(3000, 3000,
                // true).
                if (totalBytes == 0) {
                    //获取内容总长度
                    totalBytes = contentLength();
                }
                currentBytes += byteCount;
                if (progressListener != null) {
                    progressListener.onProgress(currentBytes, totalBytes, currentBytes == totalBytes);
                }
            }
        };
    }
}
