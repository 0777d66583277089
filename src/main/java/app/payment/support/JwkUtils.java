/*
 * Reads JSON Web Key members from a parsed JSON object: "kty" becomes a KeyType and "x5c" becomes
 * a list.
 */
package app.payment.support;

import java.text.ParseException;
import java.util.LinkedList;

public final class JwkUtils {
	
	
	public static KeyType parseKeyType(final AppContext.Constants json)
		throws ParseException {
		
		// fromString rejects null with IllegalArgumentException, which is rethrown as a
		// ParseException at offset 0.
		try {
			return KeyType.fromString(
				(String) JsonHelper.getValue(json, "kty", String.class));
			
		} catch (IllegalArgumentException e) {
			throw new ParseException(e.getMessage(), 0);
		}
	}

    public static LinkedList parseX5c(final AppContext.Constants json)
        throws ParseException {

        LinkedList l = JsonHelper.toList((AppContext.ObjectList) JsonHelper.getValue(json, "x5c", AppContext.ObjectList.class));
        // An empty list is turned into null, so callers never receive an empty list.
        return l !=null && l.isEmpty() ? null : l;
    }


}
