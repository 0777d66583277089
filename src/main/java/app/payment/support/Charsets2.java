/*
 * Holds one shared UTF-8 Charset, looked up once at class load.
 */
package app.payment.support;

import java.nio.charset.Charset;

public abstract class Charsets2 {

    public static final Charset UTF8 = Charset.forName("UTF-8");
}
