/*
 * Converts ToppingDTO to and from JSON with Moshi's streaming reader and writer. One pass over the
 * object fills five locals, and the DTO is built only after endObject. toJson emits the five keys
 * in the order of options. All four Int fields share one nullable Int adapter.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ToppingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToppingDTO>() {
    /**
     * Each index matches a branch in fromJson, from 0 for RecetaId through 4 for CantidadMax, so
     * both lists must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RecetaId",
        "ArticuloInventarioId", "NombreCorto", "Cantidad", "CantidadMax")

    /**
     * Reused for recetaId, articuloInventarioId, cantidad and cantidadMax, although the name
     * passed here is only recetaId's.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "recetaId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nombreCorto")

    public override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("ToppingDTO").append(')') }

    /**
     * Every local starts null. An object holding only RecetaId 5 yields a ToppingDTO with recetaId
     * 5 and the other four fields null.
     */
    public override fun fromJson(reader: JsonReader): ToppingDTO {
        var recetaId: Int? = null
        var articuloInventarioId: Int? = null
        var nombreCorto: String? = null
        var cantidad: Int? = null
        var cantidadMax: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recetaId = nullableIntAdapter.fromJson(reader)
                1 -> articuloInventarioId = nullableIntAdapter.fromJson(reader)
                2 -> nombreCorto = nullableStringAdapter.fromJson(reader)
                3 -> cantidad = nullableIntAdapter.fromJson(reader)
                4 -> cantidadMax = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the unknown value as well keeps the reader on the next key, so the
                    // loop stays in step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ToppingDTO(
            recetaId = recetaId,
            articuloInventarioId = articuloInventarioId,
            nombreCorto = nombreCorto,
            cantidad = cantidad,
            cantidadMax = cantidadMax,
        )
    }

    public override fun toJson(writer: JsonWriter, value: ToppingDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order and with the same spelling, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("RecetaId")
        nullableIntAdapter.toJson(writer, value.recetaId)
        writer.name("ArticuloInventarioId")
        nullableIntAdapter.toJson(writer, value.articuloInventarioId)
        writer.name("NombreCorto")
        nullableStringAdapter.toJson(writer, value.nombreCorto)
        writer.name("Cantidad")
        nullableIntAdapter.toJson(writer, value.cantidad)
        writer.name("CantidadMax")
        nullableIntAdapter.toJson(writer, value.cantidadMax)
        writer.endObject()
    }
}
