/*
 * A click listener whose onClick ignores the clicked view entirely.
 */
package app.challenge;

import android.view.View;

import app.payment.support.ClickListener;

public final class NoOpClickListener implements ClickListener {
   @Override
   public final void onClick(View clicked) {
   }
}
