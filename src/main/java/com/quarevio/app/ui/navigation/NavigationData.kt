/*
 * Holds the argument bundles that screens pass to each other when navigating, one immutable data
 * class per destination or flow step. The data classes are nested inside the sealed class but do
 * not extend it, so NavigationData works only as a shared namespace, as in
 * NavigationData.PlanData(prevScreen). Each bundle gets value equality and copy() from being a
 * data class, so a flow can fill in fields across several screens without mutating a shared
 * object.
 */
package com.quarevio.app.ui.navigation

import com.quarevio.app.domain.membership.model.quarevio_plus.Addresse
import com.quarevio.app.domain.menu_nav.model.combos.Recipe
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume

/**
 * No class here inherits from this sealed type, so a when over NavigationData cannot reach any of
 * the nested bundles.
 */
sealed class NavigationData {
    // Data classes para navegación con parámetros
    data class SignUpWithoutCardInfo(
        val name: String? = null,
        val lastName: String? = null,
        val birthday: String? = null,
        val email: String? = null,
        val ladaId: Int? = null,
        val phoneNumber: String? = null,
        val password: String? = null,
        val terms: Boolean? = null,
        val promotions: Boolean? = null,
        val registerType: Int = 1,
        val countryId: Int? = null,
        val deviceId: String? = null,
        val preRegistroAfiliadoId: Int? = null,
        val referralCode: String? = null
    )

    /**
     * Uses the same field name, requestChangePassId, as ChangePasswordInfo, so the id can be
     * copied straight from one bundle into the other.
     */
    data class ForgotPasswordInfo(
        val email: String? = null,
        val ladaId: Int? = null,
        val phoneNum: String? = null,
        val requestChangePassId: Int? = null
    )

    data class SignUpWithCardInfo(
        val intellicardId: String? = null,
        val verificationCode: String? = null,
        val name: String? = null,
        val lastName: String? = null,
        val birthday: String? = null,
        val email: String? = null,
        val password: String? = null,
        val terms: Boolean? = null,
        val privacyTerms: Boolean? = null,
        val benefits: Boolean? = null
    )

    data class ChangePasswordInfo(
        val requestChangePassId: Int? = null
    )

    /**
     * ladaId is a String here, while the other bundles type it as Int, and requestLoginSmsId is a
     * Long, so values moved between bundles need converting.
     */
    data class UserCodeInfo(
        val email: String? = null,
        val ladaId: String? = null,
        val phoneNbr: String? = null,
        val requestLoginSmsId: Long? = null
    )

    data class UserAdressData(
        val street: String? = null,
        val btwStreet: String? = null,
        val number: String? = null,
        val zipCode: String? = null,
        val suburb: String? = null,
        val country: String? = null,
        val state: String? = null,
        val city: String? = null
    )

    /**
     * isSubscribed has no default and must always be passed. planId defaults to 0, not null, so it
     * is null only when a caller passes null explicitly.
     */
    data class PlanRenewalData (
        val planId: Int? = 0,
        val isSubscribed: Boolean,
        val planType: String? = null,
        val prevScreen: String? = null,
        val rechargeId: Int? = null,
        val frequencyId: Int? = null
    )

    data class PlanData(
        val prevScreen: String? = null)

    data class CustomerSuscriptionData(
        val customerSuscription: CustomerSuscriptions? = null
    )

    /**
     * title, subtitle, imgDrawable and codigoMoneda have no defaults. imgDrawable is nullable but
     * still has to be named, for example imgDrawable = null when only imgUrl is set.
     */
    data class PaymentStatusData (
        val title: String,
        val subtitle: String,
        val imgUrl: String? = null,
        val imgDrawable: Int?,
        val showTerms: Boolean = false,
        val isSuccess: Boolean = false,
        val amount: Double? = null,
        val isRecharge: Boolean = false,
        val prevScreen: String? = null,
        val codigoMoneda: String
    )

    /**
     * Both flags default to false but are nullable, so readers must still handle an explicit null.
     */
    data class VenueMapData(
        val showGoogleMap: Boolean? = false,
        val isOpenFromChooseVenue: Boolean? = false
    )

    data class BundlerData (
        val bundlerId: String? = null,
        val name: String? = null,
        val desc: String? = null
    )

    data class OpenWebViewData(
        val url: String? = null,
        val title: String? = null,
        val titleImg: Int? = null
    )

    /**
     * last4digitCardNumber is the only required argument. Every other field falls back to false or
     * 0.
     */
    data class ChangeMethodData (
        val isChangeMethod: Boolean? = false,
        val last4digitCardNumber: String,
        val planClientId: Int = 0,
        val planType: String? = null,
        val isActivateMembership: Boolean? = false,
        val membershipTypeId: Int? = 0,
        val membershipId: Int? = 0,
        val planId: Int? = 0
    )

    /**
     * id is required and non-null. Prices arrive as preformatted Strings except bonificationPrice,
     * which is a Double.
     */
    data class MembershipDetail(
        val id: Int,
        val price: String? = null, //Precio de venta de la membresía
        val type: String? = null,
        val textPeriod: String? = null,
        val neededAddress: Boolean? = false, //Identificador para saber si se necesita ir al form address o no
        val formAddressMessage: String? = null,
        val isUpgradeFlow: Boolean? = false,
        val benefitsList: List<PlanBenefitsResume>? = null, //Lista de todos los beneficios de cambio de tipo de membresía
        val bonificationPrice: Double? = null,
        val benefistUrl: String? = null,
        val startPrice: String? = null,
        val endPrice: String? = null
    )

    data class MembershipDetailResult(
        val title: String? = null,
        val message: String? = null,
        val isSuccess: Boolean? = false
    )

    data class MembershipAddressList(
        val addressList: List<Addresse>? = null
    )

    /**
     * All fields are non-null with defaults, so PlanRenewalMembershipData() builds a complete
     * instance. suspendRenovation defaults to true, the only Boolean in this file that starts as
     * true.
     */
    data class PlanRenewalMembershipData(
        val suspendRenovation: Boolean = true,
        val dateRenovation: String = "",
        val membershipId: Int = 0,
        val membershipTypeId: Int = 0,
        val showResult: Boolean = false,
        val title: String = "",
        val message: String = "",
        val imageUrl: String = "",
        val comeCardScreen: Boolean = false,
        val isSuccess: Boolean = false
    )

    data class GpsDisabledData(
        val comeFromMiQuarevioNav: Boolean? = false
    )

    data class PromoDetail(
        val expire: String? = null,
        val image: String? = null,
        val name: String? = null,
        val desc: String? = null,
        val restrictions: String? = null,
        val qrCode: String? = null
    )

    /**
     * All eight fields are nullable but have no defaults, so every caller must pass all of them,
     * even when a value is null.
     */
    data class ComboPlanData(
        val idPlan: Int?,
        val urlRestrictions: String?,
        val recipes: Recipe?,
        val imageUrl: String?,
        val title: String?,
        val description: String?,
        val urlNutrimental: String?,
        val urlBackground: String?
    )

}
