/*
 * Uploads local files by HTTP PUT to the file host, and reports results and progress on the main
 * thread. uploadFiles queues a job on the single worker thread, and that job passes each file to
 * upload. upload streams the file in 8 KB chunks and hands the progress of each chunk to report.
 * report stores the file's percentage in percents and pushes it to the views registered through
 * trackProgress for the same path. It also passes the running byte count to the caller's listener.
 */
package com.teltalor.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.teltalor.dao.DataManager;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads files to the file host, one at a time on a worker thread. A file goes to the path
 * ImageUrls gives for its type and name, so callers name it afterwards by file.getName(). The
 * callbacks and progress reports run on the main thread.
 */
public class DownloadManager {
    /**
     * One thread, so uploads from separate calls run one after another in the order they were
     * submitted.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Result, progress and cleanup posts all go through this handler, so they run on the main
     * looper in the order they were posted.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());
    /** Percentage sent of each file being uploaded, by its path. */
    private static final Map<String, Integer> percents = new HashMap<String, Integer>();
    /** The upload each progress view shows, with the listener that updates it. */
    private static final Map<TextView, Object[]> trackers = new WeakHashMap<TextView, Object[]>();

    public static void uploadFile(ImageType type, File file, com.f.a.d_2 callback) {
        uploadFiles(type, Collections.singletonList(file), callback, null);
    }

    /**
     * Uploads the files in order; callback gets the server's reply for the last one, or the first
     * failure. listener, if any, gets the bytes sent so far over all files.
     */
    public static void uploadFiles(final ImageType type, final List<File> files, final com.f.a.d_2 callback,
                                   final ProgressListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets upload add to a total shared by all files: with files
                // of 10240 and 20480 bytes, the listener ends at 30720.
                long[] sent = {0};
                // An empty list sends nothing, and the callback gets this empty object.
                JSONObject reply = new JSONObject();
                try {
                    for (File file : files) {
                        reply = upload(type, file, sent, listener);
                    }
                } catch (final IOException | JSONException e) {
                    // The first failure ends the loop, so later files are never sent, while the
                    // files already sent stay on the host.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(e);
                        }
                    });
                    return;
                }
                final JSONObject result = reply;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(result);
                    }
                });
            }
        });
    }

    /**
     * Shows the progress of the upload of the file at tag on view through listener, in percent,
     * and returns the percentage sent so far (0 when that upload is not running).
     */
    public static int trackProgress(String tag, TextView view, ProgressListener listener) {
        // Putting a view again replaces its tracker, so a reused view follows only its latest tag.
        // Weak keys let a discarded view drop out without an explicit removal.
        trackers.put(view, new Object[]{tag, listener});
        // tag must equal the file's getPath(), which upload uses as the key. There is no entry
        // before the first chunk is reported or after the upload ends.
        Integer percent = percents.get(tag);
        return percent == null ? 0 : percent;
    }

    private static JSONObject upload(ImageType type, File file, long[] sent, final ProgressListener listener)
            throws IOException, JSONException {
        if (file == null) {
            // A null entry in the list fails here, before any connection is opened.
            throw new FileNotFoundException("no file to upload");
        }
        final String tag = file.getPath();
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiRequests.getFileHost() + "/"
                + ImageUrls.getRelativePath(type, file.getName())).openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // The length is declared up front so the file streams without being buffered in
            // memory, and the bytes written must match it.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            String token = DataManager.getInstance().getToken();
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty("Authorization", "Token " + token);
            }
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    sent[0] += n;
                    // The percentage covers this file alone, while sent[0] spans all files: after
                    // 8192 bytes of a 20000-byte file, 819200 / 20000 gives 40.
                    report(tag, (int) (done * 100 / Math.max(1, file.length())), listener, sent[0]);
                }
            } finally {
                in.close();
                out.close();
            }
            int status = connection.getResponseCode();
            // Any status of 300 or above fails the file before its body is read.
            if (status >= 300) {
                throw new IOException("upload of " + file.getName() + " failed: HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream reply = connection.getInputStream();
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = reply.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
            } finally {
                reply.close();
            }
            // A body that is not a JSON object throws JSONException, which reaches the callback in
            // the same way as a network error.
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
            // The removal is posted rather than done here so that it runs after the progress posts
            // already queued, which would otherwise put the entry back. It happens on success and
            // on failure alike.
            main.post(new Runnable() {
                @Override
                public void run() {
                    percents.remove(tag);
                }
            });
        }
    }

    /** Records and shows the progress of one file, on the main thread. */
    private static void report(final String tag, final int percent, final ProgressListener listener, final long bytes) {
        // Posted once per chunk: trackers get the file's percentage, and the caller's listener
        // gets the byte total.
        main.post(new Runnable() {
            @Override
            public void run() {
                percents.put(tag, percent);
                for (Object[] tracker : trackers.values()) {
                    if (tag.equals(tracker[0])) {
                        ((ProgressListener) tracker[1]).onProgress(percent);
                    }
                }
                if (listener != null) {
                    listener.onProgress(bytes);
                }
            }
        });
    }
}
