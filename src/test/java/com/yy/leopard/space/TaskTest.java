/*
 * Tests the Me tab's task hall, points, welfare centre, sign-in and fast Q&A entries, and the
 * material upload task. rowWith, static and imported by other classes, finds a list row by its
 * text; meTab and the two taskHall overloads chain logging in, the Me tab and the task hall so
 * each test starts from a loaded screen. Tests use different accounts because some actions change
 * data the backend keeps, such as points and material under review, which other tests read.
 * Dialogs and fragments are reached through Screens, ShadowDialog and the fragment manager rather
 * than the activity's own views.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.SpaceTest.receivedByNow;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtelix.imagepicker.data.ImageBean;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.StandInApp;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.gift.activity.GetIntegralActivity;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.activity.AliMarkActivity;
import com.yy.leopard.business.space.activity.IDNumberMarkActivity;
import com.yy.leopard.business.space.activity.PointActivity;
import com.yy.leopard.business.space.activity.SignInActivity;
import com.yy.leopard.business.space.activity.TaskActivity;
import com.yy.leopard.business.space.activity.UpMaterialActivity;
import com.yy.leopard.business.space.activity.WelfareActivity;
import com.yy.leopard.business.space.dialog.RecommendTaskDialog;
import com.yy.leopard.chat.Screens;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.databinding.DialogRecommendTaskBinding;
import com.yy.leopard.widget.dialog.ProgressDialogFragment;
import com.yy.util.util.UserPreference;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SpaceRoutes;

/**
 * The task hall, points and withdrawal, the welfare centre, against the stand-in; the Me tab's
 * sign-in and fast Q&A rows.
 */
/** A tall screen, so that every row of the lists is laid out as a person scrolling would see it. */
@Config(qualifiers = "w360dp-h1600dp")
public class TaskTest extends AppTestCase {

