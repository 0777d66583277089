/* Stand-in for a Cardinal Mobile SDK internal (not served): the SDK's focus listener type. */
package app.payment.support;

import android.view.View;

public interface FocusChangeListener extends View.OnFocusChangeListener {
}
