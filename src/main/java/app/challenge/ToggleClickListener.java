/*
 * Expands or collapses the yX section on each click. A visible section is hidden and the end icon
 * of a's label becomes the plus drawable. A section that is not visible is shown with the minus
 * drawable. The icon therefore shows which action the next click will perform.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import mx.com.quavito.sdk_3ds.R;

import app.payment.support.ClickListener;

public final class ToggleClickListener implements ClickListener {
   // Counters whose parity selects the guarded branches.
   public static int guardSeed = 1;
   public static int guardCode = 0;
   public final ChallengeNativeView view;

   public ToggleClickListener(ChallengeNativeView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      guardSeed = (guardCode + 79) % 128;
      // 0 is View.VISIBLE; both INVISIBLE and GONE fall through to the expand branch at the end.
      if (ChallengeNativeView.yX(this.view).getVisibility() == 0) {
         int step = guardSeed + 17;
         guardCode = step % 128;
         if (step % 2 != 0) {
            ChallengeNativeView.yX(this.view).setVisibility(27);
            ChallengeNativeView.a(this.view).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
            return;
         }

         ChallengeNativeView.yX(this.view).setVisibility(8);
         // The arguments are start, top, end and bottom resource ids, so the icon goes at the end
         // and each 0 leaves that side empty.
         ChallengeNativeView.a(this.view).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
         return;
      }

      ChallengeNativeView.yX(this.view).setVisibility(0);
      ChallengeNativeView.a(this.view).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
      guardCode = (guardSeed + 113) % 128;
   }
}
