/*
 * Covers another user's space, reporting, my space and the nickname editor, and provides the
 * static helpers other test classes import. received scans StandInApp.BACKEND.log; receivedByNow
 * first round-trips a heartbeat request and then scans; waitForText, waitForToast and
 * waitForRequest each hand a polled condition to waitFor. mySpace is the shared entry to my space
 * as account 10001, and otherSpace opens user 20001's space as 10001. Tests assert on logged
 * request parameters and on shown text or toasts, usually waiting rather than checking once, since
 * answers arrive asynchronously.
 */
package com.yy.leopard.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yy.leopard.http.callback.base.GeneralRequestCallBack;
import com.yy.leopard.http.HttpApiManger;
import com.yy.leopard.http.model.BaseResponse;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.main.HomeTest;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.setting.SettingNicknameActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.ReportActivity;
import com.yy.leopard.business.space.adapter.DynamicListAdapter;
import com.yy.leopard.business.space.bean.usercenter.DynamicList;
import com.yy.leopard.business.space.activity.IDNumberMarkActivity;
import com.yy.leopard.databinding.ActivityIdNumberMarkBinding;
import com.yy.leopard.databinding.ActivityMySpaceBinding;
import com.yy.leopard.databinding.ActivitySettingNicknameBinding;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Another user's space, reporting, my space and editing the profile, against the stand-in. */
/** A tall screen, so that every row of the lists is laid out as a person scrolling would see it. */
@Config(qualifiers = "w360dp-h1600dp")
public class SpaceTest extends AppTestCase {

