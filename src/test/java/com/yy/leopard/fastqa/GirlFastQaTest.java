/*
 * Drives the girl-side quick-question screens end to end under Robolectric against the backend in
 * StandInApp. Each test logs a user in, opens a screen, acts on its views, and then polls until
 * the backend's request log or the screen shows the expected result. The helpers read the last
 * logged request for a path, advance the main looper's clock for the app's delayed steps, lay out
 * a RecyclerView so its rows exist, and wait for a text or a toast. Picked media reach the answer
 * screen as a faked picker result that carries an ImageBean list under "ImageBeans".
 */
package com.yy.leopard.fastqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.audiorecorder.model.AudioBean;
import com.ixtelix.imagepicker.data.ImageBean;
import com.renmevo.engine.core.viewmodel.ModelProvider;
import com.yy.leopard.business.fastqa.girl.model.GirlFastQaModel;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.fastqa.girl.BestQaActivity;
import com.yy.leopard.business.fastqa.girl.MiJiActivity;
import com.yy.leopard.business.fastqa.girl.TodayRankingActivity;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.activity.GirlAnswerActivity;
import com.yy.leopard.business.fastqa.girl.activity.TaskFastQaActivity;
import com.yy.leopard.business.fastqa.girl.dialog.LoadingDialog;
import com.yy.leopard.business.fastqa.girl.dialog.QaAnswerSuccessDialog;
import com.yy.leopard.chat.Screens;
import com.yy.leopard.databinding.ActivityBestQaBinding;
import com.yy.leopard.databinding.ActivityFastQaAnswerBinding;
import com.yy.leopard.databinding.ActivityTaskFastQaBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Methods called here without a qualifier, such as logInToMain, open, binding, waitFor, requests
 * and nextStarted, are inherited. GirlVideoAnswerTest imports lastSent and videoAnswer from this
 * class statically.
 */
public class GirlFastQaTest extends AppTestCase {

    /** The last request the app made to that path, its parameters as JSON, or null. */
    static String lastSent(String path) {
        // The whole log is scanned and found is overwritten on each match, so the latest matching
        // entry wins. Each entry holds the path at index 0 and the JSON parameters at index 1.
        // With no request for the path the result is null, so callers wrap it in String.valueOf
        // before calling contains.
        String found = null;
        for (String[] request : StandInApp.BACKEND.log) {
            if (request[0].equals(path)) {
                found = request[1];
            }
        }
        return found;
    }

    /** Lets that much time of the main thread's clock pass (the app's delayed steps). */
    static void later(int seconds) {
        // Runs every main-looper task that falls due within the next given seconds, so steps the
        // app posted with a delay can fire. Tests call it inside waitFor conditions so that the
        // clock moves on with each poll.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A measure spec of 0 means an unspecified size. The layout call that follows fixes the
        // bounds at 1080 by 5000 pixels, and the rows that fit are bound during that layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // A position outside the laid-out area has no holder and gives null, which shows() checks
        // for.
        return list.findViewHolderForAdapterPosition(position);
    }

