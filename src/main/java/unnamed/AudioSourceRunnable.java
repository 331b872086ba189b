package unnamed;

import androidx.camera.video.internal.AudioSource;

public final class AudioSourceRunnable implements Runnable {
    public final int selector;
    public final AudioSource audioSource;

    public AudioSourceRunnable(AudioSource audioSource, int selector) {
        this.selector = selector;
        this.audioSource = audioSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int selector = this.selector;
        AudioSource audioSource = this.audioSource;
        switch (selector) {
            case 0:
                AudioSource.e(audioSource);
                return;
            case 1:
                AudioSource.c(audioSource);
                return;
            // Any selector other than 0 or 1 lands here.
            default:
                AudioSource.a(audioSource);
                return;
        }
    }
}
