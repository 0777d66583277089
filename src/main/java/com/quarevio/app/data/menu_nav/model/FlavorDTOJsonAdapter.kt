/*
 * Converts between a JSON object and a FlavorDTO. fromJson walks the object's members once and
 * routes each value by its index in options to a shared nullable adapter. Any name it does not
 * know is discarded. toJson writes all five keys back in the same fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FlavorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FlavorDTO>() {
    /**
     * selectName returns the position in this list, so the numbered branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TipoSaborId",
        "Nombre",
        "Description",
        "UrlIcon",
        "UrlImagen",
    )

    /**
     * The boxed Integer type lets tipoSaborId come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "tipoSaborId")

    /**
     * This adapter is shared by the four text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nombre")

    /**
     * 31 = 21 for the prefix, 9 for FlavorDTO and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("FlavorDTO").append(')')
    }

    /**
     * Missing keys leave their property null, and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): FlavorDTO {
        var tipoSaborId: Int? = null
        var nombre: String? = null
        var description: String? = null
        var urlIcon: String? = null
        var urlImagen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1 without being consumed, which is why that branch calls
            // skipName before skipValue.
            when (reader.selectName(this.options)) {
                0 -> tipoSaborId = this.nullableIntAdapter.fromJson(reader)
                1 -> nombre = this.nullableStringAdapter.fromJson(reader)
                2 -> description = this.nullableStringAdapter.fromJson(reader)
                3 -> urlIcon = this.nullableStringAdapter.fromJson(reader)
                4 -> urlImagen = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FlavorDTO(
            tipoSaborId = tipoSaborId,
            nombre = nombre,
            description = description,
            urlIcon = urlIcon,
            urlImagen = urlImagen,
        )
    }

    /**
     * A null DTO is rejected outright, and each key is followed by its value through the matching
     * adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: FlavorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TipoSaborId")
        this.nullableIntAdapter.toJson(writer, value_.tipoSaborId)
        writer.name("Nombre")
        this.nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("Description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("UrlIcon")
        this.nullableStringAdapter.toJson(writer, value_.urlIcon)
        writer.name("UrlImagen")
        this.nullableStringAdapter.toJson(writer, value_.urlImagen)
        writer.endObject()
    }
}
