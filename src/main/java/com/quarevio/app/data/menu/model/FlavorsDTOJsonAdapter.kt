/*
 * Converts FlavorsDTO to and from a JSON object with the keys FlavorId, Name and UrlIcon. fromJson
 * reads the keys in any order into local variables and skips unknown keys. It builds the object
 * only after the whole JSON object has been read. toJson writes the three keys in a fixed order.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlavorsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FlavorsDTO>() {
    /**
     * selectName returns an index into this list: 0 for FlavorId, 1 for Name, 2 for UrlIcon.
     * Reordering the list changes which branch fills which field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FlavorId", "Name", "UrlIcon")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "flavorId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("FlavorsDTO").append(')') }

    override fun fromJson(reader: JsonReader): FlavorsDTO {
        var flavorId: Int? = null
        var name: String? = null
        var urlIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for FlavorId fails here because the Int field cannot hold it. A
                // missing key is caught later, at construction.
                0 -> flavorId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flavorId", "FlavorId", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> urlIcon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key, such as "Price", is skipped along with its value so the
                    // reader moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FlavorsDTO(
            flavorId = flavorId ?: throw Util.missingProperty("flavorId", "FlavorId", reader),
            name = name,
            urlIcon = urlIcon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlavorsDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("FlavorId")
        intAdapter.toJson(writer, value_.flavorId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("UrlIcon")
        nullableStringAdapter.toJson(writer, value_.urlIcon)
        writer.endObject()
    }
}
