/*
 * Adapts a ProfileViewModel instance into a one-argument function, so a ProfileViewModelEvent
 * passed to invoke is forwarded to that view model's onEvent.
 */
package com.quarevio.app.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProfileScreenOnEventReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, ProfileViewModel::class.java, "onEvent", "onEvent(Lcom/quarevio/app/ui/profile/ProfileViewModel\$ProfileViewModelEvent;)V", 0),
    Function1<ProfileViewModel.ProfileViewModelEvent, Any?> {

    override fun invoke(event: ProfileViewModel.ProfileViewModelEvent): Any? =
        (receiver as ProfileViewModel).onEvent(event)
}
