/*
 * Bridges the Cardinal initialization result to an InitializeCardinalResponse listener. On failure
 * it forwards a fixed configuration error. On completion it decodes the body of the JWT from the
 * stored token response, reads its ReferenceId with org.json, and passes that value to
 * setSetupCompleted. If decoding or the lookup throws, it calls errorSetup instead.
 */
package netpay.cardinal;

import mx.com.quavito.sdk_3ds.utilitiescardinal.NPCardinal3dsContract;
import api.CardinalAuthApi;

import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtResponse;

import org.json.JSONObject;

import payment.transaction.ValidateResponse;

public final class CardinalInitCallback implements NPCardinal3dsContract.Model.InitCardinalResponse {
    public final TokenJwtResponse tokenResponse;
    public final NPCardinal3dsContract.Model.InitializeCardinalResponse cardinalCallback;

    @Override
    public void errorSetup(ValidateResponse validateResponse) {
        // The ValidateResponse details are dropped, and the listener gets only a fixed message.
        this.cardinalCallback.errorSetup("Error en configuracion de Cardinal");
    }

    @Override
    public void setSetupCompleted() {
        CardinalAuthApi config = CardinalState.config;
        TokenJwtResponse tokenJwtResponse = this.tokenResponse;
        // A missing token response or JWT becomes an empty string, so decoding is still attempted
        // and any exception it raises goes through the catch below.
        String jwt = tokenJwtResponse != null ? tokenJwtResponse.getJwt() : null;
        if (jwt == null) {
            jwt = "";
        }
        NPCardinal3dsContract.Model.InitializeCardinalResponse initializeCardinalResponse = this.cardinalCallback;
        String str = "";
        // A failure while decoding or reading ReferenceId is printed, not rethrown, and reported
        // through errorSetup instead of a completed setup.
        try {
            String decodeJwtBody = JwtDecoder.decodeJwtBody(jwt);
            str = new JSONObject(decodeJwtBody).get("ReferenceId").toString();
        } catch (Exception e) {
            e.printStackTrace();
            initializeCardinalResponse.errorSetup("Error en configuracion de Cardinal");
            return;
        }
        initializeCardinalResponse.setSetupCompleted(str);
    }

    public CardinalInitCallback(TokenJwtResponse tokenJwtResponse, NPCardinal3dsContract.Model.InitializeCardinalResponse initializeCardinalResponse) {
        this.tokenResponse = tokenJwtResponse;
        this.cardinalCallback = initializeCardinalResponse;
    }
}
