/*
 * Reads and writes RecommendedProductsResponseDTO through Moshi's streaming API. fromJson walks
 * the JSON object once, matches each key against options, and hands the value to a nullable Int or
 * String adapter. It then builds the DTO from the collected locals. toJson writes both keys back
 * in the same fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendedProductsResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedProductsResponseDTO>() {
    /**
     * The index of each name drives the when in fromJson: 0 is IdClasificacion and 1 is UrlImagen,
     * so reordering these names means reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IdClasificacion",
        "UrlImagen")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idClasificacion")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "urlImagen")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("RecommendedProductsResponseDTO").append(')') }

    /**
     * Both locals start null, so a missing key leaves that field null. A repeated key overwrites
     * the earlier value, so the last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): RecommendedProductsResponseDTO {
        var idClasificacion: Int? = null
        var urlImagen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idClasificacion = nullableIntAdapter.fromJson(reader)
                1 -> urlImagen = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader on the next key, so
                    // extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecommendedProductsResponseDTO(
            idClasificacion = idClasificacion,
            urlImagen = urlImagen,
        )
    }

    public override fun toJson(writer: JsonWriter, value: RecommendedProductsResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always handed to their adapters, including null values, with the same
        // spelling fromJson matches, so the output reads back through fromJson.
        writer.beginObject()
        writer.name("IdClasificacion")
        nullableIntAdapter.toJson(writer, value.idClasificacion)
        writer.name("UrlImagen")
        nullableStringAdapter.toJson(writer, value.urlImagen)
        writer.endObject()
    }
}
