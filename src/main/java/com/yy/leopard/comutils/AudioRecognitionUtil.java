/*
 * Decides whether audio is normal by collecting 16-bit sample chunks and passing them to
 * EmptyAudioUtil.checkAudio. The samples come either from decoding a media file's first audio
 * track or from reading a file's raw bytes. create picks the track and builds a started decoder.
 * startRecognition then runs a polling loop on a new thread that calls feedInput, fetchOutputInfo
 * and drainOutput, which rely on pollBuffers to move codec buffer indices into the two queues. At
 * end of stream the instance releases its codec and extractor and reports once to the listener, so
 * it is single-use. Both entry points report true at once when EmptyAudioConfig.isHold is 0.
 */
package com.yy.leopard.comutils;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import com.example.audiorecorder.record.options.AudioUtils;
import com.yy.leopard.config.EmptyAudioConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;

public class AudioRecognitionUtil {

    private MediaExtractor extractor;
    private MediaCodec codec;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    private MediaCodec.BufferInfo[] outputInfos;
    /**
     * Input buffer indices the codec has handed back and feedInput may fill.
     */
    private Queue<Integer> freeInputIndices;
    /**
     * Output buffer indices holding decoded data, oldest first; outputInfos holds the matching
     * BufferInfo by index.
     */
    private Queue<Integer> readyOutputIndices;
    private List<short[]> samples;
    private AudioRecognitionListener listener;

    double durationSec;
    int selectedTrack;

    private AudioRecognitionUtil(MediaCodec codec,
                                 MediaExtractor extractor) {
        this.samples = new ArrayList<>();


        this.codec = codec;
        this.extractor = extractor;
        // The codec is started here, so its input and output buffer arrays can be fetched right
        // away.
        codec.start();
        inputBuffers = codec.getInputBuffers();
        outputBuffers = codec.getOutputBuffers();
        outputInfos = new MediaCodec.BufferInfo[outputBuffers.length];
        freeInputIndices = new ArrayDeque<>(outputBuffers.length);
        readyOutputIndices = new ArrayDeque<>(inputBuffers.length);
    }


