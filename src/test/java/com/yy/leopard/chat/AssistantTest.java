/*
 * Tests the chat assistant's voice answer: a recording is uploaded, and only a non-silent one is
 * sent as the answer. The Extractor shadow replaces MediaExtractor, so the app reads back whatever
 * sound Screens.microphone fed into the recording. assistantFor logs a woman in, opens a chat and
 * its assistant, and waits for the first question.
 */
package com.yy.leopard.chat;

import static com.yy.leopard.account.AccountTestCase.lastRequest;
import static com.yy.leopard.chat.Screens.requestsSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.msg.assistant.activity.AssistantActivity;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

/**
 * Registering the shadow here makes every MediaExtractor the app creates in these tests use
 * Extractor instead.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = AssistantTest.Extractor.class)
public class AssistantTest extends AppTestCase {

    @Test
    public void aVoiceAnswerToTheAssistantsQuestionIsRecordedAndSent() throws Exception {
        byte[] voice = new byte[16384];
        Arrays.fill(voice, (byte) 40);
        // Every byte is 40, so the recording is not silent. The other tests use the all-zero array
        // that new gives.
        final AssistantActivity assistant = assistantFor("10001", voice);

        Screens.record(assistant.findViewById(R.id.btn_record));

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return assistant.isFinishing();
            }
        });
        JSONObject answer = lastRequest("/assistant/assistantSendVoice");
        assertEquals("ask-1", answer.getString("askId"));
        assertEquals("10001", answer.getString("toUserId"));
        assertTrue(answer.getString("voiceUrl").startsWith(StandInApp.BACKEND.url("/img/up-")));
        // A sound recording is uploaded with type "30007", while the silent one below gets
        // "39001".
        assertEquals("30007", lastRequest("/upload/uploadAudio").getString("type"));
        assertEquals(Activity.RESULT_OK, shadowOf(assistant).getResultCode());
    }

    @Test
    public void aSilentRecordingIsUploadedAsEmptyAndNotSentAsAnAnswer() throws Exception {
        final AssistantActivity assistant = assistantFor("10001", new byte[16384]);
        // This is the log size before recording, so requestsSince counts only the uploads this
        // recording causes.
        final int before = StandInApp.BACKEND.log.size();

        Screens.record(assistant.findViewById(R.id.btn_record));

        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return requestsSince(before, "/upload/uploadAudio").size() == 1;
            }
        });
        assertEquals("39001", requestsSince(before, "/upload/uploadAudio").get(0).getString("type"));
        assertEquals(0, requestsSince(before, "/assistant/assistantSendVoice").size());
        assertTrue(!assistant.isFinishing());
    }

    @Test
    public void theRecordingsDialogClosesWhenTheButtonIsLetGo() throws Exception {
        final AssistantActivity assistant = assistantFor("10001", new byte[16384]);
        final int before = StandInApp.BACKEND.log.size();

        Screens.record(assistant.findViewById(R.id.btn_record));

        // Checked straight after recording, before the upload is awaited: the dialog must already
        // be closed once the button is let go.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> requestsSince(before, "/upload/uploadAudio").size() == 1);
    }

    /** A woman opens the chat with that user and its assistant, which shows its first question. */
    private static AssistantActivity assistantFor(String userId, byte[] sound) throws Exception {
        logInToMain("20001");
        // Waits until the app has asked for /app/emptyAudioConfig, so that request is made before
        // any recording starts.
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return lastRequest("/app/emptyAudioConfig") != null;
            }
        });
        // The microphone gets its sound before the chat opens, so every recording made afterwards
        // holds these bytes.
        Screens.microphone(sound);
        Intent intent = ChatActivity.generalIntent(RuntimeEnvironment.getApplication().getPackageName(), userId, "阿杰", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        chat.findViewById(R.id.iv_assistant_more).performClick();
        final AssistantActivity assistant = open(AssistantActivity.class);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return "聊聊兴趣".equals(((TextView) assistant.findViewById(R.id.tv_title)).getText().toString());
            }
        });
        return assistant;
    }

    /**
     * A device's extractor over the sound each recording holds (Screens.heard): one AAC track read
     * in 2 KB samples; past the last sample the sample's flags and time are -1.
     */
    @Implements(MediaExtractor.class)
    public static class Extractor {
        private byte[] sound;
        private int at;

        @Implementation
        protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
            // The recording's file path selects the sound. A path with no recording fails the way
            // a missing file would.
            sound = Screens.heard(uri.getPath());
            if (sound == null) {
                throw new IOException("no recording at " + uri);
            }
        }

        @Implementation
        protected int getTrackCount() {
            return 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int index) {
            // One AAC track at 16000 Hz mono, matching the single track getTrackCount reports.
            return MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1);
        }

        @Implementation
        protected void selectTrack(int index) {
        }

        @Implementation
        protected void unselectTrack(int index) {
        }

        @Implementation
        protected int readSampleData(ByteBuffer buffer, int offset) {
            if (at >= sound.length) {
                return -1;
            }
            int size = Math.min(2048, sound.length - at);
            // Copies the sample at offset, then resets the position to offset and the limit to its
            // end, so the reader sees exactly this sample's bytes. at is not moved here, only by
            // advance.
            buffer.position(offset);
            buffer.put(sound, at, size);
            buffer.position(offset);
            buffer.limit(offset + size);
            return size;
        }

        @Implementation
        protected boolean advance() {
            // Moves past the current sample. For 16384 bytes, the eighth call reaches 16384 and
            // returns false. A 5000-byte sound would give samples of 2048, 2048 and 904 bytes.
            at += Math.min(2048, sound.length - at);
            return at < sound.length;
        }

        @Implementation
        protected int getSampleFlags() {
            return at >= sound.length ? -1 : 0;
        }

        @Implementation
        protected long getSampleTime() {
            // The time grows with the bytes read: 0 at the start, 64 after one 2048-byte sample,
            // and 448 at the last of eight.
            return at >= sound.length ? -1 : at / 32L;
        }

        @Implementation
        protected void release() {
        }
    }
}