    static void waitForText(final TextView view, final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Only an exact match counts, for example the question text once it has loaded. A
                // partial or padded text never satisfies the wait.
                return text.equals(view.getText().toString());
            }
        });
    }

    static void waitForToast(final String text) throws InterruptedException {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // String.valueOf turns a missing toast into "null", so the condition stays false
                // until the latest toast carries exactly this text.
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    static FastQaGirlAnswerActivity answerScreen(String queId, int queType) throws InterruptedException {
        // The screen is started through its static openActivity with the question id and type, the
        // same way the other screens start it. open then takes the activity that was started.
        FastQaGirlAnswerActivity.openActivity(RuntimeEnvironment.getApplication(), queId, queType);
        FastQaGirlAnswerActivity answer = open(FastQaGirlAnswerActivity.class);
        ActivityFastQaAnswerBinding binding = binding(answer);
        // Any text in tvQuestion means the question has loaded. The screen is handed back only
        // after that.
        waitFor(() -> binding.tvQuestion.getText().length() > 0);
        return answer;
    }

    /** 20001's answer screen for video question 305, with video (size ms long) picked as the answer. */
    static FastQaGirlAnswerActivity videoAnswer(File video, long size) throws InterruptedException {
        // The user id 20001 also appears in the uploaded file name that GirlVideoAnswerTest
        // checks.
        logInToMain("20001");
        // The video upload names the user stored at log-in.
        waitFor(() -> com.yy.leopard.db.utils.UserDaoUtil.getCurrentUser() != null);
        FastQaGirlAnswerActivity answer = answerScreen("305", FastQaGirlAnswerActivity.TYPE_VIDEO);
        // Tapping the image slot starts the picker for a result. Its intent is fetched so the
        // result can be delivered back to that same request.
        answer.findViewById(R.id.iv_choose_image).performClick();
        Intent picker = shadowOf(answer).getNextStartedActivityForResult().intent;
        ImageBean picked = new ImageBean();
        // The picked entry sets the type to video and uses the file path as both the name and the
        // MIME type. The size is the caller's: 8 for a readable video, 0 for the one whose frame
        // cannot be read.
        picked.setType(FastQaGirlAnswerActivity.TYPE_VIDEO);
        picked.setName(video.getPath());
        picked.setMimeType(video.getPath());
        picked.setSize(size);
        ArrayList<ImageBean> videos = new ArrayList<>();
        videos.add(picked);
        // receiveResult delivers RESULT_OK with the list to the activity as if the picker had
        // returned it.
        shadowOf(answer).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", videos));
        return answer;
    }

    @Test
    public void aBestQuestionIsOpenedAnsweredByTextAndTheRewardShown() throws Exception {
        logInToMain("20001");
        BestQaActivity best = Robolectric.buildActivity(BestQaActivity.class).setup().get();
        final ActivityBestQaBinding binding = binding(best);
        // mData is static on BestQaActivity, so the wait reads it directly. Five is the count this
        // test expects the backend to serve.
        waitFor(() -> BestQaActivity.mData.size() == 5);
        RecyclerView.ViewHolder first = row(binding.recyclerView, 0);
        assertEquals("你理想中的周末是怎样度过的？", ((TextView) first.itemView.findViewById(R.id.tv_problem)).getText().toString());

        // The first row's button opens the answer screen for that row's question.
        first.itemView.findViewById(R.id.btn_get_gift).performClick();
        FastQaGirlAnswerActivity answer = open(FastQaGirlAnswerActivity.class);
        waitForText(AppTestCase.<ActivityFastQaAnswerBinding>binding(answer).tvQuestion, "你理想中的周末是怎样度过的？");
        ((EditText) answer.findViewById(R.id.et_content)).setText("和朋友去爬山");
        answer.findViewById(R.id.tv_send_text).performClick();

        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("和朋友去爬山"));
        // Each poll moves the main clock on by one second, so the screen's delayed steps run until
        // it finishes.
        waitFor(() -> {
            later(1);
            return answer.isFinishing();
        });
        // One more second runs whatever was posted after the finish. Only then is
        // QaAnswerSuccessDialog looked for among the best screen's fragments.
        later(1);
        waitFor(() -> best.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QaAnswerSuccessDialog));
    }

    @Test
    public void aTooShortTextAnswerIsNotSent() throws Exception {
        logInToMain("20001");
        FastQaGirlAnswerActivity answer = answerScreen("301", FastQaGirlAnswerActivity.TYPE_TEXT);
        // The count is taken after the screen has loaded, so only a request caused by the tap
        // would change it.
        int answers = requests("/fastqa/answerQA");

        ((EditText) answer.findViewById(R.id.et_content)).setText("好");
        answer.findViewById(R.id.tv_send_text).performClick();
        // A second of main-clock time gives any send a chance to run. An unchanged count then
        // shows nothing was sent, not just nothing yet.
        later(1);

        assertEquals("最少输入2个字", ShadowToast.getTextOfLatestToast());
        assertEquals(answers, requests("/fastqa/answerQA"));
    }

    @Test
    public void aChoiceQuestionShowsItsTipAndSendsThePickedItem() throws Exception {
        logInToMain("20001");
        FastQaGirlAnswerActivity answer = answerScreen("304", FastQaGirlAnswerActivity.TYPE_CHOOSE);
        assertEquals("选一个你最想去的", AppTestCase.<ActivityFastQaAnswerBinding>binding(answer).tvAnswerTip.getText().toString());

        // Tapping the second option, tv_choose2, must reach the backend as ansInfo "1", as the
        // assertion below checks.
        answer.findViewById(R.id.tv_choose2).performClick();
        answer.findViewById(R.id.tv_send).performClick();

        // The wait matches on queId because answers from earlier tests can already be in the log.
        // ansInfo is then read from that same latest request.
        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("\"queId\":\"304\""));
        assertTrue(lastSent("/fastqa/answerQA").contains("\"ansInfo\":\"1\""));
    }

    @Test
    public void aRecordedVoiceIsUploadedAndSentAsTheAnswer() throws Exception {
        logInToMain("20001");
        FastQaGirlAnswerActivity answer = answerScreen("302", FastQaGirlAnswerActivity.TYPE_VOICE);
        File voice = File.createTempFile("answer", ".amr");
        new FileOutputStream(voice).write(new byte[]{1, 2, 3});

        // What the voice holder hands over when the girl sends her recording of 3.5 s.
        ModelProvider.get(answer, GirlFastQaModel.class).uploadVoice("302", new AudioBean(voice.getPath(), "answer", 3500));

        // 3500 ms reaches the upload as voiceTime "3", in whole seconds. ansType "2" marks the
        // answer as a voice answer.
        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("\"queId\":\"302\""));
        assertTrue(lastSent("/upload/uploadAudio").contains("\"voiceTime\":\"3\""));
        assertTrue(lastSent("/fastqa/answerQA").contains("\"ansType\":\"2\""));
    }

    @Test
    public void aRecordingOfTwoSecondsOrLessIsNotUploaded() throws Exception {
        logInToMain("20001");
        FastQaGirlAnswerActivity answer = answerScreen("302", FastQaGirlAnswerActivity.TYPE_VOICE);
        int uploads = requests("/upload/uploadAudio");

        // A 2000 ms recording is refused before any upload request. The path names no real file.
        ModelProvider.get(answer, GirlFastQaModel.class).uploadVoice("302", new AudioBean("/nowhere.amr", "answer", 2000));
        later(1);

        assertEquals(uploads, requests("/upload/uploadAudio"));
    }

    @Test
    public void aPickedImageIsUploadedAsTheAnswerAndListedInMyAnswers() throws Exception {
        logInToMain("20002");
        BestQaActivity best = Robolectric.buildActivity(BestQaActivity.class).setup().get();
        ActivityBestQaBinding binding = binding(best);
        waitFor(() -> BestQaActivity.mData.size() == 5);
        // Row 2, the third question, is the photo question with queId 303 that the wait below
        // expects from user 20002.
        row(binding.recyclerView, 2).itemView.findViewById(R.id.btn_get_gift).performClick();
        FastQaGirlAnswerActivity answer = open(FastQaGirlAnswerActivity.class);
        waitForText(AppTestCase.<ActivityFastQaAnswerBinding>binding(answer).tvQuestion, "晒一张你最喜欢的照片");
        answer.findViewById(R.id.iv_choose_image).performClick();
        Intent picker = shadowOf(answer).getNextStartedActivityForResult().intent;
        // The temp file is given three bytes so the upload has an existing file to read.
        File photo = File.createTempFile("answer", ".png");
        new FileOutputStream(photo).write(new byte[]{1, 2, 3});
        ImageBean picked = new ImageBean();
        picked.setType(FastQaGirlAnswerActivity.TYPE_IMAGE);
        picked.setName(photo.getPath());
        ArrayList<ImageBean> images = new ArrayList<>();
        images.add(picked);
        shadowOf(answer).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", images));

        answer.findViewById(R.id.tv_send_image).performClick();

        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("\"queId\":\"303\""));
        // ansType "1" marks an image answer, alongside "2" for voice and "3" for video in
        // GirlVideoAnswerTest.
        assertTrue(lastSent("/fastqa/answerQA").contains("\"ansType\":\"1\""));
        waitFor(() -> {
            later(1);
            return answer.isFinishing();
        });
        // Once the answer screen has finished, btnAnswer on the best screen opens the user's own
        // answers list.
        binding.btnAnswer.performClick();
        GirlAnswerActivity mine = open(GirlAnswerActivity.class);
        RecyclerView list = mine.findViewById(R.id.recycler);
        // The list must hold more than one item before it is searched for the question.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertTrue(shows(list, "晒一张你最喜欢的照片"));
    }

    @Test
    public void aPictureThatFailsToUploadIsNotSentAndTheQuestionStays() throws Exception {
        logInToMain("20002");
        FastQaGirlAnswerActivity answer = answerScreen("303", FastQaGirlAnswerActivity.TYPE_IMAGE);
        answer.findViewById(R.id.iv_choose_image).performClick();
        Intent picker = shadowOf(answer).getNextStartedActivityForResult().intent;
        // The picked picture is gone from the device by the time it is sent.
        File photo = File.createTempFile("answer", ".png");
        // Deleting the file right after creating it leaves a path with no file behind it, so the
        // upload fails.
        photo.delete();
        ImageBean picked = new ImageBean();
        picked.setType(FastQaGirlAnswerActivity.TYPE_IMAGE);
        picked.setName(photo.getPath());
        ArrayList<ImageBean> images = new ArrayList<>();
        images.add(picked);
        shadowOf(answer).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", images));
        // The count is taken after the pick, so only a send from the tap could raise it.
        int answers = requests("/fastqa/answerQA");

        answer.findViewById(R.id.tv_send_image).performClick();

        // Any toast counts as the failure notice here; its text is not checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        later(1);
        assertEquals(answers, requests("/fastqa/answerQA"));
        // The screen must still be open, so the girl can try the same question again.
        assertTrue(!answer.isFinishing());
    }

    @Test
    public void aVideoWhoseFirstFrameCannotBeReadLeavesNoSpinnerBehindItsToast() throws Exception {
        // A video the device cannot read a first frame of, for its thumbnail.
        FastQaGirlAnswerActivity answer = videoAnswer(File.createTempFile("answer", ".mp4"), 0);

        // No frame is registered for this path and the size is 0. The thumbnail step fails, and
        // the upload-failure toast must follow.
        answer.findViewById(R.id.tv_send_image).performClick();

        waitForToast("视频上传失败");
        later(1);
        // Screens.dialog finding no LoadingDialog shows that the spinner used for the send was
        // dismissed along with the failure.
        assertNull(Screens.dialog(answer, LoadingDialog.class));
    }

    /** Whether a row of the list shows that question. */
    static boolean shows(RecyclerView list, String question) {
        // Rows beyond the laid-out 5000 pixels come back null and are skipped, so a question far
        // down a long list reads as not shown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            TextView text = row == null ? null : row.itemView.findViewById(R.id.tv_question);
            if (text != null && question.equals(text.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theTipsOpenFromTheBestQuestionsAndShowTheExplanationImage() throws Exception {
        logInToMain("20001");
        BestQaActivity best = Robolectric.buildActivity(BestQaActivity.class).setup().get();

        AppTestCase.<ActivityBestQaBinding>binding(best).btnMiJi.performClick();
        MiJiActivity tips = open(MiJiActivity.class);

        android.view.ViewGroup container = tips.findViewById(R.id.container);
        // The tips container gets exactly one child, the explanation image. A drawable on it shows
        // the image was set.
        waitFor(() -> container.getChildCount() == 1);
        assertTrue(((android.widget.ImageView) container.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void todaysRankingShowsTheWomenAndATapOnOneOpensHerSpace() throws Exception {
        // A male account (10001) looks at the women's ranking.
        logInToMain("10001");
        TodayRankingActivity ranking = Robolectric.buildActivity(TodayRankingActivity.class).setup().get();
        RecyclerView list = ranking.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String first = ((TextView) row(list, 0).itemView.findViewById(R.id.tv_user_name)).getText().toString();
        String second = ((TextView) row(list, 1).itemView.findViewById(R.id.tv_user_name)).getText().toString();
        // The two names can arrive in either order, so they are joined in a fixed order before
        // comparing. For example, rows 晓晓 then 小雨 give second plus first, which is 小雨晓晓.
        assertEquals("小雨晓晓", first.equals("小雨") ? first + second : second + first);

        // The avatar on the row named 小雨 is tapped, whichever position that row holds.
        row(list, first.equals("小雨") ? 0 : 1).itemView.findViewById(R.id.iv_user_icon_mini).performClick();

        // getLongExtra defaults to 0, so a missing userid extra fails the comparison with 20001.
        assertEquals(20001L, nextStarted(com.yy.leopard.business.space.OtherSpaceActivity.class).getLongExtra("userid", 0));
    }

    @Test
    public void aTaskQuestionAnsweredShowsTheNextOne() throws Exception {
        // The main screen returned by logInToMain serves as the context that starts the task
        // screen.
        TaskFastQaActivity.openActivity(logInToMain("20001"), 7, TaskFastQaActivity.SOURCE_WELFARE_CENTER, TaskFastQaActivity.TYPE_QA);
        TaskFastQaActivity task = open(TaskFastQaActivity.class);
        ActivityTaskFastQaBinding binding = binding(task);
        // progressText shows position over total, so 1/5 means the first of five questions has
        // loaded.
        waitForText(binding.progressText, "1/5");
        assertEquals("你理想中的周末是怎样度过的？", binding.questionText.getText().toString());

        ((EditText) task.findViewById(R.id.et_content)).setText("在家看书");
        task.findViewById(R.id.tv_send_text).performClick();

        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("在家看书"));
        // The clock is pushed one second per poll until the counter moves on to 2/5, the next
        // question.
        waitFor(() -> {
            later(1);
            return "2/5".equals(binding.progressText.getText().toString());
        });
        assertTrue(lastSent("/fastqa/answerQA").contains("在家看书"));
    }
}
