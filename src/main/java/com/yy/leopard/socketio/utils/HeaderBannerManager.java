/*
 * Queues header banners and shows one at a time. addBanner enqueues, and showNext makes the queue
 * head current and broadcasts a show. A later showNext while a banner is current starts a
 * one-second countdown that broadcasts the seconds left. dismissCurrent stops the countdown,
 * broadcasts a hide and brings up the next banner. Beans whose type, and optional sender, match
 * the active filter are dropped or purged. All state lives in one lazily created singleton, and
 * timer ticks are observed on the Android main thread.
 */
package com.yy.leopard.socketio.utils;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dalmerel.common.util.CollectionUtils;
import com.yy.leopard.analytics.UmsAgentApiManager;
import com.yy.leopard.app.BroadcastConstant;
import com.yy.leopard.app.LeopardApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HeaderBannerManager {

    public static final String TIME_KEY = "header_time";
    public static final String MSG_TYPE_KEY = "header_msg_type";

    private HeaderBean currentBean;
    private List<HeaderBean> pendingBeans = new ArrayList<>();
    private Disposable timer;

    private static volatile HeaderBannerManager instance;

    private HeaderBannerManager() {
    }

    private String fromUidFilter;
    List<String> msgTypeFilter;

    public void setFilter(List<String> msgTypeFilter, String fromUidFilter) {
        this.fromUidFilter = fromUidFilter;
        this.msgTypeFilter = msgTypeFilter;
    }

    public static final HeaderBannerManager getInstance() {
        if (instance == null) {
            synchronized (HeaderBannerManager.class) {
                if (instance == null) {
                    instance = new HeaderBannerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加消息横幅，若满足条件则展示
     */
    public void addBanner(HeaderBean headerBean) {
        if (headerBean == null) {
            return;
        }
        // A bean that matches the active filter is discarded instead of being queued.
        if (matchesFilter(headerBean)) {
            return;
        }
        //表示后来者居上
        if (headerBean.getNeedReplace() == 1) {
            // Beans are equal when their msgType matches, so a newer bean of the showing type
            // takes its place. Its deadline moves to the current tick plus the new duration: at
            // elapsed 4 with duration 5, endTime becomes 9 and the next tick shows 4.
            if (currentBean != null && currentBean.equals(headerBean)) {
                currentBean = headerBean;
                endTime = elapsed + currentBean.getDuration();
            } else {
                // A queued bean of the same type is overwritten in place and keeps its queue
                // position. Otherwise the newcomer goes to the tail.
                int pendingIndex = pendingBeans.indexOf(headerBean);
                if (pendingIndex > -1) {
                    pendingBeans.set(pendingIndex, headerBean);
                } else {
                    pendingBeans.add(headerBean);
                }
            }
        } else {
            pendingBeans.add(headerBean);
        }
        if (currentBean == null) {
            //刚加入没有在展示任何横幅，直接展示
            showNext();
        }
    }

    public void showNext() {
        // When a banner is already current, this call only starts its countdown. The countdown
        // never starts in the same call that promotes a bean.
        if (currentBean != null) {
            startCountdown();
            return;
        }
        if (pendingBeans.isEmpty()) {
            return;
        }
        currentBean = pendingBeans.remove(0);
        sendShowBroadcast();
    }

    private void startCountdown() {
        if (timer != null && !timer.isDisposed()) {
            return;
        }
        // endTime is reset to the bare duration because interval emits 0, 1, 2 and so on, each one
        // second apart. With duration 3 the ticks send 3, 2, 1, 0, and the fifth tick gives -1,
        // which dismisses the banner. The first tick, where the countdown equals the duration,
        // reports the show event.
        endTime = currentBean.getDuration();
        timer = Observable
                .interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        elapsed = aLong.intValue();
                        int countDown = endTime - elapsed;
                        if (countDown >= 0 && currentBean != null) {
                            if (countDown == currentBean.getDuration()) {
                                String showEvent = currentBean.getShowEvent();
                                if (!TextUtils.isEmpty(showEvent)) {
                                    UmsAgentApiManager.onEvent(showEvent, currentBean.getShowParams());
                                }
                            }
                            sendTimeBroadcast(countDown);
                        } else {
                            dismissCurrent();
                        }
                    }
                });
    }

    private void sendShowBroadcast() {
        Intent intent = new Intent(BroadcastConstant.MAIN_BANNER_ACTION);
        String type = currentBean.getMsgType();
        intent.putExtra(MSG_TYPE_KEY, type);
        intent.putExtra(BroadcastConstant.SHOW_TYPE_KEY, "show_type_snackbar");
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    /**
     * 结束当前横幅并展示下一个
     */
    public void dismissCurrent() {
        stopCountdown();
        sendHideBroadcast();
        // currentBean is cleared before showNext so that the call promotes the next queued bean
        // instead of restarting the finished banner's timer.
        currentBean = null;
        showNext();
    }

    private void stopCountdown() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            timer = null;
        }
    }

    private void sendHideBroadcast() {
        Intent intent = new Intent(BroadcastConstant.MAIN_TIMER_ACTION);
        intent.putExtra(BroadcastConstant.EXTRA_KEY, BroadcastConstant.ACTION_HIDE_BANNER_SNACK_BAR);
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    private void sendTimeBroadcast(int countDown) {
        Intent intent = new Intent(BroadcastConstant.MAIN_TIMER_ACTION);
        intent.putExtra(BroadcastConstant.EXTRA_KEY, BroadcastConstant.ACTION_UPDATE_BANNER_SNACK_BAR);
        intent.putExtra(TIME_KEY, countDown);
        LocalBroadcastManager.getInstance(LeopardApp.getInstance()).sendBroadcast(intent);
    }

    public HeaderBean getHandBean() {
        return currentBean;
    }

    private int elapsed;
    private int endTime;

    public void replaceFilter(List<String> msgTypeFilter, String fromUidFilter) {
        setFilter(msgTypeFilter, fromUidFilter);
        // matchesFilter returns false for a null current. A filtered current with needReplace 1 is
        // swapped for the queue head, and the method returns at once. This skips the pending
        // purge, sends no show or hide broadcast and leaves the running timer as it is.
        if (matchesFilter(currentBean)) {
            if (currentBean.getNeedReplace() == 1) {
                currentBean = pollNextBean();
                return;
            } else {
                currentBean = null;
            }
        }
        Iterator<HeaderBean> iterator = pendingBeans.iterator();
        while (iterator.hasNext()) {
            HeaderBean headerBean = iterator.next();
            // Matching pending beans are removed up to and including the first one with
            // needReplace 1, which ends the scan, so later matches stay queued.
            if (!matchesFilter(headerBean)) {
                continue;
            }
            if (headerBean.getNeedReplace() == 1) {
                iterator.remove();
                break;
            } else {
                iterator.remove();
            }
        }
        if (currentBean == null) {
            currentBean = pollNextBean();
        }
    }

    private HeaderBean pollNextBean() {
        if (pendingBeans.isEmpty()) {
            return null;
        }
        return pendingBeans.remove(0);
    }

    private boolean matchesFilter(HeaderBean headerBean) {
        // With both filters empty nothing matches. With only a type list, a bean matches when its
        // type is listed. Once a sender uid is set, a bean must match both a listed type and that
        // uid, so a uid with an empty type list matches nothing.
        if (CollectionUtils.isEmpty(msgTypeFilter) && TextUtils.isEmpty(fromUidFilter)) {
            return false;
        }
        if (headerBean != null) {
            if (TextUtils.isEmpty(fromUidFilter)) {
                return msgTypeFilter.contains(headerBean.getMsgType());
            } else {
                return !CollectionUtils.isEmpty(msgTypeFilter) && msgTypeFilter.contains(headerBean.getMsgType()) && fromUidFilter.equals(headerBean.getFromUid());
            }
        }
        return false;
    }
}
