package com.yy.leopard.fastqa;

import static com.yy.leopard.fastqa.GirlFastQaTest.lastSent;
import static com.yy.leopard.fastqa.GirlFastQaTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.account.AccountTestCase;
import com.yy.leopard.business.fastqa.boy.dialog.SendFastQaGift33Dialog;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.business.msg.constants.ViewType;
import com.yy.leopard.R;
import com.yy.leopard.business.fastqa.boy.activity.FastQaActivity;
import com.yy.leopard.business.fastqa.boy.dialog.FastBlindDateGirlLeaveDialog;
import com.yy.leopard.business.gift.GiftDialog;
import com.yy.leopard.business.pay.PayInterceptH5Activity;
import com.yy.leopard.business.fastqa.boy.fragment.FastQaFragment33;
import com.yy.leopard.business.fastqa.boy.fragment.TransLinkNewFragment;
import com.yy.leopard.business.fastqa.boy.fragment.PluralTransLinkFragment;
import com.yy.leopard.business.cose.fragment.CoseShellFragment;
import com.yy.leopard.business.main.MainActivity;
import com.yy.leopard.business.space.OtherSpaceActivity;
import com.yy.leopard.business.space.dialog.NewUserOneVsOnDialog;

import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.yy.leopard.StandInApp;
import com.yy.leopard.cache.VideoFileCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.FastqaRoutes;

public class BoyFastQaTest extends AppTestCase {

    /** The 1v1 screen as a starter opens it, for member 10002 (no daily limit) unless a man is named. */
    static FastQaActivity date(String girl, int source) throws InterruptedException {
        // Delegates to the two-argument overload, which logs that member in before opening the
        // screen.
        return date("10002", girl, source);
    }

    static FastQaActivity date(String man, String girl, int source) throws InterruptedException {
        logInToMain(man);
        // Once the man is logged in, the screen opens with the fixed girl's name.
        return date(girl, source, "小雨");
    }

    /** The 1v1 screen for the man logged in. */
    static FastQaActivity date(String girl, int source, String name) {
        // The screen reads these extras: the girl's id, her name, an empty icon, where the date
        // was started from, and her age.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FastQaActivity.class)
                .putExtra(FastQaActivity.USER_ID, girl)
                .putExtra(FastQaActivity.USER_NAME, name)
                .putExtra(FastQaActivity.USER_ICON, "")
                .putExtra(FastQaActivity.SOURCE, source)
                .putExtra(FastQaActivity.USER_AGE, 23);
        // setup() runs the activity through create, start and resume, so it is on screen when it
        // is returned.
        return Robolectric.buildActivity(FastQaActivity.class, intent).setup().get();
    }

    static Fragment page(FastQaActivity activity) {
        // The date's current step is whichever fragment fills R.id.container, and the tests tell
        // the steps apart by its class.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void later(int seconds) {
        // idleFor moves the main looper's clock forward by that many seconds and runs the tasks
        // due in that time, so timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static TextView uploading(FastQaActivity activity) {
        // This view's text tells what the girl has just sent, for example a message or a video.
        return page(activity).getView().findViewById(R.id.tv_know_uploading);
    }

    @Test
    public void theMatchConnectsAndTheQuestionPageAsksForTheGirlsFirstStep() throws Exception {
        final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_OTHER_SPACE);
        waitFor(() -> page(activity) instanceof TransLinkNewFragment);

        // Together these move the clock ten seconds past the connecting page's start.
        later(7);
        later(3);

