/*
 * Package-private alias of CompoundButton.OnCheckedChangeListener that adds no methods.
 */
package app.payment.support;

import android.widget.CompoundButton;

interface CheckedChangeListener extends CompoundButton.OnCheckedChangeListener {
}
