package com.yy.util.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files the app ships.
 */
public class ResourceUtils {

    /**
     * The whole asset fileName as UTF-8 text. A missing asset throws IOException.
     */
    public static String readAssets2String(String fileName) throws IOException {
        InputStream in = YYKit.getApp().getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