    /**
     * Creates wrapper from a media resource using specified Uri.
     *
     * @param context system context
     * @param uri     uri of media resource of audio track
     * @return a wrapper over first audio track or {@code NULL} if no audio-track
     * found.
     * @throws IOException if cannot read media content
     */
    public static AudioRecognitionUtil create(Context context, Uri uri) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(context, uri, null);
        int numTracks = extractor.getTrackCount();
        // find and select the first audio track present in the file.
        for (int i = 0; i < numTracks; i++) {
            extractor.unselectTrack(i);
        }
        // Tracks are tried in order; the first with an audio MIME type gets a decoder and becomes
        // the only selected track.
        for (int i = 0; i < numTracks; i++) {
            AudioRecognitionUtil decoder = AudioRecognitionUtil.createForTrack(extractor,
                    extractor.getTrackFormat(i));
            if (decoder != null) {
                extractor.selectTrack(i);
                return decoder;
            }
        }
        // no audio track was found
        extractor.release();
        return null;
    }

    private static AudioRecognitionUtil createForTrack(MediaExtractor extractor,
                                                       MediaFormat format) throws IOException {
        MediaCodec codec = null;
        String mime = format.getString(MediaFormat.KEY_MIME);
        // Non-audio tracks return null so create moves on to the next track.
        if (mime.contains("audio/")) {
            codec = MediaCodec.createDecoderByType(mime);
            codec.configure(format, null, null, 0);
        }

        if (codec == null) {
            return null;
        }
        return new AudioRecognitionUtil(codec, extractor);
    }

    public void setListener(AudioRecognitionListener listener) {
        this.listener = listener;
    }

    public interface AudioRecognitionListener {
        void recognitionResult(boolean isNormal, String msg);
    }

    /**
     * 开始识别
     */
    public void startRecognition() {
        // With isHold at 0 no decoding happens and the listener receives true with an empty
        // message.
        if (EmptyAudioConfig.isHold == 0) {
            if (listener != null) {
                listener.recognitionResult(true, "");
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                boolean inputDone = false;
                while (true) {

                    boolean sawInputEOS = (extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == MediaCodec.BUFFER_FLAG_END_OF_STREAM;

                    // The extractor advances only after a sample was queued; when no input buffer
                    // is free, feedInput returns false and the same sample is tried on the next
                    // pass.
                    if ((!inputDone) && feedInput(extractor, extractor.getSampleTime(),
                            extractor.getSampleFlags())) {
                        if (sawInputEOS) {
                            inputDone = true;
                        } else {
                            extractor.advance();
                        }
                    }
                    MediaCodec.BufferInfo outInfo = new MediaCodec.BufferInfo();
                    // This only peeks at the oldest ready buffer; the drainOutput calls below
                    // consume it. With nothing ready, outInfo keeps flags 0 and the loop goes on.
                    fetchOutputInfo(outInfo);
                    // Ends once the codec reports end-of-stream on its output. The codec is
                    // released before the collected samples are checked.
                    if ((outInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        drainOutput(false);
                        //释放所有资源
                        release();
                        //识别
                        boolean b = EmptyAudioUtil.checkAudio(samples);
                        String bu = "耗时：" + (System.currentTimeMillis() - time) + "毫秒";
                        System.out.println(bu);
                        if (listener != null) {
                            listener.recognitionResult(b, bu);
                        }
                        // Listener and samples are dropped after the single report, so this
                        // instance cannot run again.
                        listener = null;
                        samples.clear();
                        samples = null;
                        return;
                    }
                    // Every poll uses a zero timeout, so the loop spins rather than blocks until
                    // the codec delivers end of stream.
                    drainOutput(false);
                }
            }
        }).start();
    }


    /**
     * 填充codec的input buffers。如果有空的input buffer就会填充，填充后返回true
     */
    public boolean feedInput(MediaExtractor source, long presentationTimeUs,
                             int sampleFlags) {
        boolean queued = false;
        // Uses at most one free input buffer per call; with none free nothing is queued and false
        // is returned.
        if (!freeInputIndices.isEmpty()) {
            int index = freeInputIndices.remove();
            ByteBuffer buffer = inputBuffers[index];
            // 复制音频帧到input buffer，返回复制的bytes数量
            int sampleDataSize = source.readSampleData(buffer, 0);
            if (sampleDataSize <= 0) {
                // 已到达流的结尾
                sampleFlags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            }

            // A negative read count, as at end of stream, is clamped to 0 so an empty
            // end-of-stream buffer is queued.
            codec.queueInputBuffer(index, 0, Math.max(sampleDataSize, 0),
                    presentationTimeUs, sampleFlags);
            queued = true;
        }
        return queued;
    }

    /**
     * 填充所提供的'out' MediaCodec.BufferInfo, 当它有可用样本时.
     * 这个方法在无阻塞的情况下运行，并且在没有可用样本时不会填充 'out'。
     */
    public boolean fetchOutputInfo(MediaCodec.BufferInfo out) {
        pollBuffers();
        if (!readyOutputIndices.isEmpty()) {
            int i = readyOutputIndices.peek();
            MediaCodec.BufferInfo buf = outputInfos[i];
            out.set(buf.offset, buf.size, buf.presentationTimeUs, buf.flags);
            return true;
        }
        return false;
    }

    public void release() {
        // The codec is stopped before it is released, and both references are nulled, so any later
        // feed, drain or poll call on this instance fails with a NullPointerException.
        codec.stop();
        codec.release();
        extractor.release();
        extractor = null;
        codec = null;
    }

    public void drainOutput(boolean doRender) {
        pollBuffers();
        if (!readyOutputIndices.isEmpty()) {
            int index = readyOutputIndices.remove();
            ByteBuffer output = outputBuffers[index];
            MediaCodec.BufferInfo info = outputInfos[index];
            // Limits the view to the valid bytes, offset to offset+size, and reads them as
            // native-order 16-bit samples; e.g. 4096 valid bytes become a 2048-entry short array.
            output.limit(info.offset + info.size);
            output.position(info.offset);
            ShortBuffer buffer = output.order(ByteOrder.nativeOrder()).asShortBuffer();
            short[] sh = new short[buffer.remaining()];
            buffer.get(sh);
            samples.add(sh);
            // The data is copied out first because the buffer goes back to the codec here and may
            // be overwritten.
            codec.releaseOutputBuffer(index, doRender);
        }
    }

    private void pollBuffers() {
        for (; ; ) {
            // Collects every input buffer that is free right now; a zero timeout returns
            // INFO_TRY_AGAIN_LATER instead of waiting.
            int index = codec.dequeueInputBuffer(0/*timeoutUs*/);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            }
            freeInputIndices.add(index);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        for (; ; ) {
            int index = codec.dequeueOutputBuffer(info, 0/*timeoutUs*/);
            switch (index) {
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    return;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    // The buffer array was replaced, so queued indices and stored infos refer to
                    // the old array and are discarded.
                    outputBuffers = codec.getOutputBuffers();
                    outputInfos = new MediaCodec.BufferInfo[outputBuffers.length];
                    readyOutputIndices.clear();
                    break;
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    // Subsequent data will conform to new format.
                    break;
                default:
                    if (index < 0) {
                        throw new IllegalStateException("Unknown status from dequeueOutputBuffer");
                    } else {
                        outputInfos[index] = info;
                        // dequeueOutputBuffer fills the object it is given, so each ready buffer
                        // keeps its own BufferInfo and a new one is made for the next call.
                        info = new MediaCodec.BufferInfo();
                        readyOutputIndices.add(index);
                    }
            }
        }
    }


    public static void recognizeFile(String src, AudioRecognitionListener listener) {
        if (EmptyAudioConfig.isHold == 0) {
            if (listener != null) {
                listener.recognitionResult(true, "");
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<short[]> samples = new ArrayList<>();
                long time = System.currentTimeMillis();
                boolean b = false;
                String bu = "";
                FileInputStream ins = null;
                try {
                    ins = new FileInputStream(src);
                    byte[] b1 = new byte[2 * 1024];
                    int n;
                    while ((n = ins.read(b1)) != -1) {
                        // Only the n bytes just read are converted, so a short last read is not
                        // padded with stale bytes; a 5000-byte file gives chunks of 2048, 2048 and
                        // 904 bytes.
                        byte[] b2 = Arrays.copyOf(b1, n);
                        samples.add(AudioUtils.toShortArray(b2));
                    }
                    b = EmptyAudioUtil.checkAudio(samples);
                    bu = "耗时：" + (System.currentTimeMillis() - time) + "毫秒";
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Reports from finally, so an IOException still reaches the listener, with
                    // false and an empty message.
                    if (listener != null) {
                        listener.recognitionResult(b, bu);
                    }
                    if (ins != null) {
                        try {
                            ins.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    samples.clear();
                }
            }
        }).start();

    }

}
