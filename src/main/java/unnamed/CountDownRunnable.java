/*
 * Runnable that holds a MarqueeCountDownTimer and, when run, hands it to one of two static timer
 * routines picked by kind.
 */
package unnamed;

import com.hihonor.gamecenter.bu_base.view.MarqueeCountDownTimer;

public final class CountDownRunnable implements Runnable {
    public final int kind;
    public final MarqueeCountDownTimer timer;

    public CountDownRunnable(MarqueeCountDownTimer marqueeCountDownTimer, int kind) {
        this.kind = kind;
        this.timer = marqueeCountDownTimer;
    }

    @Override
    public final void run() {
        // Kind 0 runs the preparation routine. Any other value, including 1 or a negative number,
        // runs the reset routine.
        switch (this.kind) {
            case 0:
                MarqueeCountDownTimer.runPreparation(this.timer);
                break;
            default:
                MarqueeCountDownTimer.runReset(this.timer);
                break;
        }
    }
}
