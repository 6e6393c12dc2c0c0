/*
 * Drives the profile side of the app end to end under Robolectric: each test logs in, clicks its
 * way from the main screen or my space to a screen, acts on it, then waits for the matching
 * request in the backend's log or for text on screen. The helpers myDynamics, videoCentre and
 * profileEditor return a screen only once its seeded content shows, so every test starts from
 * loaded data; profileEditor is package-visible so other classes can reuse it. Waiting and row
 * lookup come from SpaceTest and TaskTest. Child editors' results are handed back to the profile
 * editor by hand through receiveResult before its rows are checked.
 */
package com.yy.leopard.space;

import static com.yy.leopard.space.SpaceTest.mySpace;
import static com.yy.leopard.space.SpaceTest.waitForRequest;
import static com.yy.leopard.space.SpaceTest.waitForText;
import static com.yy.leopard.space.TaskTest.rowWith;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.yy.leopard.space.SpaceTest.received;
import static com.yy.leopard.space.SpaceTest.receivedByNow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.chat.ChatTest;
import com.yy.leopard.business.setting.SettingInterestActivity;
import com.yy.leopard.business.setting.SettingSignActivity;
import com.yy.leopard.business.setting.SettingUploadHeadActivity;
import com.yy.leopard.business.setting.SettingUserInfoActivity;
import com.yy.leopard.databinding.ActivitySettingUserInfoBinding;
import com.yy.leopard.widget.flowlayout.TagFlowLayout;
import com.yy.leopard.business.space.MySpaceActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.activity.VideoCentreActivity;
import com.yy.leopard.business.space.activity.VisitorActivity;
import com.yy.leopard.business.space.activity.DynamicImageBrowseActivity;
import com.yy.leopard.business.space.activity.DynamicListActivity;
import com.yy.leopard.business.space.activity.IDNumberMarkActivity;
import com.yy.leopard.business.space.activity.MyCertificationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** My dynamics, the certification list and the profile editors, against the stand-in. */
@Config(qualifiers = "w360dp-h1600dp")
public class ProfileTest extends AppTestCase {

