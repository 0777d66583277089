/*
 * Function object that forwards each notification event to the given view model's onEvent.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
internal class NotificationViewModelEventRef(
    private val receiver: NotificationViewModel
) : Function1<NotificationViewModel.NotificationEvent, Unit> {
    override fun invoke(event: NotificationViewModel.NotificationEvent) {
        receiver.onEvent(event)
    }
}
