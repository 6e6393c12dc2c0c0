// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayerFactory (not served by any
// registry): hands out the MediaPlayer-backed AliPlayer stand-in.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new AliPlayer(context);
    }
}
