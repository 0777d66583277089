/* Stand-in for the Openpay Android SDK (not served here): the token callback. */
package mx.lorneno.android;

import mx.lorneno.android.exceptions.OpenpayServiceException;
import mx.lorneno.android.exceptions.ServiceUnavailableException;

public interface OperationCallBack<T> {
    void onSuccess(OperationResult<T> operationResult);
    void onError(OpenpayServiceException error);
    void onCommunicationError(ServiceUnavailableException error);
}
