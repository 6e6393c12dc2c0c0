package com.example.audiorecorder.record.inters;

import com.example.audiorecorder.model.AudioBean;

/**
 * A recording ended; the bean holds its files and length (empty when nothing was recorded).
 */
public interface OnCompleteListener {

    void onComplete(AudioBean audioBean);
}
