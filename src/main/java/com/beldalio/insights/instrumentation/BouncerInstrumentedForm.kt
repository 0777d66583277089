/*
 * Records how a user interacts with a form's EditText fields and sends that record when the form
 * is submitted. Registering a field keeps a weak reference to its view and attaches a focus
 * listener and a text watcher. Every listener, like the init block, launches a coroutine on the
 * supplied scope that appends an event to a mutex-guarded list. onFormSubmit adds a submit event
 * and snapshots the events and each live field's data. It then builds a BouncerFormEvents with
 * device and app details, serializes it to JSON, passes the bytes through CleartextEncryptor,
 * Base64-encodes the result and posts it on the IO dispatcher.
 */
package com.beldalio.insights.instrumentation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import com.beldalio.insights.dto.BouncerFormEvent
import com.beldalio.insights.dto.BouncerFormEvents
import com.beldalio.insights.encryption.CleartextEncryptor
import com.beldalio.insights.encryption.RsaEncryptor
import com.beldalio.insights.event.FormFieldEvent
import com.beldalio.insights.send.FormEventPoster
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * An instrumented form that records data entry events on its fields and sends them, encrypted,
 * when the form is submitted.
 */
sealed class BouncerInstrumentedForm<FormType : FormFieldType>(
    private val coroutineScope: CoroutineScope
) {
    abstract val formType: String

    /**
     * Guards eventList. Listener coroutines may run concurrently on the scope, so every read and
     * write of the list goes through withLock.
     */
    private val eventListMutex = Mutex()
    private val eventList: ArrayList<FormFieldEvent<FormType>> = arrayListOf()
    private val formFieldsMutex = Mutex()
    /**
     * Weak keys let registered views be collected. The linked map keeps registration order, which
     * is the order getFormData merges field data in.
     */
    private val formFields: LinkedHashMap<WeakReference<View>, FormType> = linkedMapOf()

    init {
        // Launched once per instance, so the display event normally comes before any field event
        // recorded later.
        coroutineScope.launch { trackEvent(FormFieldEvent.FormDisplayedEvent()) }
    }

    fun instrument(view: EditText, viewType: FormType) {
        coroutineScope.launch {
            instrumentEditText(view, viewType)
        }
    }

    /**
     * Pairs EditTexts, found depth-first, with subviewOrder in order. With 3 EditTexts and 2
     * types, the third throws. With 2 EditTexts and 3 types, the check after the loop throws.
     * Fields paired before the throw stay instrumented.
     */
    @Throws(IncorrectViewCount::class)
    fun instrumentComposite(view: ViewGroup, subviewOrder: List<FormType>) {
        val subviewQueue = LinkedList<FormType>().apply { addAll(subviewOrder) }
        val editTexts = flattenViewGroup(view).filterIsInstance<EditText>()

        editTexts.forEach {
            if (!subviewQueue.isEmpty()) {
                instrument(it, subviewQueue.pop())
            } else {
                throw IncorrectViewCount(subviewOrder.size)
            }
        }
        if (subviewQueue.isNotEmpty()) {
            throw IncorrectViewCount(subviewOrder.size)
        }
    }

    fun onFormSubmit(context: Context, userId: String) {
        coroutineScope.launch {
            trackEvent(FormFieldEvent.FormSubmitEvent())
            // The submit event is tracked before this copy, so it is included. The copy lets
            // serialization run without holding the lock.
            val eventListCopy = eventListMutex.withLock { eventList.toList() }
            val formData = getFormData()

            val bouncerFormEvents = collectInstrumentation(context, eventListCopy, formData)
            val bouncerFormEventsJson = Config.json.encodeToString(
                BouncerFormEvents.serializer(),
                bouncerFormEvents
            )
            // If measure yields null, the Base64 step is skipped and an empty string is posted.
            val encryptedEvents = RsaEncryptor.timer.measure {
                CleartextEncryptor(bouncerFormEventsJson.toByteArray())()
            }
            ?.let { Base64.encodeToString(it, Base64.DEFAULT) }
            ?: ""

            // The post runs in GlobalScope, so cancelling coroutineScope does not cancel a post
            // that has already been launched.
            @Suppress("EXPERIMENTAL_API_USAGE")
            GlobalScope.launch(Dispatchers.IO) {
                FormEventPoster(context, encryptedEvents, userId).post()
            }
        }
    }

    /**
     * Returns the list's add result, so callers get true for every appended event.
     */
    private suspend fun trackEvent(event: FormFieldEvent<FormType>): Boolean = eventListMutex.withLock {
        eventList.add(event)
    }

    /**
     * Only recorded events are dropped. Registered fields and their listeners stay active and keep
     * recording.
     */
    fun clearInstrumentation() {
        coroutineScope.launch {
            eventListMutex.withLock {
                eventList.clear()
            }
        }
    }

    /**
     * Start recording data entry on a view.
     *
     * @return false if the view was already being tracked or its type is not instrumented, true
     * otherwise.
     */
    private suspend fun instrumentEditText(view: EditText, viewType: FormType?): Boolean {
        // A null type returns true without registering the view or attaching any listener.
        if (viewType == null) return true
        // False from registration means no second text watcher is attached, so a field registered
        // twice does not count its edits twice.
        if (!instrumentView(view, viewType)) {
            return false
        }
        view.addTextChangedListener(TextLengthWatcher(view, this, viewType))
        return true
    }

    private suspend fun instrumentView(view: View, viewType: FormType): Boolean {
        if (!watchFormField(view, viewType)) {
            return false
        }
        // Any focus listener already set is wrapped and still called first, before the focus event
        // is recorded.
        view.onFocusChangeListener?.let { innerListener ->
            view.setOnFocusChangeListener { listenerView, hasFocus ->
                innerListener.onFocusChange(listenerView, hasFocus)
                coroutineScope.launch {
                    if (hasFocus) {
                        trackEvent(FormFieldEvent.FocusGainedEvent(viewType))
                    } else {
                        trackEvent(FormFieldEvent.FocusLostEvent(viewType))
                    }
                }
            }
        } ?: view.setOnFocusChangeListener { listenerView, hasFocus ->
            coroutineScope.launch {
                if (hasFocus) {
                    trackEvent(FormFieldEvent.FocusGainedEvent(viewType))
                } else {
                    trackEvent(FormFieldEvent.FocusLostEvent(viewType))
                }
            }
        }
        return true
    }

    private suspend fun watchFormField(view: View, formType: FormType): Boolean {
        // Fields whose type is not instrumented are never stored, so they get no listeners and add
        // no form data.
        if (!formType.instrumented) return false
        return formFieldsMutex.withLock {
            // drop fields whose views have been garbage collected
            formFields.keys.toList().forEach {
                if (it.get() == null) {
                    formFields.remove(it)
                }
            }
            val viewsList = formFields.keys.map { it.get() }
            (!viewsList.contains(view)).also {
                if (it) {
                    formFields[WeakReference(view)] = formType
                }
            }
        }
    }

    /**
     * Views that have been collected are skipped. Each field's map is merged in registration
     * order, so if two fields return the same key, the later field's value wins.
     */
    private suspend fun getFormData(): Map<String, String?> = formFieldsMutex.withLock {
        formFields
            .entries
            .mapNotNull { entry ->
                entry.key.get()?.let { view ->
                    view to entry.value
                }
            }
            .map { (view, formFieldType) ->
                formFieldType.getFormData(view)
            }
            .fold(emptyMap()) { acc, map -> acc + map }
    }

    /**
     * Records how many characters were added or removed each time the text changes.
     */
    private inner class TextLengthWatcher(
        private val text: EditText,
        private val form: BouncerInstrumentedForm<FormType>,
        private val type: FormType
    ) : TextWatcher {

        /**
         * Starts at the current length, so text already present at registration is not counted as
         * an addition.
         */
        private var textLength = text.text.length

        override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            form.coroutineScope.launch {
                // Going from 5 to 8 characters records TextAddEvent with 3. Going from 8 to 2
                // records TextDeleteEvent with 6. Replacing text with text of the same length
                // records nothing.
                if (editable != null && editable.length > textLength) {
                    form.trackEvent(FormFieldEvent.TextAddEvent(type, editable.length - textLength))
                } else if (editable != null && editable.length < textLength) {
                    form.trackEvent(FormFieldEvent.TextDeleteEvent(type, textLength - editable.length))
                }
                // A null editable resets the baseline to 0.
                textLength = editable?.length ?: 0
            }
        }

        override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    }

    /**
     * Recurses into nested groups and returns only non-group views, in depth-first order. The
     * groups themselves are left out.
     */
    private fun flattenViewGroup(view: ViewGroup): List<View> {
        return view.children.flatMap {
            if (it is ViewGroup) {
                flattenViewGroup(it)
            } else listOf(it)
        }.toList()
    }

    /**
     * Form-level events have no field, so their elementType is empty. Only text events carry data,
     * which is their character count as a string.
     */
    private fun collectInstrumentation(
        context: Context,
        events: List<FormFieldEvent<FormType>>,
        formData: Map<String, String?>
    ): BouncerFormEvents = BouncerFormEvents(
        events = events.map { event ->
            BouncerFormEvent(
                elementType = event.formField?.typeName ?: "",
                eventType = event.eventName,
                occurredAtMs = event.startedAt.toMillisecondsSinceEpoch(),
                data = when (event) {
                    is FormFieldEvent.FocusGainedEvent -> null
                    is FormFieldEvent.FocusLostEvent -> null
                    is FormFieldEvent.FormDisplayedEvent -> null
                    is FormFieldEvent.FormSubmitEvent -> null
                    is FormFieldEvent.TextAddEvent -> "${event.charCount}"
                    is FormFieldEvent.TextDeleteEvent -> "${event.charCount}"
                }
            )
        },
        formType = formType,
        formData = formData,
        device = ClientDevice.fromDevice(Device.fromContext(context)),
        app = AppInfo.fromAppDetails(AppDetails.fromContext(context))
    )
}
