/*
 * Makes the aR view of a ChallengeHTMLView visible and blocks touches on its window, so that view
 * is shown while input is ignored.
 */
package app.challenge;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

public final class ShowViewRunnable implements Runnable {
   // Counters whose parity selects the guarded branches.
   public static int guardSeed = 1;
   public final ChallengeHTMLView view;
   public static int guardCode = 0;

   public ShowViewRunnable(ChallengeHTMLView view) {
      this.view = view;
   }

   @Override
   public final void run() {
      guardCode = (guardSeed + 11) % 128;
      ChallengeHTMLView.aR(this.view).setVisibility(0);
      // With value and mask both set to 16 (FLAG_NOT_TOUCHABLE), only that bit is set and the
      // other window flags are left unchanged.
      this.view.getWindow().setFlags(16, 16);
      int step = guardCode + 3;
      guardSeed = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
   }
}
