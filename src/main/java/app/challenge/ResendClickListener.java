/*
 * Handles a press on the resend control. It logs an analytics event, then builds a fresh
 * ChallengeInput whose resendChallenge holds the characters of "Y". That input is wrapped with
 * ChallengeNativeView.c into a ChallengeRequest and passed to aR, and finally gT is called with
 * the view's field e. Each click builds a new input, so nothing from earlier presses carries over.
 */
package app.challenge;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import app.payment.support.AnalyticsLogger;
import app.payment.support.ChallengeInput;
import app.payment.support.ChallengeRequest;
import app.payment.support.ClickListener;
import app.payment.support.Dispatcher;

public final class ResendClickListener implements ClickListener {
   public final ChallengeNativeView view;

   @Override
   public final void onClick(View clicked) {
      // The event is logged before the request is built, so it is recorded even if a later step
      // throws.
      AnalyticsLogger.getInstance().logEvent("Native Challenge Screen", "Resend challenge pressed", (String) null);
      ChallengeInput input = new ChallengeInput();
      char[] resendFlag = Dispatcher.toChars("Y");
      int step = ChallengeInput.guardCode + 55;
      int seed = step % 128;
      ChallengeInput.guardSeed = seed;
      // Only resendChallenge is set; the input's other fields keep whatever the ChallengeInput
      // constructor gives them.
      input.resendChallenge = resendFlag;
      if (step % 2 != 0) {
         int trap = 83 / 0;
      }

      ChallengeInput.guardCode = (seed + 95) % 128;
      ChallengeNativeView.aR(this.view, new ChallengeRequest(ChallengeNativeView.c(this.view), input));
      int accessStep = ChallengeNativeView.s + 31;
      ChallengeNativeView.r = accessStep % 128;
      if (accessStep % 2 != 0) {
         throw null;
      }

      ChallengeNativeView.gT(this.view, this.view.e);
   }

   public ResendClickListener(ChallengeNativeView view) {
      this.view = view;
   }
}
