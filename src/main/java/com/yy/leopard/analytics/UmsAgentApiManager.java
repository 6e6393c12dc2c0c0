/*
 * Turns each app action into one analytics event. Every public method names an event, pairs its
 * arguments with fixed keys and passes them through the map report() to UmsAgent.onEventWithMap,
 * which writes and uploads them. No state is kept here. The methods differ only in event name and
 * keys, and several record the same event under different method names.
 */
package com.yy.leopard.analytics;

import com.dalmerel.common.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计打点：每个方法记录一个事件及其参数，经 UmsAgent 保存并上传
 */
public class UmsAgentApiManager {

    /**
     * The one path every report takes: the event and its values go to UmsAgent with the
     * application context.
     */
    private static void report(String eventName, Map<String, ?> params) {
        // UIUtils.getContext() supplies the context, so callers never pass one.
        UmsAgent.onEventWithMap(UIUtils.getContext(), eventName, params);
    }

    /**
     * Builds the values from key, value pairs; each value is sent as its text.
     */
    private static void report(String eventName, Object... keyValues) {
        // HashMap keeps no order, so the values reach the event in no fixed order; a repeated key
        // keeps its last value.
        Map<String, Object> params = new HashMap<>();
        // Reads pairs only. An odd count drops the last key, and no pairs gives an empty map,
        // which UmsAgent records like no values at all. For example, ("touserid", "7", "staytime",
        // 30L) gives {touserid=7, staytime=30}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys pass through String.valueOf and values stay objects; a null value is later sent
            // as the text null.
            params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        // Hands the map on even when it is empty; UmsAgent checks for emptiness.
        report(eventName, params);
    }

    // ---------- events named by the caller ----------

    public static void onEvent(String eventName) {
        // The cast picks the map overload, because a bare null would fit both report methods.
        report(eventName, (Map<String, ?>) null);
    }

