package com.hw.videoprocessor;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * STAND-IN for the HW VideoProcessor SDK (com.hw.videoprocessor), which no registry serves.
 * The SDK re-encodes the video at a lower bit rate; this stand-in does no re-encoding: it copies
 * the source file to the destination path and returns that path.
 */
public class VideoProcessorHelper {

    /**
     * @return the path of the output video
     */
    public static String compress(Context context, String srcPath, String destPath) throws IOException {
        InputStream in = new FileInputStream(srcPath);
        try {
            File dest = new File(destPath);
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return destPath;
    }
}
