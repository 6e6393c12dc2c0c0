package com.quabevo.hymvideoview;

import android.util.Log;

/**
 * Reports what happened to a video upload (type: 1 compression; status: 2 failed, 4 no video to
 * compress) together with the last compression info, to the log under the tag "VideoReporter".
 */
public class VideoReporter {

    static final String TAG = "VideoReporter";

    public static void report(int type, int status, String msg) {
        Log.i(TAG, "type=" + type + " status=" + status + " msg=" + msg
                + " originSize=" + VideoCompressHelper.originSize
                + " compressSize=" + VideoCompressHelper.compressSize
                + " info=" + VideoCompressHelper.info);
    }
}
