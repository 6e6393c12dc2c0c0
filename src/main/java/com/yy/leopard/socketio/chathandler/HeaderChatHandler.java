/*
 * Decides whether a stored chat message also shows as a top banner, and builds that banner. handle
 * reads needHeader and needReplace from the notify or message config for the type; types for which
 * startsWithMinus holds, other than -10003, always get HEADER_GIFT. It then drops the message by
 * header value and the user's sex, and passes any HeaderBean from buildHeaderBean to
 * HeaderBannerManager. buildHeaderBean fills in type-specific text, picture, button, intent and
 * tracking parameters. It returns null for unlisted types or when the ext lacks what the type
 * needs, and no banner is queued then.
 */
package com.yy.leopard.socketio.chathandler;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.yy.leopard.app.LeopardApp;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.msg.chat.bean.GiftMsgBean;
import com.yy.leopard.business.msg.chat.bean.GirlHeartBean;
import com.yy.leopard.business.msg.chat.bean.PolicyExtBean;
import com.yy.leopard.business.msg.chat.bean.SignalExtBean;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.constants.ITypeId;
import com.yy.leopard.business.msg.notice.bean.NotiExtObj;
import com.yy.leopard.business.msg.notice.bean.SnackBarExtBean;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.config.ConfigMessageUtil;
import com.yy.leopard.config.ConfigNotifyUtil;
import com.yy.leopard.config.model.ConfigMessage_MessageType;
import com.yy.leopard.config.model.ConfigNotify_notifyType;
import com.yy.leopard.entities.Chat;
import com.yy.leopard.socketio.utils.ChatUtils;
import com.yy.leopard.socketio.utils.HeaderBannerManager;
import com.yy.leopard.socketio.utils.HeaderBean;
import com.yy.leopard.socketio.utils.StatisticsUtil;
import com.yy.util.util.StringUtils;

/**
 * SnackBar 消息渠道
 */
public class HeaderChatHandler implements IChatHandler {

    public static final String logTag = "HeaderChatHandler";
    /**
     * HEADER_NONE and HEADER_ALL share 0, and HEADER_FEMALE_ONLY and HEADER_FEMALE share 1. handle
     * compares only against HEADER_NONE, HEADER_MALE and HEADER_FEMALE, so a config value of 0
     * always means no banner.
     */
    public static final int HEADER_NONE = 0;//不由本渠道展示
    public static final int HEADER_FEMALE_ONLY = 1;
    static final int HEADER_ALL = 0;
    static final int HEADER_FEMALE = 1;
    static final int HEADER_MALE = 2;
    /**
     * The value 3 matches neither sex check, so it shows for every user.
     */
    static final int HEADER_GIFT = 3;

    private Chat chat;

