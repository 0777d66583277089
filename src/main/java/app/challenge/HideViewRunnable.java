/*
 * Reverses the busy state that ViewStateRunnable sets up. It re-enables the b control when that
 * control exists and Io holds, adjusts mR focusability when Zm returns "01", hides the d_3
 * overlay, lets the window take touches again and re-enables Xd. It changes widgets and window
 * flags, which Android permits only on the UI thread.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public final class HideViewRunnable implements Runnable {
   public final ChallengeNativeView view;
   // Counters whose parity selects the guarded branches.
   public static int guardCode = 0;
   public static int guardSeed = 1;

   public HideViewRunnable(ChallengeNativeView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      int step = guardCode + 113;
      guardSeed = step % 128;
      if (step % 2 == 0) {
         ChallengeNativeView.b(this.view);
         throw null;
      }

      // The null check runs first, so Io is consulted only when the b control exists.
      if (ChallengeNativeView.b(this.view) != null && ChallengeNativeView.Io(this.view)) {
         guardSeed = (guardCode + 57) % 128;
         ChallengeNativeView.b(this.view).setEnabled(true);
         guardSeed = (guardCode + 69) % 128;
      }

      // For any Zm value other than "01", the mR widget keeps its current focusability.
      if (ChallengeNativeView.Zm(this.view).equals("01")) {
         int focusStep = guardSeed + 87;
         guardCode = focusStep % 128;
         if (focusStep % 2 != 0) {
            ChallengeNativeView.mR(this.view).setFocusable(false);
         } else {
            ChallengeNativeView.mR(this.view).setFocusable(true);
         }
      }

      int accessCounter = ChallengeNativeView.s;
      ChallengeNativeView.r = (accessCounter + 93) % 128;
      View overlay = this.view.d_3;
      ChallengeNativeView.r = (accessCounter + 25) % 128;
      // 8 is View.GONE, so the overlay stops taking layout space as well as being hidden.
      overlay.setVisibility(8);
      // 16 is FLAG_NOT_TOUCHABLE; clearing it lets the window receive touch events again.
      this.view.getWindow().clearFlags(16);
      ChallengeNativeView.Xd(this.view).setEnabled(true);
      guardSeed = (guardCode + 35) % 128;
   }
}
