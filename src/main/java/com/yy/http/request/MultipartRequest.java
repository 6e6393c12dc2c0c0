/*
 * Builds a multipart POST body. The text parameters, common ones included, become form parts
 * first. Then each file added with fileParam becomes a part, in the order it was added, and can be
 * wrapped to report its upload progress.
 */
package com.yy.http.request;

import com.yy.http.body.ProgressRequestBody;
import com.yy.http.body.ProgressResponseCallBack;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST of multipart/form-data: the parameters as text parts, then the files, each under its
 * field name; a file's progress goes to its callback when one is given.
 */
public class MultipartRequest extends HttpRequest<MultipartRequest> {

    private final List<FilePart> files = new ArrayList<>();

    public MultipartRequest(RequestBuilder builder) {
        super(builder);
    }

    /**
     * Goes through param(), so a null value is dropped when the body is built and a repeated key
     * keeps its last value.
     */
    public MultipartRequest stringParam(String key, String value) {
        return param(key, value);
    }

    public MultipartRequest fileParam(String key, File file, String fileName, ProgressResponseCallBack callback) {
        // Files go into a list, so one key can carry several files.
        files.add(new FilePart(key, file, fileName, callback));
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        Map<String, String> text = textParams();
        // With no text and no files, an empty body with no media type is sent instead.
        if (text.isEmpty() && files.isEmpty()) {
            // A multipart body needs at least one part.
            return RequestBody.create(null, new byte[0]);
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : text.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (FilePart part : files) {
            // Guessed from the part's file name, not from the file's content; an unknown extension
            // falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(part.fileName);
            RequestBody fileBody = RequestBody.create(
                    MediaType.parse(type == null ? "application/octet-stream" : type), part.file);
            if (part.callback != null) {
                fileBody = new ProgressRequestBody(fileBody, part.callback);
            }
            // fileName is sent as the part's file name; the File's own name is not used.
            body.addFormDataPart(part.key, part.fileName, fileBody);
        }
        return body.build();
    }

    private static class FilePart {
        final String key;
        final File file;
        final String fileName;
        final ProgressResponseCallBack callback;

        FilePart(String key, File file, String fileName, ProgressResponseCallBack callback) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.callback = callback;
        }
    }
}
