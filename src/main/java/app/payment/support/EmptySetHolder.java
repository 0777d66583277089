/*
 * Exposes Collections.EMPTY_SET, the shared immutable empty set, as an instance field.
 */
package app.payment.support;

import java.util.Collections;
import java.util.Set;

public final class EmptySetHolder {

    public final Set EMPTY = Collections.EMPTY_SET;
}
