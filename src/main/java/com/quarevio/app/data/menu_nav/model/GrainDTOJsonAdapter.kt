/*
 * Converts between a JSON object and a GrainDTO. fromJson reads each member once, picks the target
 * by its index in options and decodes it through a shared nullable adapter. Unknown members are
 * dropped. toJson writes the three keys back in that same order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GrainDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrainDTO>() {
    /**
     * The branch numbers in fromJson are positions in this list, so reordering it changes which
     * field gets each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GrainKindId",
        "Description",
        "UrlImage",
    )

    /**
     * The boxed Integer type allows grainKindId to be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "grainKindId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * 30 = 21 for the prefix, 8 for GrainDTO and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("GrainDTO").append(')')
    }

    /**
     * Absent keys stay null, and a duplicated key keeps the last value read.
     */
    public override fun fromJson(reader: JsonReader): GrainDTO {
        var grainKindId: Int? = null
        var description: String? = null
        var urlImagen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is unknown and still unread, so both the name and the value are
            // skipped.
            when (reader.selectName(this.options)) {
                0 -> grainKindId = this.nullableIntAdapter.fromJson(reader)
                1 -> description = this.nullableStringAdapter.fromJson(reader)
                2 -> urlImagen = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GrainDTO(
            grainKindId = grainKindId,
            description = description,
            urlImagen = urlImagen
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GrainDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GrainKindId")
        this.nullableIntAdapter.toJson(writer, value_.grainKindId)
        writer.name("Description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        // The property urlImagen goes out under UrlImage, matching the read side so a round trip
        // keeps the value.
        writer.name("UrlImage")
        this.nullableStringAdapter.toJson(writer, value_.urlImagen)
        writer.endObject()
    }
}
