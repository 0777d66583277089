/*
 * Expands or collapses a section of the native challenge screen on each tap. The visibility of the
 * view returned by ChallengeNativeView.oP picks the branch, and the end drawable of the view
 * returned by gT is switched to match: plus when collapsed, minus when expanded. The static
 * counters step on both paths but never affect which branch runs.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import mx.com.quavito.sdk_3ds.R;

import app.payment.support.ClickListener;

public final class DetailsToggleListener implements ClickListener {
    // Flow counters stepped on every call
    public static int counter = 0;
    public static int state = 1;
    public final ChallengeNativeView challengeView;

    @Override
    public final void onClick(View view) {
        state = (((counter ^ 71) + ((counter & 71) << 1)) + 0) % 128;
        // Collapse the section if it is shown, otherwise expand it, swapping the plus/minus icon
        if (ChallengeNativeView.oP(this.challengeView).getVisibility() == 0) {
            // Visibility 0 is View.VISIBLE, so a section that is INVISIBLE rather than GONE takes
            // the expand path.
            counter = ((state ^ 35) + ((state & 35) << 1)) % 128;
            ChallengeNativeView.oP(this.challengeView).setVisibility(8);
            // Zeros in the start, top and bottom slots leave those drawables empty, so only the
            // end icon shows.
            ChallengeNativeView.gT(this.challengeView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            counter = (((state ^ 111) + ((state & 111) << 1)) + 0) % 128;
            return;
        }
        ChallengeNativeView.oP(this.challengeView).setVisibility(0);
        ChallengeNativeView.gT(this.challengeView).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
        // Subtracting ~x and then 1 adds x, so this is counter + 93; counter 0 gives state 93.
        state = (((counter ^ 93) - (~((counter & 93) << 1))) - 1) % 128;
    }

    public DetailsToggleListener(ChallengeNativeView challengeNativeView) {
        this.challengeView = challengeNativeView;
    }
}
