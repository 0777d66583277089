/*
 * Callback contract receiving a context, a validation response and a JWT string.
 */
package app.callback;

import android.content.Context;

import payment.transaction.ValidateResponse;

public interface ResultCallback {

    void handleResult(Context ctx, ValidateResponse validateResponse, String jwtJson);

}
