/*
 * Click handler that shows the delete alert first, then sends the indexed notification's client id
 * as the deletion target.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
internal class DeleteAlertAction(
    private val events: (NotificationViewModel.NotificationEvent) -> Unit,
    private val state: NotificationViewModel.UiState,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        events(NotificationViewModel.NotificationEvent.OnShowDeleteNotificationAlert(true))
        // Sends id 0 when the list or the entry is null.
        events(NotificationViewModel.NotificationEvent.OnNotificationDeletedSelected(state.notifications?.get(index)?.notificationClientId ?: 0))
    }
}
