/*
 * Wraps a Function1 as a Callback2, but no code here ever invokes it.
 */
package cardinal;

import kotlin.jvm.functions.Function1;

import netpay.cardinal.Callback2;

public final class FunctionCallback implements Callback2 {
    public final Function1 callback;

    public FunctionCallback(Function1 function1) {
        this.callback = function1;
    }
}
