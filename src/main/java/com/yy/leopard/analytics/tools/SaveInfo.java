/*
 * Appends a batch of log lines to one file, then uploads pending logs. run() creates the parent
 * directories and the file when missing and writes each line as UTF-8 followed by a line
 * separator. It then runs GetInfoFromFile on this same thread, passing whether the last line
 * written contains "leave". An IOException while creating or writing skips the upload.
 */
package com.yy.leopard.analytics.tools;

import android.content.Context;
import android.util.Log;

import com.yy.leopard.analytics.common.UmsConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * 往文件中追加日志信息，然后上传
 */
public class SaveInfo extends Thread {
    ArrayList<String> lines = null;
    public Context context;
    public String filePath;

    public SaveInfo(final Context context, final String path, final ArrayList<String> lines) {
        this.lines = lines;
        filePath = path;
        this.context = context;
    }

    @Override
    public void run() {
        super.run();
        try {
            File path = null;
            OutputStreamWriter ows = null;
            BufferedWriter writer = null;
            path = new File(filePath);
            if (path.exists()) {
                if (UmsConstants.DEBUG_MODE) {
                    Log.d("UmsAgent", "path: " + path.getAbsolutePath());
                }

            } else {
                File parent = path.getParentFile();
                // If mkdirs fails, createNewFile below throws IOException, which skips both the
                // write and the upload.
                if (!parent.isFile() && !parent.exists()) {
                    parent.mkdirs();
                }
                boolean bFile = path.createNewFile();
                if (bFile) {
                    Log.d("UmsAgent", "" + bFile);
                }
                if (UmsConstants.DEBUG_MODE) {
                    Log.d("UmsAgent", "No path");
                }
            }
            // true opens the file in append mode, so lines not yet uploaded stay ahead of the new
            // ones.
            ows = new OutputStreamWriter(new FileOutputStream(path, true), "utf-8");
            writer = new BufferedWriter(ows);
            try {
                for (String line : lines) {
                    writer.write(line);
                    writer.newLine();
                }
            } finally {
                writer.close();
                ows.close();
            }
            int size = lines.size();
            // Keeps lines.get(size - 1) in range for an empty list; that case yields "" anyway, so
            // isLeave is false.
            if (size == 0) {
                size = 1;
            }
            String element = lines.isEmpty() ? "" : lines.get(size - 1);

            boolean isLeave = element.contains("leave");
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", "isLeave =========>>>>>>>>>>>>>>> " + isLeave);
            }
            // run() rather than start(): the file scan happens on this SaveInfo thread, while each
            // post is still handed to the CPU pool.
            new GetInfoFromFile(context, isLeave).run();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
