// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (not served by
// any registry): no member is read by the app; MediaPlayer takes no such settings.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
}
