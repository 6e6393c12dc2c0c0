/*
 * Decides once per calendar day whether the welfare fraud notice shows. It keeps a small JSON
 * record under the per-user key FRAUD_TEXT_SHOW_STATE, holding a show flag and the day it was
 * written. The notice shows when no record exists, when the record is from another day, or when
 * today's record has flag "1". markFraudLayoutHidden writes flag "0" with today's date, hiding the
 * notice until the date changes.
 */
package com.yy.leopard.bizutils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.yy.leopard.business.msg.chat.bean.FraudShowStateBean;
import com.yy.util.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  福利诈骗引导文本控制
 */
public class WelfareRedDotUtil {

    /**
     * 判断红点
     * @return true为显示，false为隐藏
     **/

    public static boolean getWelfareRedDotState() {
        boolean isShow = false;//true为显示，false为隐藏
        // The record is written with fastjson and read back with Gson, so both must map the bean's
        // fields the same way.
        String fraudTextShowState = ShareUtil.getUserString("FRAUD_TEXT_SHOW_STATE", "");
        if(StringUtils.isEmpty(fraudTextShowState)){
            FraudShowStateBean fraudShowStateBean=new FraudShowStateBean();
            fraudShowStateBean.setIsShowFraudLayout("1");
            // Days are compared only for equality of these formatted strings, never for order.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            String currentTime = format.format(new Date());
            fraudShowStateBean.setCurrentTime(currentTime);
            JSONObject jsonObject = new JSONObject();
            // A first call stores flag "1" for today, so later calls the same day also show the
            // notice until it is hidden.
            ShareUtil.saveUserString("FRAUD_TEXT_SHOW_STATE", JSONObject.toJSONString(fraudShowStateBean));
            isShow=true;
        }else{
            FraudShowStateBean fraudShowStateBean = new Gson().fromJson(fraudTextShowState, FraudShowStateBean.class);
            if(fraudShowStateBean!=null){
                SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
                String currentTimestamp = format.format(new Date());

                if(fraudShowStateBean.getCurrentTime().equals(currentTimestamp)){
                    String isShowFraudLayout = fraudShowStateBean.getIsShowFraudLayout();
                    if(isShowFraudLayout.equals("1")){
                        isShow=true;
                    }
                }else{
                    // A record from any other day shows the notice again without rewriting the
                    // record.
                    isShow=true;
                }
        }
        }
     return isShow;

}
    /*隐藏福利页面的诈骗信息，保存时间*/
    public static void markFraudLayoutHidden() {
        FraudShowStateBean fraudShowStateBean=new FraudShowStateBean();
        fraudShowStateBean.setIsShowFraudLayout("0");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        String currentTime = format.format(new Date());
        fraudShowStateBean.setCurrentTime(currentTime);
        JSONObject jsonObject = new JSONObject();
        ShareUtil.saveUserString("FRAUD_TEXT_SHOW_STATE", JSONObject.toJSONString(fraudShowStateBean));

    }
}