    public HeaderChatHandler(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void handle(StatisticsUtil.PushSource source) {
        if (chat == null) {
            return;
        }
        String type = chat.getType();
        // These defaults stay when the config has no entry for the type, so unconfigured types get
        // no banner.
        int headType = HEADER_NONE;
        int faceType = 0;
        if (ChatUtils.startsWithTwo(type)) {
            ConfigNotify_notifyType notifyType = ConfigNotifyUtil.notifyType(type);
            if (notifyType != null) {
                headType = notifyType.getNeedHeader();
                faceType = notifyType.getNeedReplace();
            }
        } else if (ChatUtils.startsWithMinus(type) && !"-10003".equals(type)) {//特殊消息（-10003 除外）
            headType = HEADER_GIFT;
        } else {
            ConfigMessage_MessageType messageType = ConfigMessageUtil.MessageType(type);
            if (messageType != null) {
                headType = messageType.getNeedHeader();
                faceType = messageType.getNeedReplace();
            }
        }

        if (headType == HEADER_NONE) {//不由本渠道处理
            return;
        }

        // For example, a male user receiving a type configured with needHeader 2 gets no banner,
        // while a female user gets it. Any value other than 0, 1 and 2 shows for both.
        if (UserUtil.isMan() && headType == HEADER_MALE) {
            return;
        }
        if (!UserUtil.isMan() && headType == HEADER_FEMALE) {
            return;
        }
        HeaderBean headerBean = buildHeaderBean(faceType, chat);
        if (headerBean != null) {
            HeaderBannerManager.getInstance().addBanner(headerBean);
        }
    }

    private HeaderBean buildHeaderBean(int faceType, Chat chat) {
        // These defaults apply to every type: the raw message as content, the xqSnackbar show
        // event and a duration of 3. The cases below override them.
        HeaderBean banner = new HeaderBean();
        banner.setMsgType(chat.getType());
        banner.setNeedReplace(faceType);
        banner.setIcon(chat.getIcon());
        banner.setFromUid(chat.getFrom());
        banner.setContentSpannable(new SpannableStringBuilder(chat.getMsg()));
        String pkg = LeopardApp.getInstance().getPackageName();
        banner.setShowEvent("xqSnackbar");
        banner.setDuration(3);
        switch (chat.getType()) {
            // For a gift, the content becomes the nickname plus fixed text, with the span starting
            // at the nickname's length so only the appended text is colored. The picture and
            // record id come from GiftMsgBean, and a click opens MainActivity's message tab.
            case "10009":
                banner.setIntent(MainActivity.generalIntent(pkg, MainActivity.TAB_MESSAGE, "2"));
                banner.setBtnText("\u53bb\u770b\u770b");
                banner.setShowIcon(true);
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                String nickname = chat.getNickname();
                spannableString.append(nickname);
                spannableString.append("\u9001\u4e86\u4f60\u4e00\u4e2a");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FEFF3F"));
                spannableString.setSpan(span, nickname.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                banner.setContentSpannable(spannableString);
                GiftMsgBean giftMsgBean = JSON.parseObject(chat.getExt(), GiftMsgBean.class);
                banner.setContentPic(giftMsgBean.getGiftImgHead());
                banner.addShowParam("source", "6");
                banner.addShowParam("giftrecordid", giftMsgBean.getGiftPackageRecordId());
                banner.setClickEvent("xqClickSnackbar");
                banner.addClickParam("source", "6");
                banner.addClickParam("giftrecordid", giftMsgBean.getGiftPackageRecordId());
                break;
            // The button text and source come from the ext's NotiExtObj, and a click opens
            // WelfareActivity.
            case "-10002":
                NotiExtObj notiExtObj = JSON.parseObject(chat.getExt(), NotiExtObj.class);
                banner.setIntent(WelfareActivity.generalIntent(pkg, 1));
                banner.setShowIcon(false);
                banner.setBtnText(notiExtObj.getContent());
                banner.addShowParam("source", String.valueOf(notiExtObj.getSource()));
                break;
            case "-10001":
                // A click opens PointActivity, and this type alone sets its duration to 0 instead
                // of 3.
                banner.setIntent(PointActivity.generalIntent(pkg, 2));
                banner.setBtnText(JSON.parseObject(chat.getExt(), NotiExtObj.class).getContent());
                banner.setShowIcon(false);
                banner.addShowParam("source", "5");
                banner.setDuration(0);
                break;
            case "10013":
                // Each type that reads the ext returns null when the ext is empty, so no banner is
                // queued.
                if (StringUtils.isEmpty(chat.getExt())) {
                    return null;
                }
                banner.setShowIcon(true);
                banner.setIntent(ChatActivity.generalIntent(pkg, chat.getFrom(), chat.getNickname(), chat.getIcon()));
                SnackBarExtBean snackBarExtBean = JSON.parseObject(chat.getExt(), SnackBarExtBean.class);
                SpannableStringBuilder snackBuilder = new SpannableStringBuilder();
                snackBuilder.append(chat.getNickname());
                snackBuilder.append(snackBarExtBean.getContent());
                ForegroundColorSpan snackSpan = new ForegroundColorSpan(Color.parseColor("#FEFF3F"));
                snackBuilder.setSpan(snackSpan, chat.getNickname().length(), snackBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                banner.setContentSpannable(snackBuilder);
                banner.setBtnText(snackBarExtBean.getBtnText());
                banner.addShowParam("source", "9");
                //只展示 type 为 0 的
                if (!snackBarExtBean.getType().equals("0")) {
                    return null;
                }
                break;
            case "10027":
                if (StringUtils.isEmpty(chat.getExt())) {
                    return null;
                }
                banner.setShowIcon(true);
                banner.setIntent(ChatActivity.generalIntent(pkg, chat.getFrom(), chat.getNickname(), chat.getIcon()));
                GirlHeartBean girlHeartBean = JSON.parseObject(chat.getExt(), GirlHeartBean.class);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(chat.getNickname());
                spannableStringBuilder.append(girlHeartBean.getSnackbarWord());
                banner.setContentPic(girlHeartBean.getSnackbarImage());
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FEFF3F"));
                spannableStringBuilder.setSpan(foregroundColorSpan, chat.getNickname().length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                banner.setContentSpannable(spannableStringBuilder);
                banner.setBtnText("\u53bb\u770b\u770b");
                break;

            // The three signal types share one layout; the word, image and button text all come
            // from SignalExtBean.
            case "10028":
            case "10029":
            case "10030":
                if (StringUtils.isEmpty(chat.getExt())) {
                    return null;
                }
                banner.setShowIcon(true);
                banner.setIntent(ChatActivity.generalIntent(pkg, chat.getFrom(), chat.getNickname(), chat.getIcon()));
                SignalExtBean signalExtBean = JSON.parseObject(chat.getExt(), SignalExtBean.class);
                SpannableStringBuilder signBuilder = new SpannableStringBuilder();
                signBuilder.append(chat.getNickname()).append(signalExtBean.getSnackbarWord());
                banner.setContentPic(signalExtBean.getSnackbarImage());
                ForegroundColorSpan signSpan = new ForegroundColorSpan(Color.parseColor("#FEFF3F"));
                signBuilder.setSpan(signSpan, chat.getNickname().length(), signBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                banner.setContentSpannable(signBuilder);
                banner.setBtnText(signalExtBean.getSnackbarBtnContent());
                break;

            // Plain chat types and three other types show a banner only when the ext parses to a
            // PolicyExtBean whose needShow is not 0.
            case ITypeId.TEXT:
            case ITypeId.IMAGE:
            case ITypeId.VOICE:
            case "10032":
            case "10036":
            case "10037":
                if (StringUtils.isEmpty(chat.getExt())) {
                    return null;
                }
                banner.setShowIcon(true);
                banner.setIntent(ChatActivity.generalIntent(pkg, chat.getFrom(), chat.getNickname(), chat.getIcon()));
                PolicyExtBean policyExtBean = JSON.parseObject(chat.getExt(), PolicyExtBean.class);
                if (policyExtBean == null || policyExtBean.getNeedShow() == 0) {
                    return null;
                }
                SpannableStringBuilder policyBuilder = new SpannableStringBuilder();
                // The color span and the 12 dp size span start at the nickname's length, so they
                // cover the newline and the content but not the name. For example, with nickname
                // abc and content hi, both spans cover indices 3 to 6.
                policyBuilder.append(chat.getNickname() + "\n");
                policyBuilder.append(policyExtBean.getContent());
                ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#C8CFDA"));
                policyBuilder.setSpan(textSpan, chat.getNickname().length(), policyBuilder.length(), Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
                policyBuilder.setSpan(absoluteSizeSpan, chat.getNickname().length(), policyBuilder.length(), Spannable
                        .SPAN_INCLUSIVE_EXCLUSIVE);
                banner.setContentSpannable(policyBuilder);
                banner.addShowParam("source", "10");
                banner.setBtnText(policyExtBean.getBtnContent());
                break;

            // A type that is not listed gets no banner, even when its config asks for one.
            default:
                return null;
        }
        return banner;
    }
}