        // The question page must show, and the request for the girl's first step must have been
        // sent, before the request is checked for her id.
        waitFor(() -> page(activity) instanceof FastQaFragment33 && lastSent("/drama1v1/getUser1v1Drama") != null);
        assertTrue(lastSent("/drama1v1/getUser1v1Drama").contains("20001"));
    }

    @Test
    public void theHomeOneToOneButtonMatchesOnTheRadarAndReachesTheQuestions() throws Exception {
        MainActivity main = logInToMain("10002");
        // The tag follows FragmentPagerAdapter's form "android:switcher:" + pager id + ":" + item
        // id, which is how the home tab's fragment is found.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nsvp_home + ":" + MainActivity.TAB_HOME) != null);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nsvp_home + ":" + MainActivity.TAB_HOME);
        waitFor(() -> home.getChildFragmentManager().findFragmentByTag("TAB_COSE") instanceof CoseShellFragment);

        ((CoseShellFragment) home.getChildFragmentManager().findFragmentByTag("TAB_COSE")).mBinding.tvOneVOne.performClick();
        final FastQaActivity activity = open(FastQaActivity.class);

        waitFor(() -> page(activity) instanceof PluralTransLinkFragment && lastSent("/drama1v1/get1v1DramaBarrage") != null);
        // The radar's icons circle its rings' centre, inside the wide and low radar.
        final ViewGroup radar = page(activity).getView().findViewById(R.id.radar_head);
        // The icons are checked only once some have been added and layout has made the radar wider
        // than it is tall.
        waitFor(() -> radar.getChildCount() > 0 && radar.getHeight() < radar.getWidth());
        later(1);
        for (int i = 0; i < radar.getChildCount(); i++) {
            View icon = radar.getChildAt(i);
            // The translation is added because the icons are moved by animation, and the bounds
            // allow one pixel for rounding. For example, with a width of 600, an icon at 560 to
            // 620 with translationX -30 is drawn at 530 to 590 and passes.
            assertTrue(icon.getLeft() + icon.getTranslationX() > -1 && icon.getRight() + icon.getTranslationX() < radar.getWidth() + 1);
            assertTrue(icon.getTop() + icon.getTranslationY() > -1 && icon.getBottom() + icon.getTranslationY() < radar.getHeight() + 1);
        }
        // The slot spins through the women the barrages name and stops on the matched girl; then the questions come.
        waitFor(() -> {
            // Each poll moves the clock one second, so the slot keeps spinning until it hands over
            // to the questions.
            later(1);
            return page(activity) instanceof FastQaFragment33 && page(activity).getView() != null;
        });
        assertEquals("女生正在赶来的路上", ((TextView) page(activity).getView().findViewById(R.id.tv_wait_content)).getText().toString());
        waitFor(() -> lastSent("/drama1v1/getUser1v1Drama") != null);
    }

    @Test
    public void aRadarWhoseBarragesNameFewerThanFourWomenStillStopsOnTheGirlAndReachesTheQuestions() throws Exception {
        JSONArray barrages = StandInApp.BACKEND.part(FastqaRoutes.class).barrages;
        // A copy is taken before trimming because the backend's barrage list is shared by the
        // other tests.
        List<Object> seeded = new ArrayList<>(barrages);
        // The first three barrages only: they name 晓晓, 安安 and 琳琳 first, three women for the slot.
        barrages.subList(3, barrages.size()).clear();
        // The finally block puts the full list back even when the wait times out.
        try {
            final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_START_GAME);

            waitFor(() -> {
                later(1);
                return page(activity) instanceof FastQaFragment33 && page(activity).getView() != null;
            });
        } finally {
            barrages.clear();
            barrages.addAll(seeded);
        }
    }

    @Test
    public void theNewUsersGuideOnTheRadarHoldsTheMatchTillItsButtonIsTapped() throws Exception {
        MainActivity main = logInToMain("10002");
        // The count is taken before the screen opens, so the check after the guide shows proves
        // the guide has not yet asked for barrages.
        final int asked = requests("/drama1v1/get1v1DramaBarrage");
        FastQaActivity.openActivity(main, "20001", "小雨", "", 0, FastQaActivity.SOURCE_NEW_USER_GUIDE, "",
                StandInApp.BACKEND.url("/img/guide_bg.png"), "开始匹配", 0, "新人专享 1v1");
        final FastQaActivity activity = open(FastQaActivity.class);
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewUserOneVsOnDialog));
        NewUserOneVsOnDialog guide = (NewUserOneVsOnDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewUserOneVsOnDialog).findFirst().get();
        assertEquals("新人专享 1v1", ((TextView) guide.getView().findViewById(R.id.tv_title)).getText().toString());
        // While the guide is shown, no barrage request has been made.
        assertEquals(asked, requests("/drama1v1/get1v1DramaBarrage"));

        // Tapping the guide's button starts the match, which shows as a new barrage request.
        guide.getView().findViewById(R.id.btn_confirm).performClick();

        waitFor(() -> requests("/drama1v1/get1v1DramaBarrage") > asked);
    }

    @Test
    public void theOneToOneButtonOfAWomansSpaceOpensTheDate() throws Exception {
        OtherSpaceActivity.openActivity(logInToMain("10002"), 20001, 1);
        OtherSpaceActivity space = open(OtherSpaceActivity.class);
        waitFor(() -> space.findViewById(R.id.space_bottom_layout_game).isShown());

        // The click should start the date screen; nextStarted gives its intent, whose extras are
        // then checked.
        space.findViewById(R.id.space_bottom_layout_game).performClick();

        Intent date = nextStarted(FastQaActivity.class);
        assertEquals("20001", date.getStringExtra(FastQaActivity.USER_ID));
        // The 0 default would fail the check if the source extra were missing.
        assertEquals(FastQaActivity.SOURCE_OTHER_SPACE, date.getIntExtra(FastQaActivity.SOURCE, 0));
    }

    @Test
    public void aTagPickedEndsTheRoundAfterTheGirlsAnswerAndTheNextQuestionComes() throws Exception {
        final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        RecyclerView tags = tags(activity);

        // Row 1 is the second tag, and the label request sent for it must carry that row's text.
        row(tags, 1).itemView.findViewById(R.id.tv_tag).performClick();
        waitFor(() -> lastSent("/drama1v1/choose1v1DramaLabel") != null);
        assertTrue(lastSent("/drama1v1/choose1v1DramaLabel").contains("幽默"));
        // Four seconds after the pick, the girl's answer is announced; six more bring the request
        // for the next step, d2.
        later(4);
        assertEquals("她发来了一段话", uploading(activity).getText().toString());
        later(6);

        // The earlier request for the first step is already recorded, so lastSent is not null here
        // and contains is called directly.
        waitFor(() -> lastSent("/drama1v1/getUser1v1Drama").contains("d2"));
    }

    /** Picks the round's first tag once the tags show and lets the girl's answer play out till the next step is asked. */
    static void answerRound(final FastQaActivity activity) throws InterruptedException {
        // The tags show once this step came, so its own request is counted.
        RecyclerView tags = tags(activity);
        // The count includes this step's own request, so the round is over once it grows by one.
        final int asked = requests("/drama1v1/getUser1v1Drama");
        row(tags, 0).itemView.findViewById(R.id.tv_tag).performClick();
        // Each poll moves the clock a second so the girl's answer can play out.
        waitFor(() -> {
            later(1);
            return requests("/drama1v1/getUser1v1Drama") > asked;
        });
    }

    /** The tags of the round on screen, once they show. */
    static RecyclerView tags(final FastQaActivity activity) throws InterruptedException {
        waitFor(() -> {
            RecyclerView tags = page(activity).getView().findViewById(R.id.rv_know_boy_tag);
            // A round is ready once its list shows exactly three tags.
            return tags != null && tags.isShown() && tags.getAdapter().getItemCount() == 3;
        });
        // The list is looked up again, because the one found inside the lambda is not kept.
        return page(activity).getView().findViewById(R.id.rv_know_boy_tag);
    }

    @Test
    public void whenTheGirlGoesOnTheManOpensTheGiftPanel() throws Exception {
        final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        // Two rounds answered, then yes, bring the man to the gift stage.
        answerRound(activity);
        answerRound(activity);
        chooseYes(activity);

        // A member gets the whole gift panel, with the record of the date sent to the server.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
        // Before any record is sent, String.valueOf turns the null into the text "null", so the
        // wait keeps polling instead of throwing.
        waitFor(() -> String.valueOf(lastSent("/drama1v1/user1v1MessageRecord")).contains("20001"));
    }

    /** Waits for the girl's last answer and taps yes, to go on with her. */
    static void chooseYes(final FastQaActivity activity) throws InterruptedException {
        waitFor(() -> {
            later(1);
            return page(activity).getView().findViewById(R.id.tv_choose_yes) != null
                    && page(activity).getView().findViewById(R.id.tv_choose_yes).isShown();
        });
        page(activity).getView().findViewById(R.id.tv_choose_yes).performClick();
    }

    @Test
    public void aNewManWithoutMembershipSendsTheOfferedGiftAndTheChatOpens() throws Exception {
        // A newly registered man has no membership, which is the case in which only the one
        // offered gift is shown.
        AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        // The three-argument date does not log anyone in, so the man just registered stays logged
        // in.
        final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_INVITE_DIALOG, "小雨");
        Intent chat = sendOfferedGift(activity);
        assertEquals("20001", chat.getStringExtra(ChatActivity.USER_ID));
        // Sending the gift closes the date screen as the chat opens.
        assertTrue(activity.isFinishing());
        assertTrue(lastSent("/drama1v1/user1v1MessageRecord").contains("20001"));
    }

    @Test
    public void aDateOfVoiceAndVideoStepsOpensItsChatHoldingThem() throws Exception {
        AccountTestCase.register(R.id.rb_register_man, AccountTestCase.newPhone());
        // The voice and the missing video are registered before the date opens, so the players the
        // date creates can use them.
        playable(StandInApp.BACKEND.url("/audio/voice_20002.mp3"));
        playable(StandInApp.BACKEND.url("/video/lost_20002.mp4"));
        final FastQaActivity activity = date("20002", FastQaActivity.SOURCE_INVITE_DIALOG, "晓晓");
        // The answer video's cache path stops being a web address once the download is done, and
        // only then is that file registered as playable.
        waitFor(() -> !VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")).startsWith("http"));
        playable(VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")));
        // The chat is built from the intent the gift sent, so it opens on this date's
        // conversation.
        final ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, sendOfferedGift(activity)).setup().get();

        // Her two videos show as pictures of their first frames, her voice as a voice.
        final RecyclerView list = chat.findViewById(R.id.rv_chat);
        waitFor(() -> texts(list).contains("[语音] 3\""));
        int pictures = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each IMAGE_LEFT row is one of her videos shown as a picture; exactly two are
            // expected.
            pictures += list.getAdapter().getItemViewType(i) == ViewType.IMAGE_LEFT ? 1 : 0;
        }
        assertEquals(2, pictures);
    }

    /** Goes through the date's rounds, taps yes and sends the one gift offered to a non-member; the chat it opens. */
    static Intent sendOfferedGift(final FastQaActivity activity) throws InterruptedException {
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        answerRound(activity);
        answerRound(activity);
        chooseYes(activity);

        // A non-member gets the one gift the date offers, not the whole panel.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SendFastQaGift33Dialog
                && f.getView() != null && f.getView().findViewById(R.id.btn_confirm) != null));
        SendFastQaGift33Dialog offer = (SendFastQaGift33Dialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendFastQaGift33Dialog).findFirst().get();
        TextView send = offer.getView().findViewById(R.id.btn_confirm);
        assertEquals("送礼物", send.getText().toString());
        // A non-member must not also get the full gift panel.
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
        send.performClick();
        return nextStarted(ChatActivity.class);
    }

    @Test
    public void aGirlsVoiceAnswerPlaysAndCanBeHeardAgain() throws Exception {
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        // Every MediaPlayer the app creates adds its shadow here in order, so the last one is the
        // most recent playback.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final DataSource voice = playable(StandInApp.BACKEND.url("/audio/voice_20002.mp3"));
        playable(StandInApp.BACKEND.url("/video/lost_20002.mp4"));
        final FastQaActivity activity = date("20002", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        waitFor(() -> !VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")).startsWith("http"));
        playable(VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")));
        answerRound(activity);
        answerRound(activity);

        // Her last answer is a voice: it plays by itself, and once it ends it can be played again.
        // (looked up each time: the answer's view may come after the rounds)
        final TextView[] replay = new TextView[1];
        waitFor(() -> {
            later(1);
            replay[0] = page(activity).getView().findViewById(R.id.tv_rich_media_voice_time);
            // The voice must be the latest source played, and the replay control must show with
            // its label, which it does once the voice ends.
            return voice.equals(lastPlayed(players)) && replay[0].isShown() && "重播".equals(replay[0].getText().toString());
        });
        // The count is taken before the tap, so a replay shows as a new player playing the same
        // voice.
        final int played = players.size();
        replay[0].performClick();

        waitFor(() -> players.size() > played && voice.equals(lastPlayed(players)));
    }

    /** Lets the device play the video at that address or file, 2 seconds long. */
    public static DataSource playable(String address) {
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(address));
        // MediaInfo(2000, 0) gives the source a 2000 ms length and no preparing delay;
        // ShadowMediaPlayer can only play sources it has info for.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        return source;
    }

    /** The source of the last player the app prepared. */
    public static DataSource lastPlayed(List<ShadowMediaPlayer> players) {
        // This is null while no player has been created.
        return players.isEmpty() ? null : players.get(players.size() - 1).getDataSource();
    }

    @Test
    public void aGirlsVideoAnswerIsDownloadedWhileTheManPicksAndPlayedFromTheCache() throws Exception {
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final String video = StandInApp.BACKEND.url("/video/answer_20002.mp4");
        final FastQaActivity activity = date("20002", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        // getCachePath returns the address itself until the download is stored, then a local file
        // path, which is what gets registered.
        waitFor(() -> !VideoFileCache.getCachePath(video).equals(video));
        final DataSource cached = playable(VideoFileCache.getCachePath(video));

        // Picking a tag in the first round leads to her video answer, which must be played from
        // the cached file.
        row(tags(activity), 0).itemView.findViewById(R.id.tv_tag).performClick();

        waitFor(() -> {
            later(1);
            return "她发来了视频".equals(uploading(activity).getText().toString()) && cached.equals(lastPlayed(players));
        });
        // A single request shows the video was fetched once, by the download, and playback read
        // the cache.
        assertEquals(1, requests("/video/answer_20002.mp4"));
    }

    @Test
    public void aVideoThatFailsToDownloadIsPlayedFromItsAddress() throws Exception {
        final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final String lost = StandInApp.BACKEND.url("/video/lost_20002.mp4");
        // The address itself is registered, because when the download fails the player is given
        // the address.
        final DataSource streamed = playable(lost);
        final FastQaActivity activity = date("20002", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        waitFor(() -> !VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")).startsWith("http"));
        playable(VideoFileCache.getCachePath(StandInApp.BACKEND.url("/video/answer_20002.mp4")));
        // After the first round, the second round's answer is the video whose download fails.
        answerRound(activity);

        row(tags(activity), 0).itemView.findViewById(R.id.tv_tag).performClick();

        waitFor(() -> {
            later(1);
            return "她发来了视频".equals(uploading(activity).getText().toString()) && streamed.equals(lastPlayed(players));
        });
        // The cache never stored this video, so its cache path is still its address.
        assertEquals(lost, VideoFileCache.getCachePath(lost));
        assertEquals(1, requests("/video/lost_20002.mp4"));
    }

    @Test
    public void theGirlLeavesWhenNoTagIsPickedAfterHerSecondUrge() throws Exception {
        final FastQaActivity activity = date("20001", FastQaActivity.SOURCE_INVITE_DIALOG);
        waitFor(() -> page(activity) instanceof FastQaFragment33 && page(activity).getView() != null);
        tags(activity);

        // Two 31-second steps with no tag picked run past both of her urges, after which she
        // leaves.
        later(31);
        later(31);

        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FastBlindDateGirlLeaveDialog));
    }

    @Test
    public void aGirlWithoutADramaEndsTheDateWithTheLeaveNotice() throws Exception {
        // The backend has no drama for this girl, so the date ends with the leave notice instead
        // of reaching the questions.
        final FastQaActivity activity = date("29999", FastQaActivity.SOURCE_INVITE_DIALOG);

        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FastBlindDateGirlLeaveDialog));
    }

    @Test
    public void aManWithNoFreeDatesLeftIsSentToPay() throws Exception {
        // Member 10001 is logged in this time, not 10002, and has no free dates left.
        FastQaActivity activity = date("10001", "20001", FastQaActivity.SOURCE_OTHER_SPACE);

        // Opening the date starts the payment page and closes the date screen.
        assertNotNull(nextStarted(PayInterceptH5Activity.class));
        assertTrue(activity.isFinishing());
    }
}
