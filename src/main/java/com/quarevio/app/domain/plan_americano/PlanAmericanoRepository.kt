/*
 * Contract for subscription and recharge plans, plus card storage, payment keys, customer payment
 * info and gift orders. Suspend methods return a single result, wrapped in DataResult or in
 * Resource depending on the call. The non-suspend methods return a Flow of Resource states that
 * callers collect. Requests that create or update plans take data-layer DTOs directly, and most
 * plan operations are keyed by an integer plan id.
 */
package com.quarevio.app.domain.plan_americano

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.plan_americano.model.CreateOrderGiftRequestDTO
import com.quarevio.app.data.plan_americano.model.CreateSubscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.UpdatePlanInfoRechargeRequestDTO
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.plan_americano.model.CreateOrderGift
import com.quarevio.app.domain.plan_americano.model.CustomerInfoPay
import com.quarevio.app.domain.plan_americano.model.GiftLocations
import com.quarevio.app.domain.plan_americano.model.PlanRenewal
import com.quarevio.app.domain.plan_americano.model.RechargeHistoric
import com.quarevio.app.domain.plan_americano.model.RechargeOptions
import com.quarevio.app.domain.plan_americano.model.RechargePlanInfo
import com.quarevio.app.domain.plan_americano.model.SuscriptionInfo
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import kotlinx.coroutines.flow.Flow

interface PlanAmericanoRepository {
    suspend fun getSuscriptionInfo(idPlan: Int): DataResult<SuscriptionInfo>
    suspend fun createRefillSubscriptionPlan(createSubscriptionPlanRequestDTO: CreateSubscriptionPlanRequestDTO): DataResult<SuscriptionPlan>
    suspend fun updatePlanRecharge(updatePlanInfoRechargeRequestDTO: UpdatePlanInfoRechargeRequestDTO): DataResult<SuscriptionPlan>
    /**
     * Activation and removal come in pairs: one call for the subscription plan and one for the
     * recharge plan, each returning PlanRenewal for the given id.
     */
    suspend fun activatePlan(idPlan: Int): DataResult<PlanRenewal>
    suspend fun activateRechargePlanRenewal(idPlan: Int): DataResult<PlanRenewal>
    suspend fun removePlan(idPlan: Int): DataResult<PlanRenewal>
    suspend fun removeRechargePlan(idPlan: Int): DataResult<PlanRenewal>
    suspend fun createSuscriptionPlan(suscriptionPlanRequestDTO: SuscriptionPlanRequestDTO): Resource<SuscriptionPlan>
    suspend fun getRechargePlanInfo(idPlan: Int): Resource<RechargePlanInfo>
    suspend fun getRechargeOptions(): DataResult<RechargeOptions>
    /**
     * History is looked up by the recharge client id, not by a plan id.
     */
    suspend fun getRechargeHistory(planRechargeClientId: Int): Resource<List<RechargeHistoric>>
    /**
     * Returns a nullable String rather than a wrapped result, so callers must handle null
     * themselves.
     */
    suspend fun insertCard(cardDetails: CardDetails): String?
    fun getCards(): Flow<Resource<List<CardDetails>>>
    suspend fun getKeyStore(): Resource<KeyStore>
    fun getCustomerInfoPay(): Flow<Resource<CustomerInfoPay>>
    fun getDeliveryLocations(): Flow<Resource<GiftLocations>>
    fun createOrderGift(createOrderGiftRequestDTO: CreateOrderGiftRequestDTO): Flow<Resource<CreateOrderGift>>
}
