/*
 * Stores the offset between the server clock and the device clock in preferences. It uses that
 * offset to turn the local clock, or a given timestamp, into server time.
 */
package com.yy.leopard.comutils;

import android.util.Log;

public class TimeSyncUtil {

	public static final String DIFF_TIME_KEY = "KEY_DIFF_TIME";
	private static long cachedDiffTime;
	private static final String TAG = "TimeSyncUtil";

	//和服务器时间同步
	public static void syncServerTime(long serverTime) {

		long local = System.currentTimeMillis();
		Log.i(TAG, "syncServerTime serverTime:" + serverTime + " local: " + local);
		// Example: server 1000 and local 900 give 100, so a later local reading of 950 maps to
		// 1050.
		long diffTime = serverTime - local;
		//服务器时间是0 就不要更新了
		if (serverTime > 0 && cachedDiffTime != diffTime) {
			//计算出服务器和本地的时间差 ，二者相加就是服务器的时间戳
			cachedDiffTime = diffTime;
			// Saved because the readers use only preferences. An offset equal to the cached one,
			// including the initial zero, is not written.
			PreferenceUtil.saveLong( DIFF_TIME_KEY, diffTime);
		}
	}

	//纠正时间
	public static long correctServerTime(long serverTime) {
		long diffTime = PreferenceUtil.getLong(DIFF_TIME_KEY);
		Log.i(TAG, "corretcServerTime local :" + serverTime + " diffTime :" + diffTime);
		return serverTime + diffTime;
	}

	/*是否时间上 刚刚发生  bufferTime之内*/
	public static boolean isRecent(long timestamp, int bufferTime) {
		// A timestamp ahead of server time also counts as recent.
		return getServerTime() - (timestamp) < bufferTime;
	}

	//当前服务器时间
	public static long getServerTime() {
		long diffTime = PreferenceUtil.getLong(DIFF_TIME_KEY);
		long local = System.currentTimeMillis();
		Log.i(TAG, "currentServerTime local :" + local + " diffTime :" + diffTime);
		return local + diffTime;
	}

}
