/*
 * Click handler that flips the delete-selection flag of the notification at the given index and
 * sends the new value together with that index.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
internal class DeleteSelectionToggleAction(
    private val events: (NotificationViewModel.NotificationEvent) -> Unit,
    private val state: NotificationViewModel.UiState,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        events(NotificationViewModel.NotificationEvent.OnChangeValue(!state.notifications?.get(index)?.isDeleteSelected!!, index))
    }
}
