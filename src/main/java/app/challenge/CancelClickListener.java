/*
 * Handles a tap on the cancel control of the HTML challenge screen. It logs the event through the
 * analytics logger and then calls mL on the held ChallengeHTMLView. Around that call it steps its
 * own static counters and sets the view's static Zm from oP, which WebViewStopper also writes.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

import app.payment.support.AnalyticsLogger;
import app.payment.support.ClickListener;

public final class CancelClickListener implements ClickListener {
    // Flow counters stepped on every call; some values end in a throw
    public static int counter = 0;
    public static int state = 1;
    public final ChallengeHTMLView challengeView;

    @Override
    public final void onClick(View view) {
        // The bitwise form equals counter + 115, so with counter 0, state becomes 115.
        state = ((counter ^ 115) + ((counter & 115) << 1)) % 128;
        AnalyticsLogger.getInstance().log("HTML Challenge Screen", "Cancel pressed", (String) null);
        ChallengeHTMLView htmlView = this.challengeView;
        // oP is only read here, not written back, so Zm gets the same value on each click until
        // something else changes oP.
        int before = ChallengeHTMLView.oP + 7;
        ChallengeHTMLView.Zm = before % 128;
        int parity = before % 2;
        htmlView.mL();
        if (parity != 0) {
            int fault = 98 / 0;
        }
        int after = ChallengeHTMLView.oP + 3;
        ChallengeHTMLView.Zm = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        // exit is state + 28, and ~exit + (exit << 1) equals exit - 1; state 115 gives exit 143,
        // next 142 and counter 14.
        int exit = (state ^ 28) + ((state & 28) << 1);
        int next = ~exit + (exit << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Keeps the view whose mL the click invokes.
     */
    public CancelClickListener(ChallengeHTMLView challengeHTMLView) {
        this.challengeView = challengeHTMLView;
    }
}
