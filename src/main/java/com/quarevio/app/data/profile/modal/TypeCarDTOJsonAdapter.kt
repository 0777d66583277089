/*
 * Converts TypeCarDTO to and from a JSON object keyed Id, Type and Image. Reading matches each
 * name against a fixed option table, fills three nullable locals and builds the DTO only when all
 * three are set. Writing emits the same keys in that order. One String adapter from the supplied
 * Moshi serves both text fields.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypeCarDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TypeCarDTO>() {
    /**
     * Option order fixes the indices that selectName returns: Id is 0, Type 1, Image 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Type", "Image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TypeCarDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): TypeCarDTO {
        var id: Int? = null
        var type: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1, and both name and value are skipped, so extra keys
                    // are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for any of the three keys fails at once instead of waiting
                // for the missing-key checks.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "Type", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "Image", reader)
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so {"Id":3,"Type":"x"} passes the
        // first two checks and throws on Image.
        if (id == null) throw Util.missingProperty("id", "Id", reader)
        if (type == null) throw Util.missingProperty("type", "Type", reader)
        if (image == null) throw Util.missingProperty("image", "Image", reader)
        return TypeCarDTO(id, type, image)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TypeCarDTO?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("Image")
        stringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
