/*
 * Visitor extension with one callback that receives a result string together with a ShellBase.
 */
package app.payment.support;

import shell.ShellBase;

public interface ResultCallback extends Visitor {
    void handleResult(String str, ShellBase shellBase);
}
