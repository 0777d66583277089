/*
 * Puts the native challenge screen into a busy state. It sets the b control's enabled state when b
 * exists and Io holds, and makes the mR widget unfocusable when Zm returns "01". It then disables
 * Xd, shows the d_3 overlay and marks the window not touchable. HideViewRunnable reverses these
 * steps, re-enabling b and Xd, hiding the overlay and clearing the flag.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public final class ViewStateRunnable implements Runnable {
   public final ChallengeNativeView view;
   // Counters whose parity selects the guarded branches.
   public static int guardSeed = 1;
   public static int guardCode = 0;

   @Override
   public final void run() {
      guardCode = (guardSeed + 49) % 128;
      // b is checked for null before Io is consulted, so a screen without that control skips this
      // step.
      if (ChallengeNativeView.b(this.view) != null) {
         guardCode = (guardSeed + 97) % 128;
         if (ChallengeNativeView.Io(this.view)) {
            int step = guardCode + 119;
            guardSeed = step % 128;
            if (step % 2 == 0) {
               ChallengeNativeView.b(this.view).setEnabled(true);
            } else {
               ChallengeNativeView.b(this.view).setEnabled(false);
            }

            guardCode = (guardSeed + 117) % 128;
         }
      }

      if (ChallengeNativeView.Zm(this.view).equals("01")) {
         guardSeed = (guardCode + 83) % 128;
         ChallengeNativeView.mR(this.view).setFocusable(false);
         guardCode = (guardSeed + 5) % 128;
      }

      ChallengeNativeView.Xd(this.view).setEnabled(false);
      int accessCounter = ChallengeNativeView.s;
      ChallengeNativeView.r = (accessCounter + 93) % 128;
      View overlay = this.view.d_3;
      ChallengeNativeView.r = (accessCounter + 25) % 128;
      // 0 is View.VISIBLE; the overlay appears before touches are blocked at the window level.
      overlay.setVisibility(0);
      // 16 is FLAG_NOT_TOUCHABLE with a matching mask, so only that bit is set, and the window
      // ignores touches until HideViewRunnable clears it.
      this.view.getWindow().setFlags(16, 16);
      int step = guardSeed + 29;
      guardCode = step % 128;
      if (step % 2 != 0) {
         int trap = 97 / 0;
      }
   }

   public ViewStateRunnable(ChallengeNativeView view) {
      this.view = view;
   }
}
