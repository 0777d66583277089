/*
 * Shows the soft keyboard for the mR widget of the ChallengeNativeView that the owning
 * ChallengeFocusListener holds. It gets the input method service from the Context obtained through
 * Pq. If that service is available, it asks the service to show input for the widget.
 */
package app.challenge;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public final class ShowKeyboardRunnable implements Runnable {
   public final ChallengeFocusListener focusListener;
   // Counters whose parity selects the guarded branches.
   public static int guardSeed = 1;
   public static int guardCode = 0;

   @Override
   public final void run() {
      int step = guardSeed + 53;
      guardCode = step % 128;
      InputMethodManager inputManager = (InputMethodManager) ((Context) ChallengeNativeView.Pq(this.focusListener.view).get())
            .getSystemService("input_method");
      if (step % 2 != 0) {
         int trap = 27 / 0;
      }

      // A null manager means the service could not be obtained, and the keyboard is then simply
      // not shown.
      if (inputManager != null) {
         guardSeed = (guardCode + 29) % 128;
         // Flag 1 is SHOW_IMPLICIT, which marks this as a request the system may decline rather
         // than a forced show.
         inputManager.showSoftInput(ChallengeNativeView.mR(this.focusListener.view), 1);
         guardCode = (guardSeed + 95) % 128;
      }

      guardSeed = (guardCode + 1) % 128;
   }

   public ShowKeyboardRunnable(ChallengeFocusListener focusListener) {
      this.focusListener = focusListener;
   }
}
