/*
 * Decides whether the WeChat withdraw option applies by looking up the running package name and
 * signature in a bundled asset list. On a match it also sets the WeChat auth app id and secret as
 * a side effect. WxConfig is the Gson shape of each list entry.
 */
package com.yy.leopard.comutils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.util.util.ResourceUtils;
import com.yy.util.util.YYKit;
import com.yy.weixinauth.WxAuthConfig;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 获取微信ID工具类
 */

public class WechatConfigUtil {

    public static boolean isShowWechatWithdraw() {
        try {
            String pkName = YYKit.getApp().getPackageName();
            // The value ToolsUtil returns for argument 2 must equal an entry's signName exactly.
            String signName = ToolsUtil.getSignature(2);
            String json = ResourceUtils.readAssets2String("wechat.withdraw.json");
            Type type = new TypeToken<List<WxConfig>>() {
            }.getType();
            List<WxConfig> list = new Gson().fromJson(json, type);
            for (int i = 0; i < list.size(); i++) {
                WxConfig config = list.get(i);
                // Both package and signature must match. The first matching entry wins, and later
                // duplicates are ignored.
                if (pkName.equals(config.getPackageNmae())) {
                    if (signName.equals(config.getSignName())) {
                        // Written before returning true, so code reading WxAuthConfig afterwards
                        // gets these credentials. On false they keep whatever they held.
                        WxAuthConfig.appId = config.getWxAppId();
                        WxAuthConfig.appSecret = config.getWxAppSecret();
                        return true;
                    }
                }
            }
            return false;
        } catch (JsonSyntaxException | IOException e) {
            // An unreadable asset or malformed JSON counts as no match, and no credentials are
            // set.
            return false;
        }
    }


    /**
     * 微信配置
     */
    public static class WxConfig extends BaseResponse {
        /**
         * The field name must keep this spelling, since Gson matches JSON keys to field names.
         */
        private String packageNmae;
        private String signName;
        private String wxAppId;
        private String wxAppSecret;

        public String getPackageNmae() {
            return packageNmae;
        }

        public void setPackageNmae(String packageNmae) {
            this.packageNmae = packageNmae;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getWxAppId() {
            return wxAppId;
        }

        public void setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
        }

        public String getWxAppSecret() {
            return wxAppSecret;
        }

        public void setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
        }
    }


}
