/*
 * Reads and writes ModifierDetailResponseDTO as a JSON object with seven keys. fromJson walks the
 * object once and stores each recognised key into a local. After the closing brace it requires
 * ModifierDetailId and ModifierId, and it leaves any of the five optional values null when they
 * are absent. Longs, nullable strings and nullable ints each go through one shared adapter built
 * from the Moshi instance. toJson writes all seven keys in a fixed order and passes every field to
 * its adapter, null ones included.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModifierDetailResponseDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<ModifierDetailResponseDTO>() {
    /**
     * The indices 0 to 6 in the when below follow this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("ModifierDetailId", "ModifierDetailGuid", "Position",
                    "ModifierId", "Description", "OperationDescription",
                    "Image")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "modifierDetailId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "modifierDetailGuid")

    /**
     * javaObjectType requests the boxed Integer adapter, which lets a JSON null come through as a
     * Kotlin null instead of failing as the primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "position")

    override fun toString(): String = "GeneratedJsonAdapter(ModifierDetailResponseDTO)"

    override fun fromJson(reader: JsonReader): ModifierDetailResponseDTO {
        var modifierDetailId: Long? = null
        var modifierDetailGuid: String? = null
        var position: Int? = null
        var modifierId: Long? = null
        var description: String? = null
        var operationDescription: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the required ids a JSON null throws straight away, whereas for the optional
                // fields below a null simply leaves the local null.
                0 -> modifierDetailId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifierDetailId",
                        "ModifierDetailId", reader)
                1 -> modifierDetailGuid = nullableStringAdapter.fromJson(reader)
                2 -> position = nullableIntAdapter.fromJson(reader)
                3 -> modifierId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifierId",
                                "ModifierId", reader)
                4 -> description = nullableStringAdapter.fromJson(reader)
                5 -> operationDescription = nullableStringAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys stay unconsumed after selectName, so both the name and the
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"ModifierDetailId":3,"ModifierId":9} yields a DTO with ids 3 and 9 and every
        // other field null; leaving out ModifierId makes missingProperty throw here.
        return ModifierDetailResponseDTO(
                modifierDetailId = modifierDetailId ?: throw Util.missingProperty("modifierDetailId", "ModifierDetailId", reader),
                modifierDetailGuid = modifierDetailGuid,
                position = position,
                modifierId = modifierId ?: throw Util.missingProperty("modifierId", "ModifierId", reader),
                description = description,
                operationDescription = operationDescription,
                image = image)
    }

    override fun toJson(writer: JsonWriter, value_: ModifierDetailResponseDTO?) {
        // Null input is refused; callers that need it must use the nullSafe wrapper that the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ModifierDetailId")
        longAdapter.toJson(writer, value_.modifierDetailId)
        writer.name("ModifierDetailGuid")
        nullableStringAdapter.toJson(writer, value_.modifierDetailGuid)
        writer.name("Position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("ModifierId")
        longAdapter.toJson(writer, value_.modifierId)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("OperationDescription")
        nullableStringAdapter.toJson(writer, value_.operationDescription)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
