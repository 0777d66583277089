/*
 * Starts a native challenge when run: it passes the held StepRunner to the view's gT and then
 * calls the view's mL, in that order. Between the two calls it sets the ChallengeNativeView
 * statics r and s from s, and afterwards it steps its own counters. The view and runner are fixed
 * at construction, so every run acts on the same pair.
 */
package app.challenge;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import app.payment.support.StepRunner;

public final class NativeChallengeStarter implements Runnable {
    // Flow counters stepped on every call; some values end in a throw
    public static int state = 1;
    public static int counter = 0;
    public final ChallengeNativeView view;
    public final StepRunner stepRunner;

    @Override
    public final void run() {
        counter = ((state ^ 93) + ((state & 93) << 1)) % 128;
        ChallengeNativeView challengeNativeView = this.view;
        StepRunner stepRunner = this.stepRunner;
        ChallengeNativeView challengeNativeView2 = challengeNativeView;
        // r becomes s + 111 mod 128; with s at 0 that gives 111.
        int i = (ChallengeNativeView.s + 111) % 128;
        ChallengeNativeView.r = i;
        int i2 = i % 2;
        // gT is always given the runner before mL is called.
        challengeNativeView2.gT(stepRunner);
        // This reduces to s + 35: (s & 35) | (s ^ 35) is s | 35, subtracting ~(s & 35) and then 1
        // adds s & 35, and s | 35 plus s & 35 equals s + 35.
        ChallengeNativeView.r = (((((ChallengeNativeView.s & 35) | (ChallengeNativeView.s ^ 35)) - ~(ChallengeNativeView.s & 35)) - 1) + 0) % 128;
        ChallengeNativeView challengeNativeView3 = this.view;
        int next = (ChallengeNativeView.r ^ 77) + ((ChallengeNativeView.r & 77) << 1);
        ChallengeNativeView.s = next % 128;
        ChallengeNativeView challengeNativeView4 = challengeNativeView3;
        if (next % 2 == 0) {
            challengeNativeView4.mL();
            throw null;
        }
        challengeNativeView4.mL();
        // ((counter | 1) << 1) - (counter ^ 1) equals counter + 1, so counter 0 gives state 1.
        int after = ((counter | 1) << 1) - (counter ^ 1);
        state = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public NativeChallengeStarter(ChallengeNativeView challengeNativeView, StepRunner stepRunner) {
        this.view = challengeNativeView;
        this.stepRunner = stepRunner;
    }
}
