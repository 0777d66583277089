/*
 * Reads and writes UpdatePaymentInfoResponseDTO as a JSON object keyed Code, ImageUrl, Message,
 * Success and Title. The constructor fetches Int, String and Boolean adapters from Moshi once. The
 * single String adapter serves imageUrl, message and title alike. fromJson collects values in
 * whatever key order arrives, then requires all five and throws if any is null or absent. toJson
 * emits all five keys in a fixed order.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePaymentInfoResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePaymentInfoResponseDTO>() {
    /**
     * Each name's position here is the index selectName returns, matching branches 0 to 4; for
     * example, a "Success" key yields 3 and sets success.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "ImageUrl",
        "Message", "Success", "Title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdatePaymentInfoResponseDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePaymentInfoResponseDTO {
        var code: Int? = null
        var imageUrl: String? = null
        var message: String? = null
        var success: Boolean? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
                        reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "ImageUrl", reader)
                2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "Message", reader)
                3 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "Success", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "Title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted fields in the response are consumed here and dropped without
                    // affecting the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five locals must be set by now; a response lacking Title, for instance, passes the
        // loop but throws missingProperty for title at this step.
        return UpdatePaymentInfoResponseDTO(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "ImageUrl", reader),
            message = message ?: throw Util.missingProperty("message", "Message", reader),
            success = success ?: throw Util.missingProperty("success", "Success", reader),
            title = title ?: throw Util.missingProperty("title", "Title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePaymentInfoResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("ImageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
