/*
 * Joins a set's elements, in its iteration order, with commas and a final "or".
 */
package app.format;

import java.util.Set;

/**
 * Joins the elements of a set as "a, b or c".
 */
public final class SetFormatter {

    private SetFormatter() {
    }

    public static String joinWithOr(Set keys) {
        final StringBuilder inlineMaps = new StringBuilder();
        Object[] objects = keys.toArray();
        for (int i = 0; i < objects.length; i++) {
            if (i != 0) {
                // For three elements the second gets ", " and the last " or ", giving "a, b or c".
                // Two elements give "a or b", one gives "a", and an empty set gives "".
                if (i < objects.length - 1) {
                    inlineMaps.append(", ");
                } else if (i == objects.length - 1) {
                    inlineMaps.append(" or ");
                }
            }
            inlineMaps.append(objects[i].toString());
        }
        return inlineMaps.toString();
    }

}
