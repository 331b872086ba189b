/*
 * A Runnable that calls one of five static LettersView invalidate helpers on a captured view, with
 * the helper chosen by the index given at construction.
 */
package unnamed;

import com.hihonor.gamecenter.base_ui.view.LettersView;

public final class LettersViewRunnable implements Runnable {
    public final LettersView descriptor;
    public final int value;

    public LettersViewRunnable(LettersView lettersView, int value) {
        this.value = value;
        this.descriptor = lettersView;
    }

    @Override
    public final void run() {
        int i = this.value;
        LettersView lettersView = this.descriptor;
        // Index 0 runs the unselected-text-color helper, 1 the selected-letter helper, 2 the
        // letters helper and 3 the text-size helper. Every other value, including 4, runs the
        // selected-text-color helper.
        switch (i) {
            case 0:
                LettersView.invalidateAfterUnSelectTextColor(lettersView);
                return;
            case 1:
                LettersView.invalidateAfterSelectedLetter(lettersView);
                return;
            case 2:
                LettersView.invalidateAfterLetters(lettersView);
                return;
            case 3:
                LettersView.invalidateAfterTextSize(lettersView);
                return;
            default:
                LettersView.invalidateAfterSelectedTextColor(lettersView);
                return;
        }
    }
}
