package api.tokenization

import network.ApiClientFactory
import network.TokenVaultApi
import org.koin.core.component.KoinComponent

class CardTokenizer(
    val apiKey: String,
    sandbox: Boolean
): KoinComponent {
    /**
     * The sandbox flag picks the base URL once, at construction; switching environments needs a
     * new CardTokenizer.
     */
    val service: TokenVaultApi = ApiClientFactory.createApi(
        if (sandbox) "https://gateway-154.sandbox-gateway.example/gateway-ecommerce/" else "https://suite.payments-gateway.example/gateway-ecommerce/",
        TokenVaultApi::class.java
    )
}
