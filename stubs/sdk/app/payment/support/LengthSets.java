/* Stand-in for the Cardinal Mobile SDK's internal JOSE kit (not served here): the content encryption methods, all
   of them and by the byte length of the key each takes. */
package app.payment.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class LengthSets {
    private LengthSets() {
    }

    public static final Set SUPPORTED;
    public static final Map<Integer, Set> BY_LENGTH;

    static {
        Map<Integer, Set> byLength = new HashMap<>();
        Set all = new LinkedHashSet();
        String[][] methods = {{"16", "A128GCM"}, {"24", "A192GCM"}, {"32", "A256GCM"}, {"32", "A128CBC-HS256"},
                {"48", "A192CBC-HS384"}, {"64", "A256CBC-HS512"}};
        for (String[] method : methods) {
            AlgorithmIdentifier id = new AlgorithmIdentifier(method[1]);
            byLength.computeIfAbsent(Integer.valueOf(method[0]), k -> new LinkedHashSet()).add(id);
            all.add(id);
        }
        for (Map.Entry<Integer, Set> entry : byLength.entrySet()) {
            entry.setValue(Collections.unmodifiableSet(entry.getValue()));
        }
        SUPPORTED = Collections.unmodifiableSet(all);
        BY_LENGTH = Collections.unmodifiableMap(byLength);
    }
}
