/*
 * Converts CarColorDTO to and from JSON through Moshi. fromJson reads keys in any order, matching
 * them against a fixed name table, and holds each value in a nullable local. It builds the DTO
 * only after the object closes, so a missing required key is caught at the end. toJson writes the
 * keys back in one fixed order. The delegate adapters are fetched once from the Moshi instance at
 * construction and reused for every call.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarColorDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarColorDTO>() {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on those
     * positions, so reordering the list breaks the mapping; for example, "Color" yields 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Name", "Selected", "Color", "IconCheck",
            "BorderColorSelected", "BorderColorNormal")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One adapter serves all five nullable string fields; "name" is only the field label passed at
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "selected")

    override fun toString(): String = "GeneratedJsonAdapter(CarColorDTO)"

    override fun fromJson(reader: JsonReader): CarColorDTO {
        var id: Int? = null
        var name: String? = null
        var selected: Boolean? = null
        var color: String? = null
        var iconCheck: String? = null
        var borderColorSelected: String? = null
        var borderColorNormal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for Id throws unexpectedNull instead of falling back to a
                // default, because id is a non-null Int.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                // JSON null is accepted and stored as null; if a key repeats, the later value
                // overwrites the earlier one.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
                        "Selected", reader)

                3 -> color = nullableStringAdapter.fromJson(reader)
                4 -> iconCheck = nullableStringAdapter.fromJson(reader)
                5 -> borderColorSelected = nullableStringAdapter.fromJson(reader)
                6 -> borderColorNormal = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards a nested object or array as a whole, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked only here: a missing Id or Selected throws
        // missingProperty, while an absent string key simply stays null.
        return CarColorDTO(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            name = name,
            selected = selected ?: throw Util.missingProperty("selected", "Selected", reader),
            color = color,
            iconCheck = iconCheck,
            borderColorSelected = borderColorSelected,
            borderColorNormal = borderColorNormal
        )
    }

    /**
     * A null DTO is rejected outright, so a caller that must write nulls has to wrap this adapter
     * with nullSafe(); otherwise the keys are written in declaration order, whatever order they
     * had on input.
     */
    override fun toJson(writer: JsonWriter, value_: CarColorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        intAdapter.toJson(writer, value_.id)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Selected")
        booleanAdapter.toJson(writer, value_.selected)
        writer.name("Color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("IconCheck")
        nullableStringAdapter.toJson(writer, value_.iconCheck)
        writer.name("BorderColorSelected")
        nullableStringAdapter.toJson(writer, value_.borderColorSelected)
        writer.name("BorderColorNormal")
        nullableStringAdapter.toJson(writer, value_.borderColorNormal)
        writer.endObject()
    }
}
