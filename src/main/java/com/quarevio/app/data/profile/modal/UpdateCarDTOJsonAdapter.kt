/*
 * Reads and writes UpdateCarDTO as a JSON object with keys Success, Code, Message, Title and
 * ImageUrl. Parsing fills five nullable locals through the option table and requires only Success
 * and Code; the three strings may be absent or null. Writing visits the five keys in that fixed
 * order, using one shared adapter for all the string fields.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCarDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCarDTO>() {
    /**
     * Index order 0 to 4 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Success", "Code", "Message",
            "Title", "ImageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Shared by Message, Title and ImageUrl; unlike the Boolean and Int reads, no null check
     * follows its reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UpdateCarDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateCarDTO {
        var success: Boolean? = null
        var code: Int? = null
        var message: String? = null
        var title: String? = null
        var imageUrl : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped, both name and value, so they never reach the
                    // DTO.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "Success", reader)
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                // A JSON null here leaves the field null, and a key that never appears also ends
                // as null.
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only the two primitive fields are mandatory: {"Success":true} fails on Code, while
        // {"Success":true,"Code":0} yields a DTO with three null strings.
        if (success == null) throw Util.missingProperty("success", "Success", reader)
        if (code == null) throw Util.missingProperty("code", "Code", reader)
        return UpdateCarDTO(success, code, message,title,imageUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateCarDTO?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("ImageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
