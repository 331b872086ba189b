/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.player.honorTts;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays 16-bit mono PCM written to it on an AudioTrack. Writing {@link #ENG_FLAG} marks the end:
 * once everything before it has played, the callback is told.
 */
public class HonorTtsPlayer {
    public static final byte[] ENG_FLAG = new byte[0];

    public interface CallBack {
        void onEnd();
    }

    private final CallBack callBack;
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean speaking;
    private volatile Thread worker;

    public HonorTtsPlayer(CallBack callBack) {
        this.callBack = callBack;
    }

    public void play(Bundle extra) {
        int sampleRate = extra.getInt("sample_rate", 24000);
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(sampleRate)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build())
                .setBufferSizeInBytes(Math.max(bufferSize, 4096))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        speaking = true;
        Thread thread = new Thread(() -> run(track), "HonorTtsPlayer");
        worker = thread;
        thread.start();
    }

    private void run(AudioTrack track) {
        boolean ended = false;
        try {
            track.play();
            while (true) {
                byte[] data = queue.take();
                if (data == ENG_FLAG) {
                    ended = true;
                    break;
                }
                track.write(data, 0, data.length);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            speaking = false;
            track.stop();
            track.release();
        }
        if (ended) {
            callBack.onEnd();
        }
    }

    public void write(byte[] data) {
        if (data != null) {
            queue.offer(data);
        }
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void release() {
        Thread thread = worker;
        worker = null;
        queue.clear();
        if (thread != null) {
            thread.interrupt();
        }
    }
}
