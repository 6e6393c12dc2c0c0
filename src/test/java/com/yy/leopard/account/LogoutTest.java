/*
 * Covers two ways a user lands back on the splash screen logged out: deleting her own account, and
 * the server ending her session. Both find the splash start with nextStarted and the toast with
 * waitForToast, then check that UserUtil no longer reports a positive uid. The second test also
 * counts any further splash starts and toasts, so several failing answers still end in one
 * log-out.
 */
package com.yy.leopard.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.bizutils.UserUtil;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.user.activity.SplashActivity;
import com.yy.leopard.http.interceptor.ResponseInterceptor;
import com.yy.util.util.UserPreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends AccountTestCase {

    @Test
    public void aUserDeletesHerAccountAndIsBackOnTheSplashUnableToLogInAgain() throws Exception {
        MainActivity main = register(R.id.rb_register_woman, newPhone());
        long uid = UserUtil.getUid();
        deleteAccount(main);

        assertNotNull(nextStarted(SplashActivity.class));
        waitForToast("账号已注销");
        // The empty user after log-out has every number "not provided" (-10000), no uid.
        org.junit.Assert.assertFalse(UserUtil.getUid() > 0);
        for (com.alibaba.fastjson.JSONObject user : com.yy.leopard.StandInApp.BACKEND.users()) {
            // The ternary hands assertNull a user only when its userId matches, so this fails if
            // the backend still lists the deleted account.
            assertNull(user.getLongValue("userId") == uid ? user : null);
        }
    }

    @Test
    public void aSessionTheServerEndedLogsTheUserOutAtHisNextRequest() throws Exception {
        MainActivity main = logInToMain("10002");
        StandInApp.BACKEND.endSession(UserPreference.getCurrentToken());

        // 消息 sends several requests at once; their answers come on several threads. A slow
        // listener of the event, as on a busy phone, keeps the first answer's thread in the post.
        EventBus.getDefault().register(this);
        main.findViewById(R.id.tv_home_tab2).performClick();

        assertNotNull(nextStarted(SplashActivity.class));
        waitForToast("登录已失效，请重新登录");
        org.junit.Assert.assertFalse(UserUtil.getUid() > 0);
        pause(1000);
        EventBus.getDefault().unregister(this);
        int splashStarts = 0;
        // nextStarted already took the first splash start off the queue. Any splash intent still
        // queued here would be a second log-out, started by another request's answer.
        for (Intent next; (next = shadowOf(main.getApplication()).getNextStartedActivity()) != null; ) {
            splashStarts += SplashActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(0, splashStarts);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Sleeps 300 ms on the thread that posts the event, which is the default EventBus delivery
     * mode. The first failing answer is held there while the other answers arrive.
     */
    @Subscribe
    public void onCommonInfoLose(ResponseInterceptor.CommonInfoLoseEvent event) throws InterruptedException {
        Thread.sleep(300);
    }
}
