/*
 * Renders one available plan from a lazy list as a SubscriptionItem. A tap serializes the plan to
 * JSON with Moshi, stores it under a fixed key in the saved state of the current back stack entry,
 * and then navigates to the onboarding route. Plans with no name are still shown but ignore taps.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.quarevio.app.ui.components.SubscriptionItem
import com.quarevio.app.ui.navigation.AppRoutes
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class SubscriptionsPlanItems (
    private val availablePlan: List<AvailablePlan>?,
    private val nav: NavController
){
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Throws if the list is null or the index is out of range.
        val plan = availablePlan!![index]

        // Labeled lambda, so the early return leaves only this click handler and not the
        // composable.
        val openPlan = openPlan@{
            if (plan.name == null) {
                // Si no hay nombre de plan, no podemos navegar
                return@openPlan
            }

            // Matching ignores case, and a name holding both words takes this branch. Every branch
            // stores the same JSON and opens the same route.
            if (plan.name.contains("agua", ignoreCase = true)) {
                // With no current back stack entry, nothing is stored, but navigation still runs.
                nav.currentBackStackEntry?.savedStateHandle?.apply {
                    // KotlinJsonAdapterFactory is added last so the Kotlin class is serialized by
                    // reflection. The builder is rebuilt on every tap.
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val adapter = moshi.adapter(AvailablePlan::class.java)
                    val planJson = adapter.toJson(plan)

                    set("available_plan_suscription_key", planJson)
                }
                nav.navigate(AppRoutes.OnboardingAmericanoScreen.route)

            } else if (plan.name.contains("americano", ignoreCase = true)) {
                nav.currentBackStackEntry?.savedStateHandle?.apply {
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val adapter = moshi.adapter(AvailablePlan::class.java)
                    val planJson = adapter.toJson(plan)

                    set("available_plan_suscription_key", planJson)
                }
                nav.navigate(AppRoutes.OnboardingAmericanoScreen.route)

            } else  {
                nav.currentBackStackEntry?.savedStateHandle?.apply {
                    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    val adapter = moshi.adapter(AvailablePlan::class.java)
                    val planJson = adapter.toJson(plan)

                    set("available_plan_suscription_key", planJson)
                }
                nav.navigate(AppRoutes.OnboardingAmericanoScreen.route)
            }
        }

        SubscriptionItem(
            title = plan.name ?: "",
            description = plan.descriptionSection ?: "",
            price = "$" + plan.minimumPrice,
            backgroundUrl = plan.imageSection ?: "",
            onClick = openPlan
        )
    }
}
