/*
 * Models form interaction events as a sealed hierarchy, each subclass fixing its own event name.
 * Field-level events carry the field they concern, and text edits also carry a character count.
 * The form-wide displayed and submit events leave formField null. Each instance records its own
 * creation time.
 */
package com.beldalio.insights.event

import com.beldalio.insights.instrumentation.FormFieldType
import com.beldalio.scan.framework.time.Clock

/**
 * An event representing interactions with a field in a form.
 */
sealed class FormFieldEvent<FormType : FormFieldType>(
    val formField: FormType?,
    val eventName: String,
) {
    /**
     * Marked when the event object is constructed, so any timing reflects creation, not later
     * handling.
     */
    val startedAt = Clock.markNow()

    class FocusGainedEvent<FormType : FormFieldType>(elementType: FormType) :
        FormFieldEvent<FormType>(formField = elementType, eventName = "focus_gained")

    class FocusLostEvent<FormType : FormFieldType>(elementType: FormType) :
        FormFieldEvent<FormType>(formField = elementType, eventName = "focus_lost")

    /**
     * charCount is stored as given; nothing here checks its sign or range.
     */
    class TextAddEvent<FormType : FormFieldType>(elementType: FormType, val charCount: Int) :
        FormFieldEvent<FormType>(formField = elementType, eventName = "text_add")

    class TextDeleteEvent<FormType : FormFieldType>(elementType: FormType, val charCount: Int) :
        FormFieldEvent<FormType>(formField = elementType, eventName = "text_del")

    /**
     * No field applies, so formField is null and consumers must handle that case.
     */
    class FormDisplayedEvent<FormType : FormFieldType> :
        FormFieldEvent<FormType>(formField = null, eventName = "form_displayed")

    class FormSubmitEvent<FormType : FormFieldType> :
        FormFieldEvent<FormType>(formField = null, eventName = "form_submit")
}
