/*
 * Groups callback interfaces, each pairing a success and an error method, for 3DS setup and JWT
 * token results.
 */
package mx.com.quavito.sdk_3ds.utilitiescardinal

import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtResponse
import payment.transaction.ValidateResponse

class NPCardinal3dsContract {
    interface Model {
        interface InitCardinalResponse {
            fun setSetupCompleted()
            fun errorSetup(validateResponse: ValidateResponse)
        }

        /**
         * Success passes the referenced id; failure passes a plain message instead of a
         * ValidateResponse.
         */
        interface InitializeCardinalResponse {
            fun setSetupCompleted(jwtReferencedId: String)
            fun errorSetup(message: String)
        }

        interface ModelResponse {
            fun setToken(tokenJwtResponse: TokenJwtResponse?)
            fun error(error: String?)
        }
    }
}