    /** The list row (a RecyclerView's child) that shows the text. */
    static View rowWith(View view, String text) {
        // The view itself is checked before its children, so for a match anywhere inside a row the
        // whole row is returned; with nested lists the outer row wins.
        if (view.getParent() instanceof RecyclerView && shows(view, text)) {
            return view;
        }
        // Depth-first in child order: the first matching row is returned, and null when no row in
        // the tree shows the text.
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

    private TaskActivity taskHall(String account) throws InterruptedException {
        return taskHall(meTab(account));
    }

    /**
     * Takes an existing main so a test can act on main first and then open the hall from the same
     * screen; it returns once a novice task's text shows.
     */
    private TaskActivity taskHall(MainActivity main) throws InterruptedException {
        rowWith(main.getWindow().getDecorView(), "任务中心").findViewById(R.id.view_top).performClick();
        TaskActivity hall = open(TaskActivity.class);
        waitForText(hall, "完善资料");
        return hall;
    }

    @Test
    public void theTaskHallListsTheTasksAndATaskOpensItsScreen() throws Exception {
        TaskActivity hall = taskHall("10001");

        rowWith(hall.getWindow().getDecorView(), "完善资料").findViewById(R.id.task_btn).performClick();

        assertNotNull(nextStarted(SettingUserInfoActivity.class));
    }

    @Test
    public void aFinishedTasksRewardIsClaimedAndTheTaskShowsDone() throws Exception {
        // Not 10001 nor 10002, whose points the points tests show: the reward adds to them.
        MainActivity main = meTab("10003");
        // The id is submitted first so the identity task is finished and its reward claimable once
        // the hall opens.
        IDNumberMarkActivity.openActivity(main, IDNumberMarkActivity.MY_CERTIFICATION);
        ActivityIdNumberMarkBinding form = binding(open(IDNumberMarkActivity.class));
        form.etName.setText("王小林");
        form.etId.setText("110101200308200021");
        form.btnMark.performClick();
        waitForRequest("/integral/authentication", "idCardNo");
        // The hall is opened only after the authentication request is logged, so the task list it
        // loads reflects it.
        final TaskActivity hall = taskHall(main);

        rowWith(hall.getWindow().getDecorView(), "身份认证").findViewById(R.id.task_btn).performClick();

        // The claim must name the task's record, r102.
        waitForRequest("/task/getReward", "\"userTaskRecordId\":\"r102\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // rowWith may return null while the list is being rebuilt, so null just means keep
                // waiting.
                View row = rowWith(hall.getWindow().getDecorView(), "身份认证");
                return row != null && shows(row, "已完成");
            }
        });
    }

    @Test
    public void followingTheRecommendedUsersMakesTheirTaskClaimable() throws Exception {
        final TaskActivity hall = taskHall("10001");
        // The day's tasks come in a request of their own, apart from the novice ones.
        waitFor(() -> shows(rowWith(hall.getWindow().getDecorView(), "关注推荐的人"), "去完成"));

        rowWith(hall.getWindow().getDecorView(), "关注推荐的人").findViewById(R.id.task_btn).performClick();
        // Waits until the dialog exists and its list has items, so the follow covers loaded
        // recommendations.
        waitFor(() -> Screens.dialog(hall, RecommendTaskDialog.class) != null
                && Screens.dialog(hall, RecommendTaskDialog.class).<DialogRecommendTaskBinding>bindView().recyclerView.getAdapter().getItemCount() > 0);
        // The dialog's own button, not a list row's view of the same id.
        Screens.dialog(hall, RecommendTaskDialog.class).<DialogRecommendTaskBinding>bindView().tvSend.performClick();

        // Any completion request whose parameters mention 20001 counts.
        waitForRequest("/task/completeRecommendTask", "20001");
        // The row's button changes to the claim text once the task completes.
        waitFor(() -> shows(rowWith(hall.getWindow().getDecorView(), "关注推荐的人"), "领取"));
    }

    private PointActivity points(String account) throws InterruptedException {
        MainActivity main = meTab(account);
        // tv_get_money opens the points detail.
        main.findViewById(R.id.tv_get_money).performClick();
        return open(PointActivity.class);
    }

    @Test
    public void thePointsDetailShowsMyPointsAndWithdrawsToAlipay() throws Exception {
        PointActivity points = points("10001");
        waitForText(points, "1500");
        waitForText(points, "15.0元");

        points.findViewById(R.id.btn_withdraw).performClick();

        // The points screen shows 1500 points and 15.0; withdrawing passes 15.0f as MONEY in the
        // DATA bundle, compared with a delta of 0, so it must match exactly.
        assertEquals(15.0f, nextStarted(AliMarkActivity.class).getBundleExtra("DATA").getFloat(AliMarkActivity.MONEY), 0f);
    }

    @Test
    public void tooFewPointsCannotBeWithdrawn() throws Exception {
        PointActivity points = points("10002");
        waitForText(points, "300");

        points.findViewById(R.id.btn_withdraw).performClick();

        // With 300 points the withdraw is refused with a toast.
        assertEquals("积分不足，暂不能提现", ShadowToast.getTextOfLatestToast());
        // Empty text matches any withdraw request, so no withdraw at all may be logged by the time
        // the heartbeat returns.
        assertFalse(receivedByNow("/integral/integralWithdraw", ""));
    }

    @Test
    public void theWelfareCentreShowsMyMoneyAndTodaysTasks() throws Exception {
        MainActivity main = meTab("10001");
        // tv_me_point opens the welfare centre.
        main.findViewById(R.id.tv_me_point).performClick();
        Activity welfare = open(WelfareActivity.class);

        waitForText(welfare, "15.00");
        waitForText(welfare, "上传生活照");
    }

    @Test
    public void aSignInInTheWelfareCentreGivesItsRewardOnce() throws Exception {
        // Account 20002, whose sign-in this test makes; the button is clicked only once it is
        // enabled and shows the sign-in text.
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
        waitForText(welfare, "2010");
        // After signing in the button ends disabled, beside the signed-in text and the new total.
        assertFalse(signIn.isEnabled());
    }

    @Test
    public void aSignInTappedTwiceLeavesNoLoadingDialogOverTheWelfareCentre() throws Exception {
        MainActivity main = meTab("10003");
        main.findViewById(R.id.tv_me_point).performClick();
        final FragmentActivity welfare = open(WelfareActivity.class);
        final TextView signIn = (TextView) welfare.findViewById(R.id.tv_sign_in);
        waitFor(() -> signIn.isEnabled());

        // Two clicks back to back, before any answer arrives.
        signIn.performClick();
        signIn.performClick();

        waitForText(welfare, "已签到");
        // Passes only when no ProgressDialogFragment is left among the activity's support
        // fragments, however many taps opened one.
        waitFor(() -> {
            for (Fragment shown : welfare.getSupportFragmentManager().getFragments()) {
                if (shown instanceof ProgressDialogFragment) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void theSignInRowSignsInDoublesTodaysPointsAndTheHeadShowsThemOnceBack() throws Exception {
        logIn("20001", "123456");
        // Builds MainActivity through an ActivityController from the intent the login started, so
        // the test can later drive its lifecycle itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        main.get().findViewById(R.id.tv_home_tab3).performClick();
        // The today-points view is captured now and read after main resumes.
        final TextView today = main.get().findViewById(R.id.tv_today_point);
        rowWith(main.get().getWindow().getDecorView(), "每日签到").findViewById(R.id.view_top).performClick();
        final SignInActivity signIn = open(SignInActivity.class);
        waitForText(signIn, "第1天");
        final RecyclerView days = signIn.findViewById(R.id.rv_sign_in);

        // The first click on day 1 signs in and shows a dialog with the reward.
        rowOf(days, "第1天").findViewById(R.id.cl_main).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+10积分"));
        waitFor(() -> texts(rowOf(days, "第1天")).contains("可翻倍"));
        // The dialog is dismissed before day 1 is clicked again, which asks for the double reward.
        ShadowDialog.getLatestDialog().dismiss();
        rowOf(days, "第1天").findViewById(R.id.cl_main).performClick();
        waitForRequest("/signIn/doubleReward", "");
        waitFor(() -> texts(rowOf(days, "第1天")).contains("已翻倍"));
        waitForText(signIn, "已连续签到1天");

        signIn.finish();
        // Main is paused, stopped, restarted and resumed as if returning from the sign-in screen;
        // the head's today points must then read 10.
        main.pause().stop().restart().resume();
        waitFor(() -> today.getText().toString().equals("10"));
    }

    @Test
    public void aWomansMeTabOffersHerQuestionsToAnswer() throws Exception {
        MainActivity main = meTab("20001");
        waitForText(main, "你理想中的周末是怎样度过的？");
        // The question cards sit in a RecyclerView nested in a Me-tab row: rowWith returns the
        // outer row, then rowOf finds the card inside item_recyclerview.
        RecyclerView cards = rowWith(main.getWindow().getDecorView(), "你理想中的周末是怎样度过的？").findViewById(R.id.item_recyclerview);

        rowOf(cards, "你理想中的周末是怎样度过的？").performClick();

        // The card must start the answer screen with queId "301" as a string extra.
        assertEquals("301", nextStarted(FastQaGirlAnswerActivity.class).getStringExtra("queId"));
    }

    @Test
    public void aGiftRewardIsClaimedAndShownOnTheGiftPointsScreen() throws Exception {
        TaskActivity hall = taskHall("10001");

        rowWith(hall.getWindow().getDecorView(), "连续登录三天").findViewById(R.id.task_btn).performClick();

        // The claim names record r103, and the gift points screen it opens must show the gift.
        waitForRequest("/task/getReward", "\"userTaskRecordId\":\"r103\"");
        waitForText(open(GetIntegralActivity.class), "钻石X5");
    }

    /** The material task's screen, opened from the welfare centre, with a photo picked. */
    private UpMaterialActivity materialWithAPhoto(String account) throws Exception {
        MainActivity main = meTab(account);
        main.findViewById(R.id.tv_me_point).performClick();
        Activity welfare = open(WelfareActivity.class);
        waitForText(welfare, "上传生活照");
        rowWith(welfare.getWindow().getDecorView(), "上传生活照").findViewById(R.id.task_btn).performClick();
        UpMaterialActivity material = open(UpMaterialActivity.class);

        ((RecyclerView) material.findViewById(R.id.recycler)).getChildAt(0).performClick();
        File photo = File.createTempFile("life", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The picked photo is one ImageBean pointing to a four-byte file with a PNG mime type,
        // returned in the ImageBeans extra.
        ImageBean picked = new ImageBean();
        picked.setPath(photo.getPath());
        picked.setMimeType("image/png");
        ArrayList<ImageBean> result = new ArrayList<>();
        result.add(picked);
        shadowOf(material).receiveResult(shadowOf(material).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", result));
        return material;
    }

    @Test
    public void aPhotoForTheMaterialTaskIsUploadedAndSentForReview() throws Exception {
        UpMaterialActivity material = materialWithAPhoto("10001");
        material.findViewById(R.id.btn_submit).performClick();

        // The collect request must name task 201.
        waitForRequest("/task/userMsgCollect", "\"taskId\":\"201\"");
        SpaceTest.waitForToast("提交成功，审核通过即可领取奖励");
    }

    @Test
    public void materialTheServerRefusesLeavesTheTaskScreenReadyToSubmitAgain() throws Exception {
        // Not 10001, whose material the test above sends: the stand-in keeps it under review.
        UpMaterialActivity material = materialWithAPhoto("10002");
        // Meanwhile this task's material went for review from elsewhere, so the stand-in refuses these.
        Map<String, String> sent = new HashMap<>();
        // The same submission is made by calling SpaceRoutes' answer directly with the current
        // token and task 201, not through the app.
        sent.put("token", UserPreference.getCurrentToken());
        sent.put("taskId", "201");
        StandInApp.BACKEND.part(SpaceRoutes.class).answer(StandInApp.BACKEND, "/task/userMsgCollect", sent);

        material.findViewById(R.id.btn_submit).performClick();

        // The refusal shows as a toast, and the screen stays open with its submit button enabled
        // for another try.
        SpaceTest.waitForToast("资料审核中，请勿重复提交");
        assertTrue(material.findViewById(R.id.btn_submit).isEnabled());
        assertFalse(material.isFinishing());
    }
}
