/*
 * Converts between JSON objects with Spanish-named keys and PresentationDTO through Moshi. Reading
 * collects six optional values from whatever keys appear, in any order, and builds the DTO with
 * absent keys left null. Writing emits the same six keys in a fixed order. Both directions share
 * the two adapters that init looks up once, so the Moshi instance must be able to supply Int? and
 * String? adapters when this class is constructed.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class PresentationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PresentationDTO>() {
    /**
     * Each key's index here picks a when branch in fromJson: "PresentacionId" is 0 and
     * "URLimagenCapacidad" is 5, so reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PresentacionId", "Nombre", "UrlIcon",
        "NombreDescriptivo", "Capacidad", "URLimagenCapacidad")

    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String {
        // 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "PresentationDTO" and 1
        // for ')'.
        return StringBuilder(37).append("GeneratedJsonAdapter(")
            .append("PresentationDTO").append(')').toString();
    }

    override fun fromJson(reader: JsonReader): PresentationDTO {
        reader.beginObject()
        var presentacionid: Int? = null
        var nombre: String? = null
        var urlicon: String? = null
        var nombredescriptivo: String? = null
        var capacidad: String? = null
        var urlimagencapacidad: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key must be skipped together with its value; otherwise the next
                    // selectName would see the value instead of the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last value read wins, because each branch simply
                    // overwrites its variable.
                    presentacionid = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    nombre = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    urlicon = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    nombredescriptivo = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    capacidad = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    urlimagencapacidad = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object {} yields a DTO with all six properties null.
        return PresentationDTO(presentacionId = presentacionid, nombre = nombre, urlIcon = urlicon,
            nombreDescriptivo = nombredescriptivo, capacidad = capacidad, urlImagenCapacidad =
            urlimagencapacidad)
    }

    override fun toJson(writer: JsonWriter, value_: PresentationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        writer.beginObject()
        writer.name("PresentacionId")
        nullableIntAdapter.toJson(writer, value_.presentacionId)
        writer.name("Nombre")
        nullableStringAdapter.toJson(writer, value_.nombre)
        writer.name("UrlIcon")
        nullableStringAdapter.toJson(writer, value_.urlIcon)
        writer.name("NombreDescriptivo")
        nullableStringAdapter.toJson(writer, value_.nombreDescriptivo)
        writer.name("Capacidad")
        nullableStringAdapter.toJson(writer, value_.capacidad)
        writer.name("URLimagenCapacidad")
        nullableStringAdapter.toJson(writer, value_.urlImagenCapacidad)
        writer.endObject()
    }

    init {
        nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "presentacionId")
        nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "nombre")
    }
}
