/*
 * Converts PresentationsDTO to and from a JSON object keyed PresentationId, Name, UrlIcon and
 * Ounces. Keys may arrive in any order. Each value is held in a local variable until endObject,
 * and then the constructor is called once. One nullable string adapter serves all three string
 * fields. The property icon maps to the JSON key UrlIcon in both directions.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PresentationsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PresentationsDTO>() {
    /**
     * selectName returns an index into this list, for example 3 for Ounces, or -1 for a key that
     * is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PresentationId", "Name", "UrlIcon", "Ounces")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "presentationId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("PresentationsDTO").append(')') }

    override fun fromJson(reader: JsonReader): PresentationsDTO {
        var presentationId: Int? = null
        var name: String? = null
        var icon: String? = null
        var ounces: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Rejects an explicit null PresentationId because the target property is a
                // non-null Int.
                0 -> presentationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentationId", "PresentationId", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> ounces = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PresentationsDTO(
            presentationId = presentationId ?: throw Util.missingProperty("presentationId", "PresentationId", reader),
            name = name,
            icon = icon,
            ounces = ounces,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PresentationsDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PresentationId")
        intAdapter.toJson(writer, value_.presentationId)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("UrlIcon")
        // The icon property is written under UrlIcon, which mirrors branch 2 of fromJson.
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("Ounces")
        nullableStringAdapter.toJson(writer, value_.ounces)
        writer.endObject()
    }
}
