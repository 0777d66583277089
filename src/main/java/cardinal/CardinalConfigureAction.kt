/*
 * Configures the Cardinal 3-D Secure SDK and then asks the payment gateway for a JWT. A
 * TransactionConfig is built from the service's staging flag; if StateUtil allows moving
 * CallerFilter.currentState to Configured, the context is checked, the config is stored on
 * CardinalManager.instance, the Centinel URL and caller flag are set on CallerFilter, and
 * LassoManager is started. If the transition is refused, error 10101 is reported and configuration
 * is skipped. Either way the gateway client is then created, stored in CardinalState.config, and
 * an authenticate call is enqueued whose response goes to AuthCallback.
 */
package cardinal

import android.util.Log
import api.RetrofitFactory
import com.google.gson.Gson
import core.CardinalManager
import errors.CardinalException
import exceptions.InputException
import netpay.cardinal.AuthCallback
import netpay.cardinal.CardinalState
import netpay.cardinal.TokenResponseHandler
import java.lang.ref.WeakReference
import mx.com.quavito.sdk_3ds.domain.model.jwtoken.TokenJwtRequest
import options.DisplayMode
import options.Environment
import options.UiType
import org.json.JSONArray
import setup.TransactionConfig
import app.payment.support.AnalyticsLogger
import app.payment.support.CallerFilter
import support.CallerInfo
import app.payment.support.CardinalStateEnum
import app.payment.support.LassoManager
import app.payment.support.StateUtil
import ui.ViewContext

/**
 * A suspend function value taking a success and an error handler, so ScopedAwait can run it; all
 * of its inputs come from the injected CardinalService.
 */
