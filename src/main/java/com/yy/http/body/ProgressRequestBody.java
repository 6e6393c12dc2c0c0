/*
 * Counts the bytes a wrapped request body writes by putting a forwarding sink between it and the
 * network sink; content type and length pass straight through from the wrapped body.
 */
package com.yy.http.body;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to a ProgressResponseCallBack as it is written: at most once
 * per whole percent, and always with done=true at the end.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final ProgressResponseCallBack callback;

    public ProgressRequestBody(RequestBody delegate, ProgressResponseCallBack callback) {
        this.delegate = delegate;
        this.callback = callback;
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
        final long total = contentLength();
        // A one-element array, so the anonymous sink can hand its count back to writeTo after
        // writing.
        final long[] sent = new long[1];
        Sink counting = new ForwardingSink(sink) {
            long written = 0;
            long lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                sent[0] = written;
                boolean done = total > 0 && written >= total;
                // An unknown length (total -1) gives percent -1 on every write, equal to the
                // starting lastPercent, so there are no intermediate reports; with total 1000, a
                // first write of 4 bytes reports percent 0.
                long percent = total > 0 ? written * 100 / total : -1;
                if (done || percent != lastPercent) {
                    lastPercent = percent;
                    callback.onResponseProgress(written, total, done);
                }
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        delegate.writeTo(buffered);
        buffered.flush();
        // Sends the closing done report only when no write already did, as with an unknown length
        // or fewer bytes than announced.
        if (!(total > 0 && sent[0] >= total)) {
            callback.onResponseProgress(sent[0], total, true);
        }
    }
}
