/* Stand-in for the Openpay Android SDK (not served here): the result of an operation. */
package mx.lorneno.android;

public class OperationResult<T> {
    private final T result;

    public OperationResult(T result) { this.result = result; }

    public T getResult() { return result; }
}
