/*
 * Raises the soft keyboard when a view gains focus. This happens only when the mR widget of the
 * held ChallengeNativeView is both enabled and focusable, and it is done by posting a
 * ShowKeyboardRunnable that refers back to this listener. Losing focus, or a disabled or
 * unfocusable widget, leaves the keyboard untouched, since nothing here hides it.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import app.payment.support.FocusChangeListener;

public final class ChallengeFocusListener implements FocusChangeListener {
   // Counters whose parity selects the guarded branches.
   public static int guardCode = 0;
   public static int guardSeed = 1;
   public final ChallengeNativeView view;

   public ChallengeFocusListener(ChallengeNativeView view) {
      this.view = view;
   }

   @Override
   public final void onFocusChange(View target, boolean hasFocus) {
      int code = guardCode;
      guardSeed = (code + 67) % 128;
      if (hasFocus) {
         guardSeed = (code + 79) % 128;
         if (ChallengeNativeView.mR(this.view).isEnabled()) {
            int step = guardSeed + 65;
            guardCode = step % 128;
            boolean focusable = ChallengeNativeView.mR(this.view).isFocusable();
            if (step % 2 != 0) {
               int trap = 85 / 0;
            }

            if (focusable) {
               // Posting puts the keyboard request on the widget's UI message queue, so it runs
               // after this focus callback returns rather than inside it.
               ChallengeNativeView.mR(this.view).post(new ShowKeyboardRunnable(this));
               guardSeed = (guardCode + 119) % 128;
            }
         }
      }

      guardSeed = (guardCode + 23) % 128;
   }
}
