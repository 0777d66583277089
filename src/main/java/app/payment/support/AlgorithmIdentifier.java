/*
 * Wraps a non-null algorithm name as a serializable value. Its equality, hash and text form all
 * come from that name, and it renders as a quoted JSON string through the shared escaper.
 */
package app.payment.support;

import java.io.Serializable;

public class AlgorithmIdentifier implements AppContext.AlgorithmBase, Serializable {
    public static final AlgorithmIdentifier NONE = new AlgorithmIdentifier("none");
    public final String name;

    /**
     * A null name is rejected with IllegalArgumentException, so name is never null and equals and
     * hashCode can read it without a check.
     */
    public AlgorithmIdentifier(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw new IllegalArgumentException("The algorithm name must not be null");
    }

    /**
     * Unlike the constructor, this maps a null name to null instead of throwing.
     */
    public static AlgorithmIdentifier of(String str) {
        if (str == null) {
            return null;
        }
        return new AlgorithmIdentifier(str);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the name with the other object's toString, which is final here and returns its
        // name; two instances built from "none" are equal.
        return obj != null && (obj instanceof AlgorithmIdentifier) && this.name.equals(obj.toString());
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return this.name;
    }

    @Override
    public final String toJson() {
        StringBuilder builder = new StringBuilder("\"");
        String str = this.name;
        int quoteFlag = AppContext.Constants.QUOTE_FLAG;
        // The escaped name goes between the opening quote and the closing quote appended next.
        builder.append(AppContext.StringEscaper.escape(str));
        builder.append('\"');
        return builder.toString();
    }
}