    /**
     * Opens my dynamics list from my space, returning only after the seeded dynamic's text shows
     * so callers can find its row.
     */
    private DynamicListActivity myDynamics() throws InterruptedException {
        MySpaceActivity space = mySpace();
        final TextView count = (TextView) space.findViewById(R.id.tv_count);
        // The count must read 1 before root_layout is clicked, so the click lands on a my-space
        // screen that already has its data.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "1".equals(count.getText().toString());
            }
        });
        space.findViewById(R.id.root_layout).performClick();
        DynamicListActivity list = open(DynamicListActivity.class);
        waitForText(list, "爬完香山了");
        return list;
    }

    @Test
    public void myDynamicsOpenFromMySpaceAndALikeReachesTheStandIn() throws Exception {
        DynamicListActivity list = myDynamics();

        // rowWith returns the list row showing that text; the praise view is looked up inside that
        // row rather than the whole window, so a view with the same id in another row cannot be
        // hit.
        rowWith(list.getWindow().getDecorView(), "爬完香山了").findViewById(R.id.rl_square_list_praise).performClick();

        // Matching includes the closing quote, so only a like whose dynamicId is exactly d1001
        // satisfies the wait.
        waitForRequest("/dynamic/like", "\"dynamicId\":\"d1001\"");
    }

    @Test
    public void aDynamicsPhotoOpensInTheImageBrowser() throws Exception {
        DynamicListActivity list = myDynamics();

        // The browser opened from the row's rl_media_one view must show the same dynamic's text,
        // which ties the browser to that dynamic.
        rowWith(list.getWindow().getDecorView(), "爬完香山了").findViewById(R.id.rl_media_one).performClick();

        Activity browser = open(DynamicImageBrowseActivity.class);
        waitForText(browser, "爬完香山了");
    }

    @Test
    public void theCertificationListOffersTheIdNumber() throws Exception {
        MainActivity main = logInToMain("10001");
        // tv_home_tab3 switches main to the Me tab, whose list holds the certification row; the
        // row's view_top is what receives the click.
        main.findViewById(R.id.tv_home_tab3).performClick();
        rowWith(main.getWindow().getDecorView(), "我的认证").findViewById(R.id.view_top).performClick();
        Activity list = open(MyCertificationActivity.class);
        waitForText(list, "实名认证");

        rowWith(list.getWindow().getDecorView(), "实名认证").performClick();

        // Only the start of IDNumberMarkActivity is asserted, through the intent nextStarted
        // returns.
        assertNotNull(nextStarted(IDNumberMarkActivity.class));
    }

    @Test
    public void myVisitorsAreListedAndOneOpensTheirSpace() throws Exception {
        MainActivity main = logInToMain("10001");
        // tv_home_tab2's screen holds the visitor heads; cl_visitor_head leads to the full visitor
        // list.
        main.findViewById(R.id.tv_home_tab2).performClick();
        main.findViewById(R.id.cl_visitor_head).performClick();
        Activity visitors = open(VisitorActivity.class);
        waitForText(visitors, "晓晓");

        rowWith(visitors.getWindow().getDecorView(), "晓晓").performClick();

        // The row must start OtherSpaceActivity with a long userid extra of 20002; getLongExtra's
        // default of 0 makes a missing or differently typed extra fail the assertion.
        assertEquals(20002L, nextStarted(OtherSpaceActivity.class).getLongExtra("userid", 0));
    }

    @Test
    public void aVideoInTheVideoCentreIsLikedAndTheGradeReachesTheStandIn() throws Exception {
        Activity videos = videoCentre();

        rowWith(videos.getWindow().getDecorView(), "周末去海边啦").findViewById(R.id.iv_like).performClick();

        // Two independent checks on one path: the wait blocks until a grade for user 20001 is
        // logged, then received confirms some logged grade request carries typex 3.
        waitForRequest("/grade/recordGrade", "\"toUserId\":\"20001\"");
        assertTrue(received("/grade/recordGrade", "\"typex\":\"3\""));
    }

    @Test
    public void theVideoCentresEmptyNextPageLeavesItsVideosShown() throws Exception {
        Activity videos = videoCentre();

        // The first visit's guide scrolls on to the next video, which asks for the next page: the stand-in has no more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Waits for the page-2 request itself; receivedByNow then round-trips a heartbeat so the
        // app has handled the page-2 answer before the empty view is inspected.
        waitForRequest("/videoArea/getVideoList", "\"pageNum\":\"2\"");
        assertTrue(receivedByNow("/videoArea/getVideoList", "\"pageNum\":\"2\"")); // and its answer is back

        // empty_layout must stay GONE: an empty second page must not swap the first page's videos
        // for the empty view.
        assertEquals(View.GONE, videos.findViewById(R.id.empty_layout).getVisibility());
    }

    /** The video centre, opened from 10001's main screen, its first page shown. */
    private static Activity videoCentre() throws InterruptedException {
        MainActivity main = logInToMain("10001");
        main.findViewById(R.id.tv_home_tab1).performClick();
        main.findViewById(R.id.layout_video_center).performClick();
        Activity videos = open(VideoCentreActivity.class);
        // Returning only after the first seeded video shows lets callers look up its row at once.
        waitForText(videos, "周末去海边啦");
        return videos;
    }

    /** My space's edit button opens the profile editor, loaded. */
    static SettingUserInfoActivity profileEditor() throws InterruptedException {
        MySpaceActivity space = mySpace();
        space.findViewById(R.id.ll_editor).performClick();
        SettingUserInfoActivity editor = open(SettingUserInfoActivity.class);
        final ActivitySettingUserInfoBinding profile = binding(editor);
        // Waiting on the signature value, not just on the screen opening, guarantees the loaded
        // profile is shown before callers click its rows or compare against it.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "周末爱爬山".equals(profile.signValue.getText().toString());
            }
        });
        return editor;
    }

    @Test
    public void chosenInterestsArePostedAndShownOnTheProfile() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        // The explicit type argument tells binding which binding class to return, since the result
        // is used without a variable to infer it from.
        AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).interestRow.performClick();
        final SettingInterestActivity interests = open(SettingInterestActivity.class);
        waitForText(interests, "电影");

        TagFlowLayout tags = (TagFlowLayout) interests.findViewById(R.id.tag_flow_layout);
        // Selects the second tag; the request must then carry interestTags 2, and the tag text
        // awaited on the picker must later appear on the editor.
        tags.getChildAt(1).performClick();
        interests.findViewById(R.id.navigation_bar_save).performClick();

        waitForRequest("/setting/updateInterestTags", "\"interestTags\":\"2\"");
        // The picker's result is read only once it is finishing, so its result code and intent are
        // final.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return interests.isFinishing();
            }
        });
        // Feeds the picker's result code and intent back to the editor against the request intent
        // the editor started, as the system would on return.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());
        waitForText(editor, "电影");
    }

    @Test
    public void aTooLongSignatureIsCutTo20PostedAndShownOnTheProfile() throws Exception {
        final SettingUserInfoActivity editor = profileEditor();
        final ActivitySettingUserInfoBinding profile = binding(editor);
        profile.signRow.performClick();
        final SettingSignActivity sign = open(SettingSignActivity.class);

        EditText content = (EditText) sign.findViewById(R.id.et_content);
        // Twenty-six characters are typed (two clauses of nine and ten, a comma between, then a
        // comma and a five-character clause); the field keeps only the first 20, ending just
        // before the second comma.
        content.setText("周末爱爬山也爱游泳，偶尔去海边看日出日落，欢迎一起来");
        assertEquals(20, content.getText().length());
        sign.findViewById(R.id.navigation_bar_save).performClick();

        // The posted signature is exactly those 20 kept characters, so the cut happens in the
        // field before saving.
        waitForRequest("/setting/updateSignature", "\"signature\":\"周末爱爬山也爱游泳，偶尔去海边看日出日落\"");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return sign.isFinishing();
            }
        });
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        // The editor's signature row shows the cut text only after the sign screen's result is fed
        // back.
        assertEquals("周末爱爬山也爱游泳，偶尔去海边看日出日落", profile.signValue.getText().toString());
    }

    /** 上传头像 → the picker (with its crop) hands back the picture. */
    private static void pick(SettingUploadHeadActivity upload, File cropped) {
        // Clicks the upload button, then answers the activity it started for a result with
        // RESULT_OK and ChatTest.picked wrapping the file, as if the picker and its crop had
        // returned it.
        upload.findViewById(R.id.btn_setting_upload_head).performClick();
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, ChatTest.picked(cropped));
    }

    @Test
    public void aPickedAndCroppedAvatarIsUploaded() throws Exception {
        SettingUserInfoActivity editor = profileEditor();
        AppTestCase.<ActivitySettingUserInfoBinding>binding(editor).portraitRow.performClick();
        final SettingUploadHeadActivity upload = open(SettingUploadHeadActivity.class);

        File cropped = File.createTempFile("head", ".png");
        // Only four bytes, the start of a PNG header: enough for a file to send, not a decodable
        // image.
        Files.write(cropped.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        pick(upload, cropped);

        // Empty text matches any userIcon request, because received tests with contains and every
        // string contains the empty string.
        waitForRequest("/upload/userIcon", "");
        SpaceTest.waitForToast("头像上传成功，审核结果稍后通知");
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return upload.isFinishing();
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPortraitUploadedFromTheMeTabShowsOnItsHead() throws Exception {
        MainActivity main = logInToMain("10001");
        main.findViewById(R.id.tv_home_tab3).performClick();
        final ImageView head = main.findViewById(R.id.iv_space_other_head);
        head.performClick();
        final SettingUploadHeadActivity upload = open(SettingUploadHeadActivity.class);
        // An 8×8 bitmap filled red is written as a real PNG, so whatever the head loads from it
        // decodes to red.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File cropped = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(upload, cropped);

        waitFor(upload::isFinishing);
        // The head's drawable is drawn into a fresh 8×8 bitmap after setBounds gives it that size,
        // and its centre pixel (4, 4) is compared with red; a null drawable means nothing loaded
        // yet, so the wait keeps polling.
        waitFor(() -> {
            if (head.getDrawable() == null) {
                return false;
            }
            Bitmap shown = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            head.getDrawable().setBounds(0, 0, 8, 8);
            head.getDrawable().draw(new Canvas(shown));
            return shown.getPixel(4, 4) == Color.RED;
        });
    }
}
