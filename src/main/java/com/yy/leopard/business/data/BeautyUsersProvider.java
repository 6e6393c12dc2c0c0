/*
 * Holds, in debug builds only, a server-provided list of flagged user ids and per-user operator
 * records, and uses them to prefix nickname labels. initBeautyUsersIds fetches both lists into the
 * public fields. isBeautyUser and getOperater look entries up in those lists, and
 * setNickNameWithTag combines the two lookups to rewrite a TextView. Until a fetch succeeds the
 * fields stay null, so isBeautyUser returns false and getOperater returns null. The instance is
 * created on the first getInstance call and shared afterwards.
 */
package com.yy.leopard.business.data;

import android.widget.TextView;

import com.yy.leopard.bizutils.ToolsUtil;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.model.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeautyUsersProvider {
    public List<String> mBeautyUsersIds = null;
    public List<BeautifulUserInfo> mBeautifulUserInfos = null;

    private static BeautyUsersProvider ourInstance;

    private BeautyUsersProvider() {
    }

    public static BeautyUsersProvider getInstance() {
        if (ourInstance == null) {
            ourInstance = new BeautyUsersProvider();
        }
        return ourInstance;
    }

    /**
     * Number of request calls made so far. It is incremented after each call returns, not when a
     * response succeeds, so once five calls have gone through no more are made.
     */
    int count = 0;

    /**
     * In a non-debug build this returns before any request, leaving both lists null. Any exception
     * thrown while issuing the request is printed and swallowed.
     */
    public void initBeautyUsersIds() {
        try {
            if (!ToolsUtil.isDebug()) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            if (count < 5) {
                HttpApiManger.getInstance().requestCommonConfig("/beautifulUser/getIds", params, new GeneralRequestCallBack<BeautyUsersReponse>() {
                    @Override
                    protected void onSuccess(BeautyUsersReponse dataBeautyUsersReponse) {

                        // Status 0 stores the lists from the response as given. Any other status
                        // replaces both with empty lists, so later lookups find nothing rather
                        // than keeping older data. A transport failure leaves the previous values
                        // in place.
                        if (dataBeautyUsersReponse.getStatus() == 0) {
                            BeautyUsersProvider.this.mBeautyUsersIds = dataBeautyUsersReponse.getUserIds();
                            BeautyUsersProvider.this.mBeautifulUserInfos = dataBeautyUsersReponse.getEasyUserInfos();
                        } else {
                            BeautyUsersProvider.this.mBeautyUsersIds = new ArrayList<>();
                            BeautyUsersProvider.this.mBeautifulUserInfos = new ArrayList<>();

                        }
                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        super.onFailure(code, error);
                    }
                });
                count++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isBeautyUser(String userId) {
        try {
            if (mBeautyUsersIds == null) {
                return false;
            }
            return mBeautyUsersIds.contains(userId);
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Linear scan of the operator records; the Long argument is unboxed for comparison with each
     * record's primitive id, and the first match is returned.
     */
    public BeautifulUserInfo getOperater(Long userId) {
        if (mBeautifulUserInfos == null) {
            return null;
        }
        for (BeautifulUserInfo info : mBeautifulUserInfos) {
            if (info.userId == userId) {
                return info;
            }
        }
        return null;

    }

    /**
     * Both prefixes apply only in debug builds. The operator check runs second, so it wins: for
     * nickname "Ann", an id in both lists and operator name "Op", the label ends as "Op-Ann", not
     * "MM-Ann". When neither applies, the TextView text is left unchanged.
     */
    public void setNickNameWithTag(TextView textView, Long userAId, String nickName) {
        try {
        if (ToolsUtil.isDebug() && BeautyUsersProvider.getInstance().isBeautyUser(userAId + "")) {
            textView.setText("MM-" + nickName);
        }
        BeautyUsersProvider.BeautifulUserInfo beautifulUserInfo = BeautyUsersProvider.getInstance().getOperater(userAId);
        if (beautifulUserInfo != null && ToolsUtil.isDebug()) {
            textView.setText(beautifulUserInfo.getOperatorName() + "-" + nickName);
        }
        }catch (Exception e){
        e.printStackTrace();
        }
    }

    /**
     * Response body of the id request: userIds feeds isBeautyUser and easyUserInfos feeds
     * getOperater.
     */
    public static class BeautyUsersReponse extends BaseResponse {

        private List<String> userIds;
        private List<BeautifulUserInfo> easyUserInfos;

        public List<BeautifulUserInfo> getEasyUserInfos() {
            return easyUserInfos;
        }

        public List<String> getUserIds() {
            return userIds;
        }

        public void setEasyUserInfos(List<BeautifulUserInfo> easyUserInfos) {
            this.easyUserInfos = easyUserInfos;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }

    }

    public static class BeautifulUserInfo {

        private long userId;
        private String operatorName;

        public String getOperatorName() {
            return operatorName;
        }

        public long getUserId() {
            return userId;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
