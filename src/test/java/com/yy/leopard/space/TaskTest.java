package com.yy.leopard.space;

import static com.yy.leopard.space.SpaceTest.received;
import static com.yy.leopard.space.SpaceTest.shows;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.AliMarkActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 15: the task hall, points and withdrawal, the welfare centre, against the stand-in. */
/** A tall screen, so that every row of the lists is laid out as a person scrolling would see it. */
@Config(qualifiers = "w360dp-h1600dp")
public class TaskTest extends AppTestCase {

    /** The list row (a RecyclerView's child) that shows the text. */
    static View rowWith(View view, String text) {
        if (view.getParent() instanceof RecyclerView && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowWith(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private MainActivity meTab(String account) throws InterruptedException {
        MainActivity main = logInToMain(account);
        main.findViewById(R.id.tv_home_tab3).performClick();
        return main;
    }

    private TaskActivity taskHall() throws InterruptedException {
        MainActivity main = meTab("10001");
        rowWith(main.getWindow().getDecorView(), "任务中心").findViewById(R.id.view_top).performClick();
        TaskActivity hall = open(TaskActivity.class);
        waitForText(hall, "完善资料");
        return hall;
    }

    @Test
    public void theTaskHallListsTheTasksAndATaskOpensItsScreen() throws Exception {
        TaskActivity hall = taskHall();

        rowWith(hall.getWindow().getDecorView(), "完善资料").findViewById(R.id.task_btn).performClick();

        assertNotNull(nextStarted(SettingUserInfoActivity.class));
    }

    @Test
    public void aFinishedTasksRewardIsClaimedAndTheTaskShowsDone() throws Exception {
        final TaskActivity hall = taskHall();

        rowWith(hall.getWindow().getDecorView(), "身份认证").findViewById(R.id.task_btn).performClick();

        waitForRequest("/task/getReward", "\"userTaskRecordId\":\"r102\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                View row = rowWith(hall.getWindow().getDecorView(), "身份认证");
                return row != null && shows(row, "已完成");
            }
        });
    }

    private PointActivity points(String account) throws InterruptedException {
        MainActivity main = meTab(account);
        main.findViewById(R.id.tv_get_money).performClick();
        return open(PointActivity.class);
    }

    @Test
    public void thePointsDetailShowsMyPointsAndWithdrawsToAlipay() throws Exception {
        PointActivity points = points("10001");
        waitForText(points, "1500");
        waitForText(points, "15.0元");

        points.findViewById(R.id.btn_withdraw).performClick();

        assertEquals(15.0f, nextStarted(AliMarkActivity.class).getBundleExtra("DATA").getFloat(AliMarkActivity.MONEY), 0f);
    }

    @Test
    public void tooFewPointsCannotBeWithdrawn() throws Exception {
        PointActivity points = points("10002");
        waitForText(points, "300");

        points.findViewById(R.id.btn_withdraw).performClick();

        assertEquals("积分不足，暂不能提现", ShadowToast.getTextOfLatestToast());
        assertFalse(received("/integral/integralWithdraw", ""));
    }

    @Test
    public void theWelfareCentreShowsMyMoneyAndTodaysTasks() throws Exception {
        MainActivity main = meTab("10001");
        main.findViewById(R.id.tv_me_point).performClick();
        Activity welfare = open(WelfareActivity.class);

        waitForText(welfare, "15.00");
        waitForText(welfare, "上传生活照");
    }

    @Test
    public void aSignInInTheWelfareCentreGivesItsRewardOnce() throws Exception {
        MainActivity main = meTab("20002");
        main.findViewById(R.id.tv_me_point).performClick();
        Activity welfare = open(WelfareActivity.class);
        final TextView signIn = (TextView) welfare.findViewById(R.id.tv_sign_in);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return signIn.isEnabled() && "签到".equals(signIn.getText().toString());
            }
        });

        signIn.performClick();

        waitForRequest("/signIn/signIn", "");
        waitForText(welfare, "已签到");
        waitForText(welfare, "1510");
        assertFalse(signIn.isEnabled());
    }
}