    /** Whether the stand-in received a request on that path whose parameters contain the text. */
    static boolean received(String path, String text) {
        // Each log entry is a path followed by its parameters as text; a substring test means
        // partial JSON pairs match, and an empty text matches every request on the path.
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path) && request[1].contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether such a request came in before the answer to one the app sends now came back: a check
     * that the app sent nothing, made once the app's own answer has shown.
     */
    static boolean receivedByNow(String path, String text) throws InterruptedException {
        // A one-element array gives the anonymous callback a slot it can set, since it may only
        // capture effectively final locals.
        final boolean[] back = new boolean[1];
        HttpApiManger.getInstance().request("/system/heartbeat", new GeneralRequestCallBack<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                back[0] = true;
            }
        });
        // Only onSuccess sets the flag, so this wait ends only after the heartbeat's answer
        // arrives; the log is scanned after that.
        waitFor(() -> back[0]);
        return received(path, text);
    }

    static void waitForText(final Activity screen, final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // shows searches the whole window, so the text may be anywhere on screen, in any
                // view.
                return shows(screen.getWindow().getDecorView(), text);
            }
        });
    }

    static void waitForToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // String.valueOf turns the toast text into a String, and a missing toast into
                // "null", before comparing.
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    static void waitForRequest(final String path, final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return received(path, text);
            }
        });
    }

    private OtherSpaceActivity otherSpace() throws InterruptedException {
        MainActivity main = logInToMain("10001");
        // Opens user 20001's space straight from main; the helper returns once a seeded line of
        // that user's profile shows.
        OtherSpaceActivity.openActivity(main, 20001, 1);
        OtherSpaceActivity space = open(OtherSpaceActivity.class);
        waitForText(space, "想找个一起看电影的人");
        return space;
    }

    @Test
    public void anotherUsersSpaceShowsTheirProfileAndDynamics() throws Exception {
        OtherSpaceActivity space = otherSpace();

        waitForText(space, "小雨");
        waitForText(space, "今天天气真好，出门走走");
        // rows is fetched once, so the wait below sees new entries only as they are added to that
        // same list object.
        final List<DynamicList> rows = ((DynamicListAdapter) ((RecyclerView) space.findViewById(R.id.rv_dynamic_list)).getAdapter()).getData();
        waitFor(() -> !rows.isEmpty() && rows.get(rows.size() - 1).getIsLastType() == 1); // the closing row
        assertTrue(rows.get(rows.size() - 1).getCreateTimeView().startsWith("2025年03月02日")); // the day she joined
    }

    @Test
    public void anotherUsersSpaceShowsTheirDetailsAsTags() throws Exception {
        OtherSpaceActivity space = otherSpace();

        // Each tag is awaited in turn; their order on screen does not matter, since every wait
        // scans the whole window.
        for (String tag : new String[]{"163cm", "48kg", "北京 海淀", "在校学生", "3千以下"}) {
            waitForText(space, tag);
        }
    }

    @Test
    public void aLikeOnADynamicInAnotherUsersSpaceReachesTheStandIn() throws Exception {
        OtherSpaceActivity space = otherSpace();
        waitForText(space, "今天天气真好，出门走走");

        TaskTest.rowWith(space.getWindow().getDecorView(), "今天天气真好，出门走走").findViewById(R.id.rl_square_list_praise).performClick();

        // The closing quote matters: the pattern for d1 would not match a request for d1001.
        waitForRequest("/dynamic/like", "\"dynamicId\":\"d1\"");
    }

    @Test
    public void theHeartInAWomansSpaceGivesHerTheLike() throws Exception {
        final OtherSpaceActivity space = otherSpace();
        // isShown needs the heart and all its ancestors visible, so the click goes to a heart that
        // is on screen.
        waitFor(() -> space.findViewById(R.id.iv_like).isShown());

        space.findViewById(R.id.iv_like).performClick();

        waitForRequest("/grade/recordGrade", "\"toUserId\":\"20001\"");
        // like_static replaces the heart only after the grade request; its being shown is the
        // visible result of the like.
        waitFor(() -> space.findViewById(R.id.like_static).isShown());
    }

    /**
     * Logs in as 20001, opens the form with MY_CERTIFICATION and fills both fields without
     * submitting, so tests can check the button's state first.
     */
    private ActivityIdNumberMarkBinding idNumberForm(String name, String id) throws InterruptedException {
        MainActivity main = logInToMain("20001");
        IDNumberMarkActivity.openActivity(main, IDNumberMarkActivity.MY_CERTIFICATION);
        ActivityIdNumberMarkBinding form = binding(open(IDNumberMarkActivity.class));
        form.etName.setText(name);
        form.etId.setText(id);
        return form;
    }

    @Test
    public void anIdNumberIsSubmittedForCertification() throws Exception {
        ActivityIdNumberMarkBinding form = idNumberForm("王小雨", "110101200308200021");

        // An 18-character id enables the button.
        assertTrue(form.btnMark.isEnabled());
        form.btnMark.performClick();

        waitForRequest("/integral/authentication", "\"idCardNo\":\"110101200308200021\"");
    }

    @Test
    public void aShortIdNumberCannotBeSubmitted() throws Exception {
        ActivityIdNumberMarkBinding form = idNumberForm("王小雨", "11010120030820");

        // A 14-character id leaves the button disabled.
        assertFalse(form.btnMark.isEnabled());
        // performClick runs the click listener even on a disabled view, so the toast shows the
        // screen also validates the id on click.
        form.btnMark.performClick();
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        // Any authentication request containing idCardNo would count; receivedByNow makes sure one
        // sent before its heartbeat returned would have been logged.
        assertFalse(receivedByNow("/integral/authentication", "idCardNo"));
    }

    @Test
    public void followingFromAnotherUsersSpaceReachesTheStandInAndShowsFollowed() throws Exception {
        OtherSpaceActivity space = otherSpace();

        space.findViewById(R.id.space_bottom_layout_follow).performClick();

        waitForRequest("/relationship/follow", "\"followUserId\":\"20001\"");
        waitForText(space, "已关注");
    }

    @Test
    public void reportingAUserPostsTheReasonAndTextAndTheMenuThenSaysReported() throws Exception {
        OtherSpaceActivity space = otherSpace();
        space.findViewById(R.id.iv_menu).performClick();
        // The menu opens a popup window, so its report item is found through the application
        // shadow's latest popup, not the activity's views.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_report).performClick();
        ReportActivity report = open(ReportActivity.class);

        ((RadioGroup) report.findViewById(R.id.rg_reason)).check(2);
        ((TextView) report.findViewById(R.id.et_content)).setText("发广告");
        report.findViewById(R.id.btn_submit).performClick();

        waitForRequest("/report/reportUser", "\"content\":\"发广告\"");
        // RadioGroup.check(2) selects the button whose view id is 2; the posted reason must then
        // not be 1.
        assertFalse(received("/report/reportUser", "\"reason\":\"1\""));
        waitForToast("举报已提交，我们会尽快处理");
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() throws Exception {
        MainActivity main = logInToMain("10001");
        ReportActivity.openActivity(main, "20001", 1);
        ReportActivity report = open(ReportActivity.class);

        report.findViewById(R.id.btn_submit).performClick();

        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // received checks only requests logged so far, right after the click.
        assertFalse(received("/report/reportUser", "20001"));
    }

    /**
     * Logs in as 10001, opens the Me tab and its parent view, and returns once the seeded
     * signature shows; static so other test classes reuse it.
     */
    static MySpaceActivity mySpace() throws InterruptedException {
        MainActivity main = logInToMain("10001");
        main.findViewById(R.id.tv_home_tab3).performClick();
        main.findViewById(R.id.parent).performClick();
        MySpaceActivity space = open(MySpaceActivity.class);
        waitForText(space, "周末爱爬山");
        return space;
    }

    @Test
    public void theMeTabOpensMySpaceWithMyProfileAndDynamicsCount() throws Exception {
        MySpaceActivity space = mySpace();

        ActivityMySpaceBinding binding = binding(space);
        assertEquals("阿杰", binding.tvNickName.getText().toString());
        // The dynamics tab shows the count 1, the same count ProfileTest waits for before opening
        // the list.
        assertEquals("动态 1", binding.tvDyTab.getText().toString());
    }

    @Test
    public void myCertificationStripNamesEachCertification() throws Exception {
        MySpaceActivity space = mySpace();

        // texts collects the strings under ll_auth; the list itself is the failure message, so a
        // failure shows what the strip held.
        List<String> strip = texts(space.findViewById(R.id.ll_auth));
        assertTrue(strip.toString(), strip.contains("手机认证") && strip.contains("实名认证"));
    }

    /**
     * The one-element array lets the helper hand back the profile editor too, which the caller
     * needs for feeding the result back.
     */
    private SettingNicknameActivity nicknameEditor(SettingUserInfoActivity[] editor) throws InterruptedException {
        MySpaceActivity space = mySpace();
        space.findViewById(R.id.ll_editor).performClick();
        editor[0] = open(SettingUserInfoActivity.class);
        final ActivitySettingUserInfoBinding binding = binding(editor[0]);
        // The nickname row is clicked only after the loaded nickname shows.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "阿杰".equals(binding.nicknameValue.getText().toString());
            }
        });
        binding.nicknameRow.performClick();
        return open(SettingNicknameActivity.class);
    }

    @Test
    public void aNewNicknameIsPostedAndShownOnTheProfileAndInMySpace() throws Exception {
        SettingUserInfoActivity[] editor = new SettingUserInfoActivity[1];
        SettingNicknameActivity nickname = nicknameEditor(editor);

        AppTestCase.<ActivitySettingNicknameBinding>binding(nickname).etNickname.setText("阿杰同学");
        nickname.findViewById(R.id.tv_save).performClick();
        waitForRequest("/setting/updateNickname", "阿杰同学");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return nickname.isFinishing();
            }
        });
        // Feeds the nickname screen's result to the profile editor so its row can be checked.
        shadowOf(editor[0]).receiveResult(shadowOf(editor[0]).getNextStartedActivityForResult().intent,
                shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());

        assertEquals("阿杰同学", AppTestCase.<ActivitySettingUserInfoBinding>binding(editor[0]).nicknameValue.getText().toString());
        // My space is reopened from the editor with account 10001, so the new nickname must come
        // from the saved profile.
        MySpaceActivity.openActivity(editor[0], 10001L);
        waitForText(open(MySpaceActivity.class), "阿杰同学");
        // And on his card in a woman's home tab (the seed's three men, he the first, and the square's banner after two).
        assertTrue(shows(HomeTest.coseCards(logInToMain("20001"), 4).findViewHolderForAdapterPosition(0).itemView, "阿杰同学"));
    }

    @Test
    public void anEmptyNicknameIsNotPosted() throws Exception {
        SettingNicknameActivity nickname = nicknameEditor(new SettingUserInfoActivity[1]);

        // An empty nickname must be refused before anything is sent; the toast is the only visible
        // outcome.
        AppTestCase.<ActivitySettingNicknameBinding>binding(nickname).etNickname.setText("");
        nickname.findViewById(R.id.tv_save).performClick();

        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(received("/setting/updateNickname", "nickname"));
    }
}
