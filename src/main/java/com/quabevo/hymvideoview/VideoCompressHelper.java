package com.quabevo.hymvideoview;

/**
 * Holds what the last video upload's compression did, so the next video report carries it.
 */
public class VideoCompressHelper {

    static long originSize;
    static long compressSize;
    static String info = "";

    /**
     * originSize and compressSize in bytes (0 and 0 when the video went up uncompressed), info a
     * free note.
     */
    public static void setInfo(long originSize, long compressSize, String info) {
        VideoCompressHelper.originSize = originSize;
        VideoCompressHelper.compressSize = compressSize;
        VideoCompressHelper.info = info == null ? "" : info;
    }
}
