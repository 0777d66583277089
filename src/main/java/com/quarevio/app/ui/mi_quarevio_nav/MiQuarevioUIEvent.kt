/*
 * Closed set of UI events: parameterless actions are singleton objects that compare by identity,
 * and a when over the sealed class can cover every case without an else branch.
 */
package com.quarevio.app.ui.mi_quarevio_nav

sealed class MiQuarevioUIEvent {

    object Init : MiQuarevioUIEvent()
    object OnProfileSelected : MiQuarevioUIEvent()
    object OnPromotionsSelected : MiQuarevioUIEvent()
    object OnMovementSelected : MiQuarevioUIEvent()
    object OnBenefitsSelected : MiQuarevioUIEvent()
    object OnNotificationSelected : MiQuarevioUIEvent()
    object OnRecommendedSelected : MiQuarevioUIEvent()
    object OnChangeLocationSelected : MiQuarevioUIEvent()
    object OpenMembershipOnboarding : MiQuarevioUIEvent()

    object ClearError : MiQuarevioUIEvent()
    object OnSubmit : MiQuarevioUIEvent()
    /**
     * The only event that carries data: the chosen plan's id.
     */
    data class onPlanSelectedEvent (val planClienteId: Int) : MiQuarevioUIEvent()

}
