/*
 * Static helpers that read device network state and format request data. Connection state, network
 * name and type all go through one lazily cached ConnectivityManager, and getNetworkType maps the
 * name from getNetworkName onto the TYPE_* codes. Other helpers read the MAC address, the carrier
 * from the IMSI and the first non-loopback IPv4 address, append URL-encoded query parameters, and
 * gzip a string. Most of them catch their exceptions, print them and return a fallback value
 * instead of throwing.
 */
package com.dalmerel.net;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalmerel.common.util.MapUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * These are the codes getNetworkType returns; 0x01 is not assigned.
     */
    public static final int TYPE_UNKNOWN = 0x00;

    public static final int TYPE_WIFI = 0x02;

    public static final int TYPE_CMWAP = 0x03;

    public static final int TYPE_CMNET = 0x04;

    public static final int TYPE_CTNET = 0x05;

    public static final int TYPE_CTWAP = 0x06;

    public static final int TYPE_3GWAP = 0x07;

    public static final int TYPE_3GNET = 0x08;

    public static final int TYPE_UNIWAP = 0x09;

    public static final int TYPE_UNINET = 0x0a;

    /**
     * Set on the first call and reused afterwards, so only the first Context passed is used to
     * look up the service.
     */
    private static ConnectivityManager connectivityManager;

    public static ConnectivityManager getConnectivityManager(Context context) {

        if (connectivityManager == null)
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return connectivityManager;
    }

    /**
     * 是否有可用的网络
     *
     * @param context 上下文
     * @return 是否有可用的网络
     */
    public static boolean isNetworkConnected(Context context) {

        // When there is no active network the result is null, which counts as not connected.
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();

        return info != null && info.isConnected();

    }

    /**
     * 获取MacAddress
     *
     * @param context 上下文
     * @return MacAddress
     */
    public static String getMacAddress(Context context) {

        /** 获取MacAddress */
        StringBuffer stringBuffer = new StringBuffer();
        // eth1 is tried before wlan0. If neither interface exists, the result is an empty string,
        // while a SocketException returns the fixed constant below.
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null)
                networkInterface = NetworkInterface.getByName("wlan0");

            if (networkInterface == null)
                return "";

            // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A, 0xFF give
            // "0A:FF:" before the trailing colon is removed. A null hardware address leaves the
            // buffer empty.
            byte[] macAddress = networkInterface.getHardwareAddress();
            if (macAddress != null)
                for (byte address : macAddress)
                    stringBuffer.append(String.format("%02X:", address));

            // This guard keeps deleteCharAt from running on an empty buffer.
            if (stringBuffer.length() > 0)
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);

        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:00";
        }
        return stringBuffer.toString();
    }

    /**
     * 获取网络类型
     *
     * @param context 上下文
     * @return 网络类型, TYPE_* 常量之一
     */
    public static int getNetworkType(Context context) {

        try {
            // Matching ignores case, so an extra info of "CMNET" gives TYPE_CMNET. Any unlisted
            // name, including the empty name returned when there is no network, falls through to
            // TYPE_UNKNOWN.
            String networkName = getNetworkName(context);
            if ("wifi".equalsIgnoreCase(networkName))
                return TYPE_WIFI;

            if ("cmwap".equalsIgnoreCase(networkName))
                return TYPE_CMWAP;
            else if ("cmnet".equalsIgnoreCase(networkName))
                return TYPE_CMNET;

            if ("ctnet".equalsIgnoreCase(networkName))
                return TYPE_CTNET;
            else if ("ctwap".equalsIgnoreCase(networkName))
                return TYPE_CTWAP;

            if ("3gwap".equalsIgnoreCase(networkName))
                return TYPE_3GWAP;
            else if ("3gnet".equalsIgnoreCase(networkName))
                return TYPE_3GNET;
            else if ("uniwap".equalsIgnoreCase(networkName))
                return TYPE_UNIWAP;
            else if ("uninet".equalsIgnoreCase(networkName))
                return TYPE_UNINET;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return TYPE_UNKNOWN;
    }

    /**
     * 获取网络名
     *
     * @param context 上下文
     * @return 网络名
     */
    public static String getNetworkName(Context context) {

        try {
            String networkName = "";
            NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();

            if (networkInfo == null)
                return networkName;

            // Only Wi-Fi and mobile types yield a name. Wi-Fi gives the literal "wifi" and mobile
            // gives the network's extra info; any other type, or empty extra info, leaves the
            // empty string.
            int type = networkInfo.getType();

            if (type == ConnectivityManager.TYPE_WIFI)
                networkName = "wifi";
            else if (type == ConnectivityManager.TYPE_MOBILE) {
                String extra = networkInfo.getExtraInfo();
                if (!TextUtils.isEmpty(extra))
                    networkName = extra;
            }
            return networkName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取运营商类型
     *
     * @param context 上下文
     * @return 运营商类型, 1 中国移动, 2 中国联通, 3 中国电信, -1 未知
     */
    public static int getOperatorType(Context context) {

        // The value stays -1 when the permission is missing, when the IMSI is null or has an
        // unmatched prefix, or when any call throws.
        int type = -1;
        try {
            /** 运营商需要android.permission.READ_PHONE_STATE权限 */
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                return type;

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            /** 获取SIM卡的IMSI码 */
            String imsi = telephonyManager.getSubscriberId();
            /** imsi的前3位 460是国家，紧接着后面是2个数字，中国移动00\02，中国联通01，中国电信03 */
            if (imsi != null) {
                // For example, an IMSI beginning 46002 gives 1 and one beginning 46001 gives 2;
                // the five-digit prefix is compared, not just the country part.
                if (imsi.startsWith("46000") || imsi.startsWith("46002"))
                    type = 1;
                else if (imsi.startsWith("46001"))
                    type = 2;
                else if (imsi.startsWith("46003"))
                    type = 3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 获取本地IP
     *
     * @return 本地IP
     */
    public static String getLocalIpAddress() {

        try {
            // Interfaces and their addresses are scanned in enumeration order, and the first
            // non-loopback IPv4 address wins. IPv6 addresses are skipped, and finding none returns
            // an empty string.
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAdd = netI.getInetAddresses();
                while (enumIpAdd.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAdd.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address)
                        return inetAddress.getHostAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 链接请求参数
     *
     * @param url     请求地址
     * @param params  请求参数
     * @param charset 编码
     * @return 链接请求参数后的URL
     */
    public static String appendQueryParams(String url, Map<String, Object> params, String charset) {

        // When MapUtils does not report the map as non-empty, the URL comes back unchanged.
        if (!MapUtils.isNotEmpty(params))
            return url;

        StringBuilder builder = new StringBuilder(url);

        for (Map.Entry<String, Object> entry : params.entrySet()) {

            // The whole built string is searched each time, so the first entry gets "?" unless the
            // URL already holds one, and every later entry gets "&". For example, "a" with x=1 and
            // y=2 gives "a?x=1&y=2", in the map's iteration order.
            if (builder.toString().contains("?"))
                builder.append("&");
            else
                builder.append("?");

            try {
                // Only the value is URL-encoded and the key is appended as is. A null value
                // becomes the text "null" through string concatenation.
                builder.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue() + "", charset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * GZIP 压缩
     *
     * @param strValue 待压缩的字符串
     * @return 压缩后的数据, 失败时返回 null
     */
    public static byte[] gzipCompress(String strValue) {

        ByteArrayOutputStream stream = null;

        try {
            stream = new ByteArrayOutputStream();
            // The GZIP stream must be closed before toByteArray so that the compressed data and
            // trailer are written into the byte buffer.
            OutputStream output = new GZIPOutputStream(stream);
            // The string is always encoded as UTF-8, whatever the platform default is.
            output.write(strValue.getBytes("UTF-8"));
            output.close();
            return stream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is reached only after an IOException, so callers must handle a null result.
        return null;
    }
}