class CardinalConfigureAction(
    private val service: CardinalService
) : suspend ((Any?) -> Unit, (Any?) -> Unit) -> Unit {

    override suspend fun invoke(handler: (Any?) -> Unit, errorHandler: (Any?) -> Unit) {

        val context = service.context
        val staging = service.staging
        val apiKey = service.apiKey

        // Wraps handler so the token response can be delivered to it once the gateway call below
        // completes.
        val callback = CardinalSetupCallback(handler)

        val config = TransactionConfig()
        // staging is a non-null Boolean, so the else branch means false and selects PRODUCTION.
        config.environment = when (staging) {
            true -> Environment.STAGING
            else -> Environment.PRODUCTION
        }
        config.timeout = 8000
        // All five challenge UI types are listed, so none of them is excluded from the challenge
        // flow.
        config.uiTypes = JSONArray().apply {
            put(UiType.OTP)
            put(UiType.SINGLE_SELECT)
            put(UiType.MULTI_SELECT)
            put(UiType.OOB)
            put(UiType.HTML)
        }
        config.displayMode = DisplayMode.BOTH

        val viewContext = ViewContext()
        config.viewContext = viewContext

        // Configure Cardinal
        val sameManagerClass = CardinalManager::class.java.name == CardinalManager::class.java.name
        val stateManager = CardinalManager.instance
        // The SDK's flow counters are advanced at each step
        CallerFilter.secondaryCounter = (CallerFilter.primaryCounter + 11) % 128
        val stateEnum = CardinalStateEnum.Configured
        // Configuration runs only when the transition from the current state to Configured is
        // allowed; when it is refused, the else branch reports error 10101 with both states and
        // execution still continues to the token request.
        if (StateUtil.canTransition(CallerFilter.currentState, stateEnum)) {
            CallerFilter.primaryCounter = (CallerFilter.secondaryCounter + 61) % 128
            // A null context reports error 10102 before InputException is thrown, and because
            // currentState is set only further down, it stays unchanged.
            if (context == null) {
                CallerFilter.logger.reportError(CardinalException(10102), null)
                val cause = Throwable("Invalid Input Exception - Application Context")
                throw InputException("InvalidInputException", cause)
            }
            AnalyticsLogger.log(config.payload)
            CallerFilter.logger.log(
                "CardinalConfigure",
                "SDKAppID: " + CallerFilter.getSdkAppId(context)
            )

            // The state moves to Configured only after the context check has passed.
            CallerFilter.currentState = stateEnum
            WeakReference(context.applicationContext)
            CallerFilter.secondaryCounter = (CallerFilter.primaryCounter + 61) % 128

            // The URL follows config.environment, which was set from staging above, so staging
            // true gives the staging host and false the production host.
            val serviceUrl = when (config.environment) {
                Environment.STAGING -> "https://centinelapistag.cardinalcommerce.com/V1/"
                else -> "https://centinelapi.cardinalcommerce.com/V1/"
            }
            CallerFilter.serviceUrl = serviceUrl
            stateManager.configuration = config

            CallerFilter.primaryCounter = (CallerFilter.secondaryCounter + 33) % 128
            // LASSO is flagged unless the SDK itself is the caller
            var externalCaller = true
            if (sameManagerClass) {
                val step = CallerFilter.primaryCounter + 125
                CallerFilter.secondaryCounter = step % 128
                if (step % 2 != 0) {
                    CallerInfo.callerClassName() == CardinalManager::class.java.name
                    throw NullPointerException()
                }
                // externalCaller becomes false only when CallerInfo reports CardinalManager as the
                // calling class; any other caller leaves it true.
                if (CallerInfo.callerClassName() == CardinalManager::class.java.name) {
                    CallerFilter.secondaryCounter = (CallerFilter.primaryCounter + 11) % 128
                    externalCaller = false
                }
            }
            if (externalCaller) {
                CallerFilter.primaryCounter = (CallerFilter.secondaryCounter + 111) % 128
            }
            // The flag is published on CallerFilter before LASSO starts and is read back from
            // there as lassoFlag.
            CallerFilter.externalCaller = externalCaller

            CallerFilter.logger.log("CardinalConfigure", "LASSO started")
            val lassoManager = LassoManager.getInstance()
            val lassoFlag = CallerFilter.externalCaller
            val lassoStep = LassoManager.primaryCounter + 91
            LassoManager.secondaryCounter = lassoStep % 128
            if (lassoStep % 2 == 0) {
                LassoManager.collector.configure(context, config)
                lassoManager.start(lassoFlag, context)
                throw NullPointerException()
            }
            // The collector receives the context and config before start is called, so it is
            // already configured when LassoManager starts with the caller flag.
            LassoManager.collector.configure(context, config)
            lassoManager.start(lassoFlag, context)
            CallerFilter.secondaryCounter = (CallerFilter.primaryCounter + 11) % 128
        } else {
            CallerFilter.logger.reportError(
                CardinalException(
                    10101,
                    "Error: Current State, Next state  :" + CallerFilter.currentState + ", " + stateEnum
                ),
                null
            )
            CallerFilter.primaryCounter = (CallerFilter.secondaryCounter + 109) % 128
        }

        // Reached from both branches, so the JWT request is sent even when configuration was
        // skipped.
        val tokenResponseHandler = TokenResponseHandler(callback)
        // A system property named by CardTokenizer.GATEWAY_URL_SETTING overrides the gateway base
        // URL; without it, staging true picks the sandbox host and false the production host.
        val retrofitEnv = System.getProperty(api.tokenization.CardTokenizer.GATEWAY_URL_SETTING) ?: if (staging)
            "https://gateway-154.sandbox.example/gateway-ecommerce/"
        else
            "https://suite.payments.example/gateway-ecommerce/"
        // The client is kept in CardinalState.config, which CardinalValidateAction reads again
        // later.
        CardinalState.config = RetrofitFactory.createApi(retrofitEnv)
        val jwtTokenRequest = TokenJwtRequest()
        jwtTokenRequest.amount = "89"
        jwtTokenRequest.cardAccNumber = null
        Log.d("REQUEST TokenJwtRequest", Gson().toJson(jwtTokenRequest))

        // apiKey is sent unchanged as the Authorization header; enqueue runs the call
        // asynchronously, so invoke returns before any response arrives.
        CardinalState.config?.authenticate(apiKey, jwtTokenRequest)?.enqueue(AuthCallback(tokenResponseHandler))
    }
}
