/*
 * Closes the challenge screen when one of two broadcast actions arrives. "finish_activity" first
 * releases the SessionManager tied to the application context and then finishes.
 * "challenge_timeout_activity" sets a cancelled result and finishes without releasing the session.
 * Any other action only updates the counters.
 */
package app.challenge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import app.payment.support.SessionManager;

public final class FinishReceiver extends BroadcastReceiver {
   public final ChallengeNativeView view;
   // Counters whose parity selects the guarded branches.
   public static int guardSeed = 1;
   public static int guardCode = 0;

   public FinishReceiver(ChallengeNativeView view) {
      this.view = view;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      guardSeed = (guardCode + 53) % 128;
      String action = intent.getAction();
      if (action.equals("finish_activity")) {
         guardSeed = (guardCode + 107) % 128;
         // The release happens only on this path; the timeout path below leaves the session as it
         // is.
         SessionManager.getInstance(this.view.getApplicationContext()).release();
         this.view.finish();
         guardCode = (guardSeed + 39) % 128;
      }

      if (action.equals("challenge_timeout_activity")) {
         guardCode = (guardSeed + 35) % 128;
         // 0 is Activity.RESULT_CANCELED, so the launching screen receives the timeout as a
         // cancellation.
         this.view.setResult(0);
         this.view.finish();
         guardCode = (guardSeed + 11) % 128;
      }

      int step = guardCode + 121;
      guardSeed = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
   }
}
