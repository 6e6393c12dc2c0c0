package com.yy.leopard.http;

import android.text.TextUtils;
import android.util.Base64;

import com.renmevo.engine.bridge.socketio.SocketHolder;
import com.yy.http.HttpDomainConfig;
import com.yy.leopard.bizutils.ShareUtil;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.comutils.JsonUtils;
import com.yy.leopard.comutils.LogUtil;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.socketio.IMConnect;
import com.yy.util.util.PreferenceUtil;
import com.yy.util.util.YYKit;

import java.net.HttpURLConnection;
import java.security.Key;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UsableDomainManager {

    private static volatile UsableDomainManager instance;
    private static String[] baseUrls;
    private static final Set<String> publicSuffixes;
    private static final String domainFindPath = "/domain/find.gy";
    private static Pattern ipPattern = Pattern.compile("");

    private UsableDomainManager() {
    }

    public static UsableDomainManager getInstance() {
        if (instance == null) {
            synchronized (UsableDomainManager.class) {
                if (instance == null) {
                    instance = new UsableDomainManager();
                }
            }
        }
        return instance;
    }

    static {
        baseUrls = new String[]{
                "",
                "",
                ""};

        publicSuffixes = new HashSet<>(Arrays.asList(new String("")
                .split("")));
    }

    /**
     * @description 获取可用域名
     */

    public void getUsableDomain() {
        if (ToolsUtil.isDebug()) {
            boolean changedLine = ShareUtil.getBoolean2("CHANGED_HOST", false);
            if (changedLine) {
                return;
            }
        }
        for (int i = 0; i < baseUrls.length; i++) {
            try {
                String baseUrl = baseUrls[i];
                LogUtil.log("UrlFilter findDomain Url=" + baseUrl);
                String response = requestDomains(baseUrl);
                byte[] bytes = DesCoder.decodeBase64(response);
                byte[] result = DesCoder.decrypt(bytes, "");
                String json = new String(result);
                LogUtil.log("UrlFilter findDomain respose=" + json);
                DomainResponse domainResponse = JsonUtils.fromJson(json, DomainResponse.class);
                applyDomains(domainResponse.obj);
                return;
            } catch (Exception e) {
                continue;
            }
        }
    }

    private String requestDomains(String baseUrl) throws Exception {
        Random random = new Random();
        Request request = new Request.Builder().b("Content-Type", "application/json; charset=utf-8")
                .a(HttpUrl.g(baseUrl).v()
                        .a("pid", "" + random.nextInt(10000))
                        .a("productid", "" + random.nextInt(20000))
                        .a("userid", "" + random.nextInt(30000))
                        .a("fromchannel", ToolsUtil.getChannel(YYKit.getApp()))
                        .c())
                .a()
                .d();

        Response response = new OkHttpClient.Builder().c().a(request).b();

        if (response.c() == HttpURLConnection.HTTP_OK) {
            String baseUrlResponse = response.h().string();
            return baseUrlResponse;
        }
        return null;
    }

    private void applyDomains(Map<String, String> obj) {
        String newBaseUrl = "";
        String newImageUrl = "";
        String newAudioUrl = "";
        String newVideoUrl = "http://video-upload.example/upload";
        String newSocketUrl = "";
        if (obj == null || obj.isEmpty()) {
            LogUtil.log("UrlFilter findDomain obj = not available domain");
            saveDomains(newBaseUrl, newImageUrl, newAudioUrl, newVideoUrl, newSocketUrl);
            return;
        }

        String oldBaseUrl = "";
        String oldImageUrl = "";
        String oldAudioUrl = "";
        String oldVideoUrl = "http://video-upload.example/upload";
        String oldSocketUrl = "";

        oldBaseUrl = parseHost(oldBaseUrl);
        oldImageUrl = parseHost(oldImageUrl);
        oldAudioUrl = parseHost(oldAudioUrl);
        oldVideoUrl = parseHost(oldVideoUrl);
        oldSocketUrl = parseHost(oldSocketUrl);

        Set<String> oldUrlKeys = obj.keySet();
        for (String oldUrlKey : oldUrlKeys) {
            String newUrlKey = obj.get(oldUrlKey);
            oldUrlKey = oldUrlKey.trim();
            newUrlKey = newUrlKey.trim();

            newBaseUrl = replaceDomain(newBaseUrl, oldBaseUrl, oldUrlKey, newUrlKey);
            newImageUrl = replaceDomain(newImageUrl, oldImageUrl, oldUrlKey, newUrlKey);
            newAudioUrl = replaceDomain(newAudioUrl, oldAudioUrl, oldUrlKey, newUrlKey);
            newVideoUrl = replaceDomain(newVideoUrl, oldVideoUrl, oldUrlKey, newUrlKey);
            newSocketUrl = replaceDomain(newSocketUrl, oldSocketUrl, oldUrlKey, newUrlKey);
        }
        saveDomains(newBaseUrl, newImageUrl, newAudioUrl, newVideoUrl, newSocketUrl);
    }


    private void saveDomains(String newBaseUrl, String newImageUrl, String newAudioUrl, String newVideoUrl, String newSocketUrl) {
        PreferenceUtil.saveString("", newBaseUrl);
        PreferenceUtil.saveString("", newImageUrl);
        PreferenceUtil.saveString("", newAudioUrl);
        PreferenceUtil.saveString("http://vupload.qiujiaoyou.net/upload", newVideoUrl);
        APIClient.appKey = newBaseUrl;

        try {
            HttpDomainConfig.getInstance().setBaseUrl(newBaseUrl).setVideoUrl(newVideoUrl).setAudioUrl(newAudioUrl).setImageUrl(newImageUrl);
        } catch (ExceptionInInitializerError e) {
            AppNetHelper.getInstance().init();
        }

        String oldDomainUrl = PreferenceUtil.getBaseDomain("");
        if (!oldDomainUrl.equals(newSocketUrl)) {
            String oldRootDomain = getRootDomain(oldDomainUrl);
            String newRootDomain = getRootDomain(newSocketUrl);
            PreferenceUtil.saveString("", newSocketUrl);
            if (TextUtils.isEmpty(SocketHolder.serverUrl)) {
                SocketHolder.serverUrl = newSocketUrl;
            } else {
                SocketHolder.serverUrl = SocketHolder.serverUrl.replace(oldRootDomain, newRootDomain);
            }
            // Reconnect a live socket so it picks up the new domain
            if (SocketHolder.socket != null && SocketHolder.socket.f()) {
                IMConnect.disconnectSocket();
                IMConnect.connectSafely();
            }
        }
        LogUtil.log("UrlFilter findDomain domain :  newBaseUrl: " + newBaseUrl
                + "\nnewImageUrl: " + newImageUrl + "\nnewAudioUrl: " + newAudioUrl
                + "\nnewVideoUrl: " + newVideoUrl);
    }

    private String parseHost(String domain) {
        HttpUrl httpUrl = HttpUrl.g(domain);
        return httpUrl.i();
    }


    private String replaceDomain(String newUrl, String oldUrl, String oldUrlKey, String newUrlKey) {
        boolean isAvailable = oldUrl.contains(oldUrlKey) && oldUrl.endsWith(oldUrlKey);
        if (!isAvailable) {
            return newUrl;
        }
        newUrl = newUrl.replace(oldUrlKey, newUrlKey);
        return newUrl;
    }

    public String getRootDomain(String urlString) {
        String domain = parseHost(urlString);
        if (domain.endsWith("")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        // Check if it's an IP address.
        if (ipPattern.matcher(domain).matches()) {
            return domain;
        }
        String rootDomain = domain;
        int index = 0;
        // Strip leading labels until the remainder is a known suffix or no dot is left
        while (index >= 0) {
            index = rootDomain.indexOf('.');
            rootDomain = rootDomain.substring(index + 1);
            if (publicSuffixes.contains(rootDomain)) {
                return domain;
            }
            domain = rootDomain;
        }
        return domain;
    }

    public static class DesCoder {
        public static final String algorithm = "DES";

        public static byte[] decrypt(byte[] src, String key) throws Exception {
            Key deskey = createKey(decodeBase64(key));
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, deskey);
            return cipher.doFinal(src);
        }

        private static Key createKey(byte[] input) throws Exception {
            DESKeySpec dks = new DESKeySpec(input);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(algorithm);
            return keyFactory.generateSecret(dks);
        }

        public static byte[] decodeBase64(String input) throws Exception {
            return Base64.decode(input, Base64.DEFAULT);
        }

        public static String encodeBase64(byte[] input) throws Exception {
            return new String(Base64.encode(input, Base64.DEFAULT));
        }

        public static byte[] encrypt(byte[] src, String key) throws Exception {
            Key deskey = createKey(decodeBase64(key));
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            return cipher.doFinal(src);
        }
    }

    public static class DomainResponse extends BaseResponse {

        private Map<String, String> obj;

        public Map<String, String> getObj() {
            return obj;
        }

        public void setObj(Map<String, String> obj) {
            this.obj = obj;
        }
    }
}
