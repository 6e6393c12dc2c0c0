package com.dalmerel.download;

/**
 * Download Status
 */
public interface DownloadState {

    /**
     * The download has not started
     */
    int STATE_NOT_STARTED = 0;
    /**
     * Downloading
     */
    int STATE_DOWNLOADING = 1;
    /**
     * Download a pause
     */
    int STATE_PAUSED = 2;
    /**
     * The download is completed
     */
    int STATE_COMPLETED = 3;
    /**
     * failed to download
     */
    int STATE_FAILED = 4;
    /**
     * download cancels
     */
    int STATE_CANCELLED = 5;


}
