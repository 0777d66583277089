/*
 * Reads and writes ProfileImageDTO as a JSON object with seven capitalized keys. fromJson collects
 * values into nullable locals while scanning keys, then builds the DTO after endObject. It fails
 * if IdImage, Available or Selected never appeared, while Image, BorderColor, Shade and Icon may
 * be absent or null. toJson emits all seven keys in declaration order and rejects a null value.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileImageDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileImageDTO>() {
    /**
     * Index order here matches the when branches in fromJson, from IdImage at 0 through Icon at 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "IdImage",
            "Image",
            "Available",
            "Selected",
            "BorderColor",
            "Shade",
            "Icon",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "idImage",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "image",
        )

    /**
     * One Boolean adapter serves both Available and Selected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "available",
        )

    override fun toString(): String {
        // Capacity 37 equals the label length: 21 for the prefix, 15 for ProfileImageDTO and 1 for
        // the closing parenthesis.
        return StringBuilder(37)
            .append("GeneratedJsonAdapter(")
            .append("ProfileImageDTO")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): ProfileImageDTO {
        reader.beginObject()
        // Required values start as null, so a value that is still null after the loop marks a
        // missing key.
        var idImage: Int? = null
        var available: Boolean? = null
        var selected: Boolean? = null
        var image: String? = null
        var borderColor: String? = null
        var shade: String? = null
        var icon: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    idImage =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("idImage", "IdImage", reader)
                // A repeated key overwrites the earlier value.
                1 -> image = stringAdapter.fromJson(reader)
                // A null result for Available throws unexpectedNull at once, unlike the string
                // fields, which accept null.
                2 ->
                    available =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("available", "Available", reader)
                3 ->
                    selected =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selected", "Selected", reader)
                4 -> borderColor = stringAdapter.fromJson(reader)
                5 -> shade = stringAdapter.fromJson(reader)
                6 -> icon = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object holding only IdImage and Available fails here with
        // missingProperty for selected.
        return ProfileImageDTO(
            idImage = idImage ?: throw Util.missingProperty("idImage", "IdImage", reader),
            image = image,
            available =
                available
                    ?: throw Util.missingProperty("available", "Available", reader),
            selected =
                selected
                    ?: throw Util.missingProperty("selected", "Selected", reader),
            borderColor = borderColor,
            shade = shade,
            icon = icon,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfileImageDTO?,
    ) {
        // Null input is rejected; wrap this adapter with nullSafe to write nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("IdImage")
        intAdapter.toJson(writer, value.idImage)
        writer.name("Image")
        stringAdapter.toJson(writer, value.image)
        writer.name("Available")
        booleanAdapter.toJson(writer, value.available)
        writer.name("Selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("BorderColor")
        stringAdapter.toJson(writer, value.borderColor)
        writer.name("Shade")
        stringAdapter.toJson(writer, value.shade)
        writer.name("Icon")
        stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
