package api.tokenization

import network.ApiClientFactory
import network.TokenVaultApi
import org.koin.core.component.KoinComponent

class CardTokenizer(
    val apiKey: String,
    private val sandbox: Boolean
): KoinComponent {
    /**
     * The sandbox flag picks the base URL, unless the gateway setting points elsewhere; both are
     * read on each call.
     */
    val baseUrl: String get() = System.getProperty(GATEWAY_URL_SETTING)
        ?: if (sandbox) "https://gateway-154.sandbox-gateway.example/gateway-ecommerce/" else "https://suite.payments-gateway.example/gateway-ecommerce/"

    val service: TokenVaultApi get() = ApiClientFactory.createApi(baseUrl, TokenVaultApi::class.java) as TokenVaultApi

    companion object {
        /** Setting that points the gateway's fixed URLs (keys, token vault, cardinal-auth) elsewhere, e.g. at a stand-in. */
        const val GATEWAY_URL_SETTING = "netpay.gateway.url"
    }
}
