/* Stand-in for a Cardinal Mobile SDK internal (not served): what the user entered on a challenge screen. */
package app.payment.support;

public final class ChallengeInput {
    // Flow counters read by the bundled listeners (their parity guards expect an odd guardCode first).
    public static int guardCode = 1;
    public static int guardSeed;

    public char[] resendChallenge;
}
