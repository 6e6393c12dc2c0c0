package com.yy.leopard.fastqa;

import static com.yy.leopard.fastqa.GirlFastQaTest.lastSent;
import static com.yy.leopard.fastqa.GirlFastQaTest.videoAnswer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.yy.leopard.AppTestCase;
import com.yy.leopard.R;
import com.yy.leopard.business.dynamic.PublishFullScreenVideoAct;
import com.yy.leopard.business.fastqa.girl.activity.FastQaGirlAnswerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A girl's video answer. On its own process: the upload names the user the log-in stored, which the
 * user writes left over from earlier tests of a process can overwrite.
 */
public class GirlVideoAnswerTest extends AppTestCase {

    @Test
    public void aPickedVideoIsPreviewedUploadedAndSentAsTheAnswer() throws Exception {
        File video = File.createTempFile("answer", ".mp4");
        new FileOutputStream(video).write(new byte[]{1, 2, 3});
        // The device reads the video's first frame for its thumbnail.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        FastQaGirlAnswerActivity answer = videoAnswer(video, 8);

        answer.findViewById(R.id.iv_choose_image).performClick();
        assertEquals(video.getPath(), nextStarted(PublishFullScreenVideoAct.class).getStringExtra("videoUrl"));
        answer.findViewById(R.id.tv_send_image).performClick();

        waitFor(() -> String.valueOf(lastSent("/fastqa/answerQA")).contains("\"queId\":\"305\""));
        assertTrue(lastSent("/fastqa/answerQA").contains("\"ansType\":\"3\""));
        assertTrue(lastSent("/fastqa/answerQA").contains("answer_20001.mp4"));
    }

}
