/*
 * Uploads queued analytics log files and deletes each one once the server answers. run() walks the
 * files from CommonUtil.getLogFiles. For each file, processFile reads one JSON value per line and
 * wraps the lines with client data into an upload document. It deletes the file instead if the
 * document is empty, has no braces, contains escaped or replacement characters, or is not a JSON
 * object. A document that passes goes to the CPU pool, where postLog reshapes it into a flat
 * format and posts it, so run() can return before the posts finish.
 */
package com.yy.leopard.analytics.tools;

import android.content.Context;
import android.util.Log;

import com.dalmerel.common.util.UIUtils;
import com.dalmerel.common.util.StorageUtils2;
import com.dalmerel.common.util.ThreadManager;
import com.dalmerel.net.NetworkUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.yy.leopard.analytics.common.CommonUtil;
import com.yy.leopard.analytics.common.JsonUtil;
import com.yy.leopard.analytics.common.UmsConstants;
import com.yy.leopard.http.APIClient;
import com.yy.util.util.StringUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetInfoFromFile extends Thread {

    public Context context;
    private JsonParser jsonParser;
    /**
     * Passed through to JsonUtil.buildUploadJson; SaveInfo sets it when the last line it wrote
     * contains "leave".
     */
    private boolean isLeave;

    public GetInfoFromFile(final Context context, final boolean isLeave) {
        this.context = context;
        // One parser is reused for every line and document this instance parses.
        this.jsonParser = new JsonParser();
        this.isLeave = isLeave;
    }

    @Override
    public void run() {
        File[] files = CommonUtil.getLogFiles(context);
        // getLogFiles may return null, in which case nothing is uploaded.
        if (null != files) {
            for (File file : files) {
                processFile(file.getPath());
            }
        }
    }

    private void processFile(String path) {
        // Null only when the file no longer exists; a read or parse error instead returns the
        // lines parsed so far, after readJsonLines has already deleted the file.
        List array = readJsonLines(path);
        // 文件不存在则删除
        if (array == null) {
            deleteFile(path);
            return;
        }
        Map clientData = JsonUtil.getClientDataMap(this.context);
        // Without client data there is nothing to build the upload header from, so the file is
        // dropped rather than kept for a later attempt.
        if (clientData == null || clientData.isEmpty()) {
            deleteFile(path);
            return;
        }
        final String json = JsonUtil.buildUploadJson(this.context, clientData, array, isLeave);
        if (UmsConstants.DEBUG_MODE) {
            Log.d("UmsAgent", " json data wait upload .>>>>>>>>> " + json);
        }

        // 判断是否正常json
        if (StringUtils.isEmpty(json)
                || !(json.contains("{") && json.contains("}"))) {
            deleteFile(path);
            return;
        }

        // 日志里包含乱码不上传
        if (json.contains("\\u0") || json.contains("\ufffd")) {
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", "isJsonObject ==json 数据有乱码不给上传===");
            }
            deleteFile(path);
            return;
        }
        try {
            boolean isJsonObject = jsonParser.parse(json).isJsonObject();

            if (!isJsonObject) {
                if (UmsConstants.DEBUG_MODE) {
                    Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===" + isJsonObject);
                }
                deleteFile(path);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", "isJsonObject ==json不是正常的格式===Exception is " + e.toString());
            }
            deleteFile(path);
            return;
        }

        // The post runs on another thread; the file stays on disk until that post gets a non-null
        // response, so a run that starts meanwhile may queue the same file again.
        ThreadManager.getCpuPool().execute(new Runnable() {
            @Override
            public void run() {
                postLog(path, json);
            }
        });
    }

    /**
     * Builds a header from clientData (appid fixed at 36, build from the KEY_BUILD_TIME
     * preference), then one flat object per event merged with that event's params. Returns true
     * when there were no events or a step threw, false after a request; processFile ignores the
     * result. The file is deleted only when the request returns non-null, so an exception or a
     * null response leaves it for a later run.
     */
    private boolean postLog(String path, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // getJSONObject and getString throw JSONException for any missing key; that lands in
            // the outer catch and leaves the file unsent.
            JSONObject clientData = jsonObject.getJSONObject("clientData");
            JSONArray eventsArray = jsonObject.getJSONArray("events");
            JSONObject result = new JSONObject();
            result.put("logVersion", jsonObject.getString("logVersion"));
            result.put("appid", 36);
            result.put("channelid", clientData.getString("fid"));
            result.put("deviceid", clientData.getString("imsi"));
            result.put("platform", clientData.getString("platform"));
            result.put("os_ver", clientData.getString("os_ver"));
            result.put("ua", clientData.getString("ua"));
            result.put("build", CommonUtil.getPreferenceValue(context, "KEY_BUILD_TIME"));
            result.put("resolution", clientData.getString("resolution"));

            // An empty events array returns before any request, and the file is not deleted.
            if (eventsArray == null || eventsArray.length() <= 0) {
                Log.e("UmsAgent", "doPost: 上传日志时 无事件 取消上传");
                return true;
            }
            int eventsArrayLength = eventsArray.length();
            JSONArray eventsArrayNew = new JSONArray();
            for (int i = 0; i < eventsArrayLength; i++) {
                JSONObject eventSingle = eventsArray.getJSONObject(i);
                JSONObject eventSingleNew = new JSONObject();
                String target = eventSingle.getString("target");
                // A stored target "activation" is sent as actionKey "activate"; every other target
                // passes through unchanged.
                if ("activation".equals(target)) {
                    target = "activate";
                }
                eventSingleNew.put("actionKey", target);
                eventSingleNew.put("time", eventSingle.getString("time"));
                eventSingleNew.put("userid", clientData.getString("userid"));
                // Concatenating with "" turns whatever value is stored into its string form, e.g.
                // the number 1 becomes "1".
                eventSingleNew.put("sex", clientData.get("sex") + "");
                eventSingleNew.put("network", clientData.getString("net"));
                eventSingleNew.put("appversion", clientData.getString("version"));
                eventSingleNew.put("releasecode", eventSingle.getString("releasecode"));
                try {
                    // A missing params object throws here and is caught locally, so the event is
                    // still sent, just without extra keys.
                    JSONObject paramsJson = eventSingle.getJSONObject("params");
                    if (paramsJson != null && paramsJson.length() > 0) {
                        Iterator<String> it = paramsJson.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            // Params may add or overwrite any event field except userid and
                            // userId, so the userid sent always comes from clientData.
                            if (!key.equals("userid") && !key.equals("userId")) {
                                eventSingleNew.put(key, paramsJson.get(key));
                            }
                        }
                    }
                } catch (JSONException e) {
                    Log.e("UmsAgent", "transformNewLog: 无 params ");
                }
                eventsArrayNew.put(eventSingleNew);
            }
            result.put("events", eventsArrayNew);
            String url = CommonUtil.getPreferenceValue(context, "KEY_UPLOAD_URL_NEW");
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", "上传日志url: " + url);
                Log.d("UmsAgent", "上传日志body: " + result.toString());
            }
            String resString = APIClient.request(url, result.toString(), true, String.class);
            if (null != resString) {
                deleteFile(path);
                if (UmsConstants.DEBUG_MODE) {
                    Log.d("UmsAgent", "日志接口上传返回：" + resString);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (UmsConstants.DEBUG_MODE) {
                Log.e("UmsAgent", "日志数据转换成json对象出错 ===Exception is " + e.toString());
            }
            return true;
        }
        return false;
    }

    private static File writeToLogFile(final String str) {
        try {
            byte[] byteArr = NetworkUtils.gzipCompress(str);
            File dir = StorageUtils2.getDirectory(UIUtils.getContext(), "log");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HHmmss");
            Date date = new Date();
            String fileName = sdf.format(date);

            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
            }
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(file));
            try {
                fos.write(byteArr);
            } finally {
                fos.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the file as UTF-8 and parses each line as a separate JSON value. A line that fails to
     * parse stops the read, deletes the file, and returns the elements gathered before it.
     */
    private List readJsonLines(final String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String in = null;
        List<JsonElement> lines = new ArrayList<>();
        BufferedReader br = null;
        try {
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "utf-8");
            br = new BufferedReader(isr);
            while ((in = br.readLine()) != null) {
                JsonElement element = jsonParser.parse(in);
                lines.add(element);
            }
            br.close();
            isr.close();
        } catch (Exception e) {
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", e.getMessage());
            }
            deleteFile(path);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return lines;
    }

    private void deleteFile(final String absolutePath) {
        try {
            (new File(absolutePath)).delete();
            if (UmsConstants.DEBUG_MODE) {
                Log.v("UmsAgent", "删除成功!!!");
            }
        } catch (Exception e) {
            if (UmsConstants.DEBUG_MODE) {
                Log.d("UmsAgent", absolutePath + " fail to delete!!!");
            }
        }
    }
}
