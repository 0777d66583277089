/*
 * Reads and writes ValidateEmailResponseDTO as a JSON object keyed IsValid and Message, passing
 * each value to Moshi's Boolean and String adapters. fromJson tracks in a bit mask which defaulted
 * parameters were read. If Message was read, it calls the primary constructor directly. Otherwise
 * it calls the synthetic defaults constructor through reflection, cached in a volatile field, and
 * Kotlin fills in the empty Message. toJson writes both keys and throws on a null value.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidateEmailResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateEmailResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("IsValid", "Message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isValid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<ValidateEmailResponseDTO>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ValidateEmailResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): ValidateEmailResponseDTO {
        var isValid: Boolean? = null
        var message: String? = null
        // A set bit 1 means Message is still unread and needs its default, and every bit starts
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isValid = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isValid", "IsValid", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "Message", reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd and marks Message as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Message is the only defaulted field, so this mask means it was read and is non-null.
        if (mask0 == 0xfffffffd.toInt()) {
            return ValidateEmailResponseDTO(
                isValid = isValid ?:
                        throw Util.missingProperty("isValid", "IsValid", reader),
                message = message as String
            )
        }
        // The constructor is looked up once and then reused, and calls that race on first use each
        // look it up and store it.
        val localConstructor = constructorRef ?:
                ValidateEmailResponseDTO::class.java.getDeclaredConstructor(Boolean::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // With bit 1 still set, the constructor puts the empty default in place of the null
        // message.
        return localConstructor.newInstance(
            isValid ?: throw Util.missingProperty("isValid", "IsValid", reader),
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidateEmailResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
