/*
 * Hilt-provided ViewModel holding plain mutable fields with no loading logic, so readers see only
 * the values last assigned.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeMovement
import javax.inject.Inject

@HiltViewModel
class KingsCoffeeSharedViewModel @Inject constructor(): ViewModel(){
    var movements: List<KingsCoffeeMovement> = emptyList()
    /**
     * Stays null until assigned, which keeps "no amount yet" distinct from zero.
     */
    var walletAmount: Double? = null
    var urlTermsAndConditions = ""
}
