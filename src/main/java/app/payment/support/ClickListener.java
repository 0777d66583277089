/*
 * Public alias of View.OnClickListener that declares no extra methods.
 */
package app.payment.support;

import android.view.View;

public interface ClickListener extends View.OnClickListener {
}
