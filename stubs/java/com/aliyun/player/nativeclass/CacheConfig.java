// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.CacheConfig (not served by
// any registry): whether caching is on and where. The MediaPlayer-backed stand-in keeps no cache
// itself; the app stores its own files in mDir.
package com.aliyun.player.nativeclass;

public class CacheConfig {

    public boolean mEnable;
    public String mDir;
}
