/*
 * Forwards a check-box change to ChallengeNativeView.aR together with the view's field g, but only
 * when the button becomes checked. Unchecking makes no call.
 */
package app.challenge;

import android.widget.CompoundButton;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   // Counters whose parity selects the guarded branches.
   public static int guardCode = 0;
   public final ChallengeNativeView view;
   public static int guardSeed = 1;

   public CheckedChangeListener(ChallengeNativeView view) {
      this.view = view;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      int step = guardCode + 87;
      guardSeed = step % 128;
      if (step % 2 == 0) {
         int trap = 86 / 0;
      }

      if (isChecked) {
         int accessStep = ChallengeNativeView.s + 51;
         ChallengeNativeView.r = accessStep % 128;
         if (accessStep % 2 != 0) {
            throw null;
         }

         // isChecked is always true at this point, so every call this listener makes passes true
         // to aR.
         ChallengeNativeView.aR(this.view, this.view.g, isChecked);
         guardCode = (guardSeed + 57) % 128;
      }

      int finalStep = guardSeed + 95;
      guardCode = finalStep % 128;
      if (finalStep % 2 != 0) {
         throw null;
      }
   }
}
