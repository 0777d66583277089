/*
 * Defines the data-access contract for the Kings Coffee feature. It exposes a Flow of the feature
 * configuration, plus suspend calls for subscribing, subscribing to royalty, reading redeem
 * options and user info, validating a wallet and buying points. Subscription results come wrapped
 * in Resource, and the other calls in DataResult, so callers must handle both wrappers.
 */
package com.quarevio.app.domain.kings_of_coffee

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPoints
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPointsRequest
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeRedeemData
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWallet
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWalletRequest
import kotlinx.coroutines.flow.Flow

interface KingsCoffeeRepository {
    /**
     * The property and the suspend function below share the name subscribe. The property is a Flow
     * of config results to collect, while the function is a one-shot call returning a generic
     * response.
     */
    val subscribe: Flow<Resource<KingsCoffeeConfig>>
    suspend fun subscribe(): Resource<KingsCoffeeGenericResponse>
    suspend fun subscribeRoyalty(): Resource<KingsCoffeeGenericResponse>
    suspend fun getRedeemOptions(): DataResult<KingsCoffeeRedeemData>
    suspend fun getUserInfo(): DataResult<KingsCoffeeUserInfo>
    /**
     * Both request-taking calls pass a model object and get a DataResult back.
     */
    suspend fun validateWallet(validateWalletRequest: KingsCoffeeValidateWalletRequest): DataResult<KingsCoffeeValidateWallet>
    suspend fun buyPoints(buyPointsRequest: KingsCoffeeBuyPointsRequest): DataResult<KingsCoffeeBuyPoints>


}
