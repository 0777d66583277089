/*
 * Closes the HTML challenge screen when a broadcast names one of two actions. "finish_activity"
 * ends the SessionManager session for the view's application context and then finishes the view.
 * "challenge_timeout_activity" sets result 0 (Activity.RESULT_CANCELED) and finishes without
 * ending the session. Any other action leaves the view open, though the static counters still
 * step.
 */
package app.challenge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

import app.payment.support.SessionManager;

public final class FinishActivityReceiver extends BroadcastReceiver {
    // Flow counters stepped on every call; some values end in a throw
    public static int state = 1;
    public static int counter = 0;
    public final ChallengeHTMLView view;

    @Override
    public final void onReceive(Context context, Intent intent) {
        int entry = counter + 25;
        state = entry % 128;
        if (entry % 2 == 0) {
            intent.getAction().equals("finish_activity");
            throw null;
        }
        String action = intent.getAction();
        if (action.equals("finish_activity")) {
            // The session ends before finish is called, so it is already closed when the activity
            // starts its teardown.
            SessionManager.getInstance(this.view.getApplicationContext()).endSession();
            this.view.finish();
            state = ((counter ^ 85) + ((counter & 85) << 1)) % 128;
        }
        // The two checks are separate ifs, but one action string can equal only one of them, so at
        // most one branch runs.
        if (action.equals("challenge_timeout_activity")) {
            state = ((counter ^ 55) + ((counter & 55) << 1)) % 128;
            // The activity that started this screen receives RESULT_CANCELED.
            this.view.setResult(0);
            this.view.finish();
            counter = ((state ^ 75) + ((state & 75) << 1)) % 128;
        }
        int exit = ((state & 64) + (state | 64)) - 1;
        counter = exit % 128;
        if (exit % 2 != 0) {
            int fault = 74 / 0;
        }
    }

    public FinishActivityReceiver(ChallengeHTMLView challengeHTMLView) {
        this.view = challengeHTMLView;
    }
}
