/*
 * Holds the editable list of home shortcuts and the auto-order switch as UI state. It loads the
 * list from HomeRepository when created and again whenever the switch changes. Drag and swap calls
 * only reorder the in-memory list. Nothing is sent until the SaveChanges event builds a request
 * that numbers the current list from 1 and passes it to the repository. The switch value is stored
 * as a repository preference and is also passed to the fetch as the string of its Int form.
 */
package com.quarevio.app.ui.home_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.toInt
import com.quarevio.app.data.home.model.ShorcutsOrderRequestDTO
import com.quarevio.app.data.home.model.ShortcutOrderDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.burnoutcrew.reorderable.ItemPosition

@HiltViewModel
class ShorcutsViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<UiState, NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    init {
        val isOrderAutomatically = homeRepository.getOrderAutomaticallyPref()
        setUiState { it.copy(isOrderAutomaticallyEnable = isOrderAutomatically) }
        // The first fetch uses the stored preference, so the initial list matches the switch the
        // user last set.
        getShortcuts(customOrder = isOrderAutomatically.toInt().toString())
    }

    fun onEvent(event: ShortcutsEvent) {
        when (event) {
            is ShortcutsEvent.SaveChanges -> {
                updateShortcutsOrder()
            }
            is ShortcutsEvent.OnOrderAutomaticallyChange -> onOrderAutomaticallyChange(
                event.switchChange
            )
        }
    }

    fun sectionClicked(item: Section) {
        println("Clicked $item")
    }

    private fun getShortcuts(customOrder: String) {
        viewModelScope.launch {
            when (val result = homeRepository.getShortcutsEdit(customOrder)) {
                is DataResult.Success -> {
                    // A successful call with no data sets the list to empty.
                    setUiState { it.copy(shorcutsList = result.data ?: emptyList()) }
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun updateShortcutsOrder() {
        // isOrderSaved is false while the request runs and becomes true on both outcomes, so it
        // marks that the save finished, not that it succeeded.
        setUiState { it.copy(isOrderSaved = false) }
        setFetchState(FetchState.Loading())

        // The request is built before launching, from the list as it stands now, so later moves
        // are not included in it.
        val shorcutsOrderRequest = ShorcutsOrderRequestDTO(
            check = uiState.isOrderAutomaticallyEnable,
            shortcutOrder = getNewShorcutsOrderList()
        )

        viewModelScope.launch {
            when (val result = homeRepository.updateShortcutsOrder(shorcutsOrderRequest)) {
                is DataResult.Success -> {
                    // The server message is shown to the user through the error state
                    setFetchState(FetchState.Error(result.data?.message))
                    setUiState { it.copy(isOrderSaved = true) }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.Error(result.exception.message))
                    setUiState { it.copy(isOrderSaved = true) }
                }
            }
        }
    }

    /**
     * Orders are 1-based and follow list position, so [A, B, C] becomes orders 1, 2, 3; a missing
     * shortcutId is sent as 0.
     */
    private fun getNewShorcutsOrderList(): List<ShortcutOrderDTO> {
        val newShorcutsOrderList = arrayListOf<ShortcutOrderDTO>()
        uiState.shorcutsList.forEachIndexed { index, element ->
            newShorcutsOrderList.add(
                ShortcutOrderDTO(
                    order = index + 1,
                    relDetailShortcutClientId = element.relDetailShortcutClientId,
                    shortcutId = element.shortcutId ?: 0
                )
            )
        }
        return newShorcutsOrderList
    }

    override fun load() {
    }

    fun moveShortcuts(from: ItemPosition, to: ItemPosition) {
        setUiState { uiState ->
            val newList = uiState.shorcutsList.toMutableList()
            // Removing first and then inserting at to.index moves one item and shifts the rest:
            // moving index 0 to 2 in [A, B, C] gives [B, C, A]. Indexes out of range throw.
            newList.add(to.index, newList.removeAt(from.index))
            uiState.copy(shorcutsList = newList)
        }
    }

    /**
     * Exchanges just two entries, unlike moveShortcuts: swapping 0 and 2 in [A, B, C] gives [C, B,
     * A]. The copy is built from uiState read before setUiState runs.
     */
    fun swapSections(from: Int, to: Int) {
        val fromTag = uiState.shorcutsList[from]
        val toTag = uiState.shorcutsList[to]

        val cpy = uiState.shorcutsList.toMutableList()
        cpy[from] = toTag
        cpy[to] = fromTag

        setUiState { uiState ->
            uiState.copy(shorcutsList = cpy)
        }
    }

    private fun onOrderAutomaticallyChange(switchChange: Boolean) {
        setUiState { it.copy(isOrderAutomaticallyEnable = switchChange) }
        homeRepository.setOrderAutomaticallyPref(switchChange)
        // Changing the switch refetches the list, which replaces any unsaved manual reordering.
        getShortcuts(customOrder = switchChange.toInt().toString())
    }
}
