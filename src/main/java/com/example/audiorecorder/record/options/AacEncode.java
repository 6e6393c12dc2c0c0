package com.example.audiorecorder.record.options;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes 16 kHz mono 16-bit PCM to AAC-LC with MediaCodec, each output packet behind a 7-byte
 * ADTS header so the packets written one after another make a playable .aac file. The first
 * packet out is the codec config (2 bytes, 9 with its header), which the caller leaves out.
 */
public class AacEncode {

    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 16000;
    /** ADTS sampling frequency index of 16000 Hz. */
    private static final int FREQ_INDEX = 8;
    private static final int CHANNELS = 1;
    private static final long TIMEOUT_US = 10000;

    private final MediaCodec mediaCodec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private long presentationUs;

    public AacEncode() throws IOException {
        mediaCodec = MediaCodec.createEncoderByType(MIME);
        MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, CHANNELS);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 32000);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mediaCodec.start();
    }

    /**
     * Feeds one PCM frame and returns the ADTS packets that are ready (possibly none).
     */
    public byte[] dstAudioFormatFromPCM(byte[] pcm) {
        int inIndex = mediaCodec.dequeueInputBuffer(TIMEOUT_US);
        if (inIndex >= 0) {
            ByteBuffer in = mediaCodec.getInputBuffer(inIndex);
            in.clear();
            in.put(pcm);
            mediaCodec.queueInputBuffer(inIndex, 0, pcm.length, presentationUs, 0);
            // 2 bytes a sample at 16 kHz.
            presentationUs += pcm.length * 1000000L / (SAMPLE_RATE * 2);
        }
        out.reset();
        int outIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
        while (outIndex >= 0) {
            int size = bufferInfo.size;
            byte[] packet = new byte[size + 7];
            addAdtsHeader(packet, packet.length);
            ByteBuffer buffer = mediaCodec.getOutputBuffer(outIndex);
            buffer.position(bufferInfo.offset);
            buffer.limit(bufferInfo.offset + size);
            buffer.get(packet, 7, size);
            out.write(packet, 0, packet.length);
            mediaCodec.releaseOutputBuffer(outIndex, false);
            outIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 0);
        }
        return out.toByteArray();
    }

    public void close() {
        try {
            mediaCodec.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mediaCodec.release();
    }

    private static void addAdtsHeader(byte[] packet, int packetLen) {
        int profile = 2; // AAC LC
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((profile - 1) << 6) + (FREQ_INDEX << 2) + (CHANNELS >> 2));
        packet[3] = (byte) (((CHANNELS & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
}
