/*
 * Wraps a membership data view model so that calling the wrapper with an event forwards it
 * straight to onEvent.
 */
package com.quarevio.app.ui.membership.quarevio_plus

private class MembershipDataEventReference(
  private val receiver: MembershipDataViewModel
) {
  operator fun invoke(event: MembershipDataViewModel.MembershipDataViewModelEvent) {
    receiver.onEvent(event)
  }
}
