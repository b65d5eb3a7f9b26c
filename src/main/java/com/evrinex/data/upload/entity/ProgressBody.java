/*
 * Streams a file as an OkHttp request body while reporting upload percent to a listener on the
 * Android main thread. The file's length and the given MIME type describe the body. writeTo copies
 * the file to the sink in 4096-byte chunks and posts one progress update per chunk before writing
 * that chunk.
 */
package com.evrinex.data.upload.entity;

import android.os.Handler;
import android.os.Looper;

import com.evrinex.core.upload.model.UploadProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

@Deprecated
public class ProgressBody extends RequestBody {
    private File file;
    private UploadProgressListener listener;
    private String mimeType;

    private static final int DEFAULT_BUFFER_SIZE = 4096;

    public ProgressBody(final File file, final UploadProgressListener listener, final String mimeType) {
        this.file = file;
        this.listener = listener;
        this.mimeType = mimeType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mimeType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                // Each update holds its own snapshot of the bytes read so far; with a 10000-byte
                // file the first post carries 4096, and the listener gets 40.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                sink.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long uploaded;
        private long total;

        ProgressUpdater(long uploaded, long total) {
            this.uploaded = uploaded;
            this.total = total;
        }

        @Override
        public void run() {
            // Integer division truncates, so the percent reaches 100 only when the last chunk has
            // been counted.
            listener.onProgressUpdate((int) (100 * uploaded / total));
        }
    }
}
