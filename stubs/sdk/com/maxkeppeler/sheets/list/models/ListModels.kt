/*
 * Stand-in for the sheets-compose-dialogs "list" library's models (the library is not available here; see
 * com/maxkeppeker/sheets/core/models/base/UseCaseState.kt). Only the members the app calls.
 */
package com.maxkeppeler.sheets.list.models

import com.maxkeppeker.sheets.core.models.base.SelectionButton

class ListOption(val titleText: String, val selected: Boolean = false)

class ListConfig

sealed class ListSelection {
    /** One choice among [options]; the positive button hands the chosen index and option to [onSelectOption]. */
    class Single(
        val options: List<ListOption>,
        val showRadioButtons: Boolean = false,
        val negativeButton: SelectionButton? = null,
        val positiveButton: SelectionButton? = null,
        val onSelectOption: (Int, ListOption) -> Unit
    ) : ListSelection()
}