    /**
     * Passes the caller's map unchanged; onEventWithArgs, onEventWithMap, onEventWithParams,
     * trackEvent and reportEvent below do exactly the same.
     */
    public static void onEvent(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void onEventWithArgs(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void onEventWithMap(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void onEventWithParams(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    public static void trackEvent(String eventName, Map<String, ?> params) {
        report(eventName, params);
    }

    /**
     * A Map<String, String> matches the Map<String, ?> overload, so it is not spread as varargs.
     */
    public static void reportEvent(String eventName, Map<String, String> params) {
        report(eventName, params);
    }

    // ---------- tasks and welfare ----------

    public static void onTaskClick(long taskId) {
        // One pair: for example, taskId 42 is recorded under taskid as the text 42.
        report("xqTaskClick", "taskid", taskId);
    }

    public static void onTaskPageOpen(int source) {
        report("xqTaskPageView", "source", source);
    }

    public static void onTabMeWelfareClick() {
        // No pairs, so the empty map means the event is recorded without a params object.
        report("xqTabMeWelfareClick");
    }

    public static void onTabMeSpaceClick() {
        report("xqTabMeSpaceClick");
    }

    public static void onTabMePointClick() {
        report("xqTabMePointClick");
    }

    public static void onTabMeGetMoneyClick() {
        report("xqTabMeGetMoneyClick");
    }

    public static void onWelfarePointGuideShow(int type) {
        report("xqWelfarePointGuideShow", "type", type);
    }

    public static void onWelfarePointGuideClick(int type) {
        report("xqWelfarePointGuideClick", "type", type);
    }

    /**
     * The word order is reversed from xqWelfarePointGuideShow above; the two are separate events.
     */
    public static void onWelfareGuidePointShow() {
        report("xqWelfareGuidePointShow");
    }

    public static void onWelfareGuideTaskShow(int type) {
        report("xqWelfareGuideTaskShow", "type", type);
    }

    public static void onWelfareGuidePointClose() {
        report("xqWelfareGuidePointClose");
    }

    public static void onWelfareGuideRegisterClick() {
        report("xqWelfareGuideRegisterClick");
    }

    public static void onWelfareGuideLoginClick() {
        report("xqWelfareGuideLoginClick");
    }

    public static void onWelfareGuidePointClick() {
        report("xqWelfareGuidePointClick");
    }

    public static void onWelfareGuideTaskClick() {
        report("xqWelfareGuideTaskClick");
    }

    public static void onSignInGuideShow(int type) {
        report("xqSignInGuideShow", "type", type);
    }

    public static void onSignInGuideClick(int type) {
        report("xqSignInGuideClick", "type", type);
    }

    /**
     * trackOpenWelfareOne and trackOpenWelfareTwo are separate events with no values.
     */
    public static void trackOpenWelfareOne() {
        report("xqOpenWelfareOne");
    }

    public static void trackOpenWelfareTwo() {
        report("xqOpenWelfareTwo");
    }

    // ---------- publishing, portrait and certification ----------

    public static void onPublishDynamicClick(int source) {
        // source is an int here and reaches UmsAgent as its decimal text.
        report("xqPublishDynamicClick", "source", source);
    }

    public static void onPublishEntryClick(int source) {
        report("xqPublishEntryClick", "source", source);
    }

    public static void onPublishWonderfulMoment(int source) {
        report("xqPublishWonderfulMoment", "source", source);
    }

    public static void onWonderfulMomentUploadClick(int source) {
        report("xqWonderfulMomentUploadClick", "source", source);
    }

    public static void onUploadPortraitClick(int type) {
        report("xqUploadPortraitClick", "type", type);
    }

    public static void onUploadPortraitSkip(int source) {
        report("xqUploadPortraitSkip", "source", source);
    }

    public static void onTakingPhotoClick(int type) {
        report("xqTakingPhotoClick", "type", type);
    }

    public static void trackUploadPortrait() {
        report("xqUploadPortrait");
    }

    /**
     * Records xqTakePhoto, a different event from xqTakingPhotoClick above.
     */
    public static void trackTakePhoto(int type) {
        report("xqTakePhoto", "type", type);
    }

    /**
     * type is the only value, and whatever the caller passes is sent unchecked.
     */
    public static void trackHeadUploadType(int type) {
        report("xqHeadUploadType", "type", type);
    }

    /**
     * onUploadHeadDialogShow, trackUploadHeadDialogShow and reportUploadHeadDialogShow all record
     * xqUploadHeadDialogShow with source, so calls through any of them count as one event.
     */
    public static void onUploadHeadDialogShow(int source) {
        report("xqUploadHeadDialogShow", "source", source);
    }

    /**
     * Same event and key as trackUploadHeadDialogClick below.
     */
    public static void onUploadHeadDialogClick(int source) {
        report("xqUploadHeadDialogClick", "source", source);
    }

    public static void trackUploadHeadDialogShow(int source) {
        report("xqUploadHeadDialogShow", "source", source);
    }

    public static void trackUploadHeadDialogClick(int source) {
        report("xqUploadHeadDialogClick", "source", source);
    }

    public static void reportUploadHeadDialogShow(int source) {
        report("xqUploadHeadDialogShow", "source", source);
    }

    /**
     * The id is sent under the key touserid, as in the other methods here that take a user id.
     */
    public static void onChatHeadInterceptUploadClick(String userId) {
        report("xqChatHeadInterceptUploadClick", "touserid", userId);
    }

    public static void onIdNumberMarkClick(int type) {
        report("xqIdNumberMarkClick", "type", type);
    }

    public static void onPhoneMarkShow(int source) {
        report("xqPhoneMarkShow", "source", source);
    }

    public static void onCertificationPhoneClick() {
        report("xqCertificationPhoneClick");
    }

    public static void onCertificationIdNumberClick() {
        report("xqCertificationIdNumberClick");
    }

    public static void onCompleteInfoDialogClick(int type) {
        report("xqCompleteInfoDialogClick", "type", type);
    }

    // ---------- spaces, follows and visitors ----------

    public static void onSpaceScrollDown(int source) {
        // The scroll direction is carried in the event name, not in a value.
        report("xqSpaceScrollDown", "source", source);
    }

    public static void onSpaceScrollUp(int source) {
        report("xqSpaceScrollUp", "source", source);
    }

    /**
     * Two pairs in one event: for example, ("7", 3000) gives touserid 7 and staytime 3000.
     */
    public static void onSpaceStayTime(String userId, long stayTime) {
        report("xqSpaceStayTime", "touserid", userId, "staytime", stayTime);
    }

    public static void onSpaceOne2OneClick(String userId) {
        report("xqSpaceOne2OneClick", "touserid", userId);
    }

    public static void onSpaceChatClick(String userId) {
        report("xqSpaceChatClick", "touserid", userId);
    }

    public static void onSpaceFollowClick(String userId) {
        report("xqSpaceFollowClick", "touserid", userId);
    }

    /**
     * source is a String here, though an int in most other methods; both reach the event as text.
     */
    public static void onGotoChat(String source) {
        report("xqGotoChat", "source", source);
    }

    public static void onAttentionDialogShow() {
        report("xqAttentionDialogShow");
    }

    public static void onAttentionDialogConfirm() {
        report("xqAttentionDialogConfirm");
    }

    /**
     * onFollow and trackFollow record the same event with the same keys.
     */
    public static void onFollow(String source, String userId) {
        report("xqFollow", "source", source, "touserid", userId);
    }

    public static void trackFollow(String source, String userId) {
        report("xqFollow", "source", source, "touserid", userId);
    }

    /**
     * first is sent as source and second as touserid, the same keys that xqFollow uses.
     */
    public static void trackUnfollow(String first, String second) {
        report("xqUnfollow", "source", first, "touserid", second);
    }

    public static void onFollowedPageShow() {
        report("xqFollowedPageShow");
    }

    public static void onFollowMePageShow() {
        report("xqFollowMePageShow");
    }

    public static void onVisitorEntryClick() {
        report("xqVisitorEntryClick");
    }

    /**
     * A long id arrives as the same text as a String id, so 123L and "123" are recorded
     * identically.
     */
    public static void onVisitorItemClick(long userId) {
        report("xqVisitorItemClick", "touserid", userId);
    }

    public static void onLikeMeListShow(int type) {
        report("xqLikeMeListShow", "type", type);
    }

    public static void onBeckoningEntryClick() {
        report("xqBeckoningEntryClick");
    }

    public static void onBeckoningListClick(int type, long userId) {
        report("xqBeckoningListClick", "type", type, "touserid", userId);
    }

    public static void onBeckoningImageClick(int type) {
        report("xqBeckoningImageClick", "type", type);
    }

    /**
     * onBeckoningImageClick and onBeckoningTipsClick send type alone, while onBeckoningListClick
     * adds touserid.
     */
    public static void onBeckoningTipsClick(int type) {
        report("xqBeckoningTipsClick", "type", type);
    }

    // ---------- square, topics and videos ----------

    public static void onTopicEntranceClick() {
        report("xqTopicEntranceClick");
    }

    public static void onEventTodayTopicClick() {
        report("xqTodayTopicClick");
    }

    /**
     * The topic id goes under topicid for both the exposure and the click event.
     */
    public static void reportTopicExposure(String topicId) {
        report("xqTopicExposure", "topicid", topicId);
    }

    public static void reportTopicClick(String topicId) {
        report("xqTopicClick", "topicid", topicId);
    }

    /**
     * The id goes under contentid, next to source, in the xqSquareDetailsSource event.
     */
    public static void trackSourceEvent(int source, String id) {
        report("xqSquareDetailsSource", "source", source, "contentid", id);
    }

    public static void trackVideoCenterEnter() {
        report("xqVideoCenterEnter");
    }

    public static void trackVideoCenterSlide(int direction) {
        report("xqVideoCenterSlide", "direction", direction);
    }

    /**
     * Same event and keys as reportVideoPlay below.
     */
    public static void trackVideoPlay(int source, int type) {
        report("xqVideoPlay", "source", source, "type", type);
    }

    public static void reportVideoPlay(int source, int type) {
        report("xqVideoPlay", "source", source, "type", type);
    }

    public static void reportLikeClick(int type) {
        report("xqLikeClick", "type", type);
    }

    public static void reportTimerShow() {
        report("xqTimerShow");
    }

    public static void reportTimerMoreClick() {
        report("xqTimerMoreClick");
    }

    // ---------- fast Q&A ----------

    public static void onQaCardClick(String userId, int source) {
        report("xqQaCardClick", "touserid", userId, "source", source);
    }

    public static void onAnswerQuestionClick(String queId) {
        report("xqAnswerQuestionClick", "queid", queId);
    }

    public static void onQaAnswerEntryClick() {
        report("xqQaAnswerEntryClick");
    }

    public static void onQaRankingClick() {
        report("xqQaRankingClick");
    }

    public static void onQaMiJiClick() {
        report("xqQaMiJiClick");
    }

    public static void onMiJiPageView() {
        report("xqMiJiPageView");
    }

    public static void onTodayRankingView() {
        report("xqTodayRankingView");
    }

    /**
     * count is a String here and is sent unchanged.
     */
    public static void onBestQaListLoaded(String count) {
        report("xqBestQaListLoaded", "count", count);
    }

    public static void onFastQaCloseClick() {
        report("xqFastQaCloseClick");
    }

    public static void onSendFastQaGift(String userId) {
        report("xqSendFastQaGift", "touserid", userId);
    }

    /**
     * Three pairs; with a null userId, the touserid value is sent as the text null.
     */
    public static void trackSendGiftStep(String userId, int step, int source) {
        report("xqSendGiftStep", "touserid", userId, "step", step, "source", source);
    }

    /**
     * trackChooseYes and trackChooseNo differ only in event name.
     */
    public static void trackChooseYes(String userId) {
        report("xqChooseYes", "touserid", userId);
    }

    public static void trackChooseNo(String userId) {
        report("xqChooseNo", "touserid", userId);
    }

    /**
     * stepType is sent under steptype, the key it also has in onTagSelected and onCustomizeClick.
     */
    public static void onVideoLog(int stepType, int type) {
        report("xqFastQaVideo", "steptype", stepType, "type", type);
    }

    /**
     * label is free text from the caller and is sent as given.
     */
    public static void onTagSelected(String userId, int stepType, String label) {
        report("xqFastQaTagSelected", "touserid", userId, "steptype", stepType, "label", label);
    }

    public static void onCustomizeClick(String userId, int stepType) {
        report("xqFastQaCustomizeClick", "touserid", userId, "steptype", stepType);
    }

    /**
     * onTransLinkStart below records this same xqDramaWaitPage event with the same keys, and
     * onTransLinkSuccess matches onDramaConnectedEvent.
     */
    public static void onDramaWaitPageEvent(String userId, int type, int source) {
        report("xqDramaWaitPage", "touserid", userId, "type", type, "source", source);
    }

    public static void onDramaConnectedEvent(String userId, int type) {
        report("xqDramaConnected", "touserid", userId, "type", type);
    }

    public static void onTransLinkStart(String userId, int type, int source) {
        report("xqDramaWaitPage", "touserid", userId, "type", type, "source", source);
    }

    public static void onTransLinkSuccess(String userId, int type) {
        report("xqDramaConnected", "touserid", userId, "type", type);
    }

    /**
     * onCloseClickEvent and onCloseClick record the same event.
     */
    public static void onCloseClickEvent(int source, int type) {
        report("xqDramaCloseClick", "source", source, "type", type);
    }

    public static void onCloseClick(int source, int type) {
        report("xqDramaCloseClick", "source", source, "type", type);
    }

    /**
     * Five pairs, the largest event here; content is sent as given, alongside the from and to ids.
     */
    public static void reportChatContent(String userId, String fromId, String toId, int step, String content) {
        report("xqFastQaChatContent", "touserid", userId, "fromid", fromId, "toid", toId,
                "step", step, "content", content);
    }

    public static void onMatchOneVOneShow() {
        report("xqMatchOneVOneShow");
    }

    public static void onMatchOneVOneClick() {
        report("xqMatchOneVOneClick");
    }

    /**
     * popNum is sent under the key rectime.
     */
    public static void onInvitedPopupShow(String userId, String popNum, int source) {
        report("xqInvitedPopupShow", "touserid", userId, "rectime", popNum, "source", source);
    }

    public static void onCoseShellClick() {
        report("xqCoseShellClick");
    }

    // ---------- chat, gifts and assistant ----------

    public static void onFlipSignalClick(String userId, int type) {
        report("xqFlipSignalClick", "touserid", userId, "type", type);
    }

    /**
     * The vip value is sent as text under vip, next to touserid, as in trackInputClick and
     * trackSendMsgClick.
     */
    public static void onResendMsgClick(int vip, String userId) {
        report("xqResendMsgClick", "vip", vip, "touserid", userId);
    }

    public static void onRolePlayingProgressClick(String userId, int iconType) {
        report("xqRolePlayingProgressClick", "touserid", userId, "icontype", iconType);
    }

    public static void onAskPhotoShow() {
        report("xqAskPhotoShow");
    }

    public static void onAskPhotoClick() {
        report("xqAskPhotoClick");
    }

    public static void onAssistantChangeAsk(String userId) {
        report("xqAssistantChangeAsk", "touserid", userId);
    }

    /**
     * The four values go under touserid, askId, title and ask, and askId keeps its mixed case as
     * the key.
     */
    public static void onAssistantAskShow(String userId, String askId, String title, String ask) {
        report("xqAssistantAskShow", "touserid", userId, "askId", askId, "title", title, "ask", ask);
    }

    public static void trackAssistantMoreClick(String userId) {
        report("xqAssistantMoreClick", "touserid", userId);
    }

    public static void trackInputClick(int vip, String userId) {
        report("xqChatInputClick", "vip", vip, "touserid", userId);
    }

    public static void trackSendMsgClick(int vip, String userId) {
        report("xqChatSendMsgClick", "vip", vip, "touserid", userId);
    }

    public static void trackPayInterceptClick() {
        report("xqPayInterceptClick");
    }

    public static void onCloseGiftDialog(int source) {
        report("xqCloseGiftDialog", "source", source);
    }

    public static void onFirstGetGiftGuideShow() {
        report("xqFirstGetGiftGuideShow");
    }

    public static void onFirstGetGiftGuideClick() {
        report("xqFirstGetGiftGuideClick");
    }

    public static void trackGoodAnswerReward() {
        report("xqGoodAnswerReward");
    }

    public static void trackGoodAnswerRewardClick() {
        report("xqGoodAnswerRewardClick");
    }

    public static void trackInteractionNoticeOpen() {
        report("xqInteractionNoticeOpen");
    }

    // ---------- notifications and settings ----------

    public static void onPushMessageReceived() {
        // No values; the time and version code are added by UmsAgent, not here.
        report("xqPushMessageReceived");
    }

    public static void reportNotificationShown(String type) {
        report("xqNotificationShown", "type", type);
    }

    /**
     * enabled is an int and arrives as its text, for example 1.
     */
    public static void reportNotificationEnabled(int enabled) {
        report("xqNotificationEnabled", "enabled", enabled);
    }

    public static void onNotificationSettingClick() {
        report("xqNotificationSettingClick");
    }

    public static void onNotificationDialogShow() {
        report("xqNotificationDialogShow");
    }

    /**
     * With a source, this records xqNotifyDialogShow with one value; trackNotifyDialogShow below
     * records the same event without it.
     */
    public static void onNotifyDialogShow(String source) {
        report("xqNotifyDialogShow", "source", source);
    }

    /**
     * Pairs in the same way with trackNotifyDialogConfirm, which sends no source.
     */
    public static void onNotifyDialogConfirm(String source) {
        report("xqNotifyDialogConfirm", "source", source);
    }

    public static void trackNotifyDialogShow() {
        report("xqNotifyDialogShow");
    }

    public static void trackNotifyDialogConfirm() {
        report("xqNotifyDialogConfirm");
    }

    /**
     * open is a String and is sent unchanged, as in trackGiftAudioSwitch.
     */
    public static void trackNoticeSwitch(String open) {
        report("xqNoticeSwitch", "open", open);
    }

    public static void trackGiftAudioSwitch(String open) {
        report("xqGiftAudioSwitch", "open", open);
    }
}
