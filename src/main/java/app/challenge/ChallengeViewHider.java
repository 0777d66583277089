package app.challenge;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public final class ChallengeViewHider implements Runnable {
    // Flow counters stepped on every call
    public static int counter = 0;
    public static int state = 1;
    public final ChallengeHTMLView view;

    public ChallengeViewHider(ChallengeHTMLView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The xor-plus-shifted-and sum equals counter + 98, so state becomes (counter + 97) % 128;
        // from 0 that is 97.
        state = (((counter ^ 98) + ((98 & counter) << 1)) - 1) % 128;
        // Hide the view and make the window touchable again
        ChallengeHTMLView.aR(this.view).setVisibility(8);
        this.view.getWindow().clearFlags(16);
        // Equals (state + 113) % 128, e.g. 97 gives 82.
        counter = (((state ^ 53) + ((53 & state) << 1)) + 60) % 128;
    }
}
