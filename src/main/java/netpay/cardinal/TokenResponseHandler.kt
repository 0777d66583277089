/*
 * Handles the JWT token response by wiring Cardinal's init callbacks and starting the shared
 * session with the returned JWT. setToken wraps the response and the setup handler in
 * CardinalInitCallback, wraps that in ValidationErrorHandler and installs it as the session's
 * initService. It then initializes the session only if the current state may move to InitStarted.
 * A blocked transition is logged and reported as CardinalException 10201 instead.
 */
package netpay.cardinal

import android.util.Log
import app.payment.support.CardinalSession
import app.payment.support.CardinalStateEnum
import app.payment.support.StateUtil
import cardinal.CardinalSetupCallback
import cardinalsdk.CardinalManager
import errors.CardinalException
import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtResponse
import mx.com.quavito.sdk_3ds.utilitiescardinal.NPCardinal3dsContract.Model.InitializeCardinalResponse
import mx.com.quavito.sdk_3ds.utilitiescardinal.NPCardinal3dsContract.Model.ModelResponse

class TokenResponseHandler(
    initializeHandler: CardinalSetupCallback
) : ModelResponse {
    /**
     * The setup handler passed in, kept under its InitCardinalResponse type for
     * CardinalInitCallback.
     */
    val initializeResponse: InitializeCardinalResponse = initializeHandler

    override fun setToken(response: TokenJwtResponse?) {
        response?.let {
            Log.d("NPCardinalUtilities", "callTokenJwtRequest: ${it.jwt}")
        }
        val config = CardinalState.config
        // A null response yields a null serverJwt, which is still passed to initialize if the
        // state check passes.
        val serverJwt = response?.jwt
        val callback = CardinalInitCallback(response, initializeResponse)
        CardinalState.instance = CardinalManager.getInstance()
        val initService = ValidationErrorHandler(callback)

        // Session init: counter bookkeeping, then a state check before starting
        val session = CardinalManager.session
        val counter = CardinalSession.flowCounter
        val shared = counter and 0x4d
        val left = ((counter xor 0x4d) or shared) shl 1
        val right = -((counter or 0x4d) and shared.inv())
        val next = ((left or right) shl 1) - (right xor left)
        CardinalSession.stepCounter = next % 128
        val parity = next % 2
        CardinalSession.logger.log("CardinalInit", "Init started")
        // Installed before the state check, so it stays set even when initialization is refused.
        session.initService = initService
        val currentState = CardinalSession.currentState
        val initStarted = CardinalStateEnum.InitStarted
        if (StateUtil.canTransition(currentState, initStarted)) {
            val base = CardinalSession.flowCounter
            val step = ((base and 0x49.inv()) or (base.inv() and 0x49)) + ((base and 0x49) shl 1)
            CardinalSession.stepCounter = step % 128
            val stepParity = step % 2
            session.initialize(serverJwt)
            if (stepParity != 0) {
                throw NullPointerException()
            }
            return
        }
        // The log message names the current state and the refused target state, and the session is
        // then notified with the same error code.
        CardinalSession.logger.logError(
            CardinalException(
                10201,
                StringBuilder("Error: Current State, Next state  :").append(CardinalSession.currentState)
                    .append(", ").append(initStarted).toString()
            ), null
        )
        session.notifyError(CardinalException(10201))
        val bumped = CardinalSession.stepCounter + 6
        val mixed = bumped.inv() + (bumped shl 1)
        CardinalSession.flowCounter = mixed % 128
        if (mixed % 2 == 0) {
            57 / 0
        }
    }

    /**
     * Token request errors are only logged, and nothing reaches initializeResponse.
     */
    override fun error(error: String?) {
        Log.e("NPCardinalUtilities", "error : $error")
    }
}
