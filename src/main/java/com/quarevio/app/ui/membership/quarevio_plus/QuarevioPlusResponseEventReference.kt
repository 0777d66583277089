package com.quarevio.app.ui.membership.quarevio_plus

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [QuarevioPlusResponseViewModel.onEvent]; each invocation forwards the event to the receiver. */
internal class QuarevioPlusResponseEventReference(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    QuarevioPlusResponseViewModel::class.java,
    "onEvent",
    "onEvent(Lcom/quarevio/app/ui/membership/quarevio_plus/QuarevioPlusResponseViewModel\$QuarevioPlusResponseEvent;)V",
    0,
), Function1<QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent, Any?> {
    /**
     * The receiver is only cast here, so a receiver that is not a QuarevioPlusResponseViewModel
     * throws ClassCastException on the first event, not at construction.
     */
    override fun invoke(event: QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent): Any? =
        (receiver as QuarevioPlusResponseViewModel).onEvent(event)
}
