/*
 * Click handler for a notification row whose effect depends on the state's deletion mode: in that
 * mode it toggles the row's delete selection; otherwise it marks the notification read and then
 * reports it as selected.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
internal class NotificationItemClickAction(
    private val state: NotificationViewModel.UiState,
    private val events: (NotificationViewModel.NotificationEvent) -> Unit,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val state = state
        if (state.deleteNotification) {
            events(
                NotificationViewModel.NotificationEvent.OnChangeValue(
                    !state.notifications?.get(index)?.isDeleteSelected!!,
                    index
                )
            )
        } else {
            // A null list or entry gives id 0 here and a null selected notification below.
            events(
                NotificationViewModel.NotificationEvent.OnNotificationRead(
                    state.notifications?.get(index)?.notificationClientId ?: 0
                )
            )
            events(NotificationViewModel.NotificationEvent.OnNotificationSelected(state.notifications?.get(index)))
        }
    }
}
