/*
 * Adapts the setup response interface to a single Function1, turning each outcome into an
 * Sdk3dsResult: a non-null token becomes Success, while an error or a null token becomes Error
 * with the same message.
 */
package cardinal;

import mx.com.quavito.sdk_3ds.utilitiescardinal.NPCardinal3dsContract;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import mx.com.quavito.sdk_3ds.domain.model.Sdk3dsResult;

public final class CardinalSetupCallback implements NPCardinal3dsContract.Model.InitializeCardinalResponse {
    public final Function1 callback;

    public CardinalSetupCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void errorSetup(String str) {
        // A null message is replaced with an empty string before logging.
        Log.e("Error: ", str == null ? "" : str);
        this.callback.invoke(new Sdk3dsResult.Error<>("Ocurrió un error al obtener cardinal token"));
    }

    @Override
    public void setSetupCompleted(String str) {
        if (str != null) {
            this.callback.invoke(new Sdk3dsResult.Success<>(str));
        } else {
            this.callback.invoke(new Sdk3dsResult.Error<>("Ocurrió un error al obtener cardinal token"));
        }
    }
}
