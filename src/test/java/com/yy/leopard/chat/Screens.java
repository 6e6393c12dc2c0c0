package com.yy.leopard.chat;

import static com.yy.leopard.AppTestCase.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaFormat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.audiorecorder.record.RecorderHelper;
import com.example.audiorecorder.record.RecorderService;
import com.example.audiorecorder.record.inters.RecordTimeListener;
import com.example.audiorecorder.record.options.AudioRecorderOptions;
import com.yy.leopard.AppTestCase;
import com.yy.leopard.StandInApp;
import com.yy.leopard.business.msg.chat.ui.ChatActivity;
import com.yy.leopard.entities.ChatV2;
import com.yy.leopard.socketio.chathandler.ChatManager;
import com.yy.leopard.socketio.utils.StatisticsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import backend.AdminChatRoutes;

/**
 * What a person sees on the message screens, the notices the IM connection delivers, and the
 * device's microphone a person records with.
 */
public final class Screens {

    private Screens() {
    }

    /** What the decoder reads back from a recording, or null when no recording is decoded. */
    private static byte[] heard;
    /** The sound each recording holds, by its file. */
    private static final Map<String, byte[]> recordings = new HashMap<>();
    /** Whether someone speaks into the microphone, and how often it was read in silence since. */
    private static volatile boolean speaking;
    private static volatile int silentReads;

    /** The sound the recording at that path holds, or null. */
    static byte[] heard(String path) {
        return recordings.get(path);
    }

    /**
     * The device: a microphone giving 20 ms frames in real time, an AAC encoder, the permissions;
     * with sound given, recordings read back as that sound through an AAC decoder.
     */
    public static void microphone(byte[] sound) {
        heard = sound;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                if (!speaking) {
                    silentReads++;
                    return 0;
                }
                return sizeInBytes;
            }
        });
        ShadowMediaCodec.CodecConfig.Codec copy = new ShadowMediaCodec.CodecConfig.Codec() {
            @Override
            public void process(ByteBuffer in, ByteBuffer out) {
                out.put(in);
            }
        };
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, copy));
    }

    /**
     * Holds the record button, pressed in its middle, for three and a half seconds of recording
     * (some screens keep only clips over 3 s) and lets it go there.
     */
    public static void record(View button) throws InterruptedException {
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        speaking = true;
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Listens after the button set its own listeners (which leave the time unused).
        final int[] recorded = new int[1];
        RecorderHelper.getmInstances().setTimeListener(new RecordTimeListener() {
            @Override
            public void time(int time) {
                recorded[0] = time;
            }
        });
        Intent start = AppTestCase.nextStartedService(RecorderService.class);
        File folder = new File(((AudioRecorderOptions) start.getSerializableExtra("AUDIO_OPTIONS")).getFilePath());
        List<String> before = folder.list() == null ? new ArrayList<String>() : Arrays.asList(folder.list());
        ServiceController<RecorderService> recorder = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        waitFor(new AppTestCase.Condition() {
            @Override
            public boolean holds() {
                return recorded[0] >= 3500;
            }
        });
        // The person stops speaking before letting go: once the recorder reads silence, it has
        // written its last frame, and the file does not grow while the app uploads it.
        speaking = false;
        silentReads = 0;
        waitFor(new AppTestCase.Condition() {
            @Override
            public boolean holds() {
                return silentReads > 0;
            }
        });
        for (String name : folder.list()) {
            if (heard != null && name.endsWith(".aac") && !before.contains(name)) {
                recordings.put(new File(folder, name).getAbsolutePath(), heard);
            }
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        recorder.withIntent(AppTestCase.nextStartedService(RecorderService.class)).startCommand(0, 2);
    }

    /** The notices the stand-in holds for the user arrive, as the IM connection hands them on. */
    static void deliverNotices(String userId) {
        for (ChatV2 chat : new AdminChatRoutes().notices(StandInApp.BACKEND, userId).toJavaList(ChatV2.class)) {
            ChatManager.dispatchChat(chat, StatisticsUtil.PushSource.Renmevo);
        }
    }

    /** The parameters of the requests to that path since the log had that many entries. */
    static List<JSONObject> requestsSince(int from, String path) {
        List<JSONObject> found = new ArrayList<>();
        List<String[]> log = StandInApp.BACKEND.log;
        for (int i = from; i < log.size(); i++) {
            if (log.get(i)[0].equals(path)) {
                found.add(JSONObject.parseObject(log.get(i)[1]));
            }
        }
        return found;
    }

    /** The chat with that user, opened as a notice of that user opens it. */
    public static ChatActivity chatWith(String userId, String nickName) {
        Intent intent = ChatActivity.generalIntent(RuntimeEnvironment.getApplication().getPackageName(), userId, nickName, "");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /** The dialog of that kind the screen shows, with its view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T dialog(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The visible text view of a list whose text contains that text. */
    static TextView textView(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        return textView(view, text) != null;
    }

    static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text);
    }

}
