/*
 * Reads and writes ModifierMenuResponseDTO as a JSON object holding the long keys ArticleId and
 * ModifierId. fromJson collects both into locals while skipping any other key. It builds the DTO
 * only after the object closes, so a missing or null id throws instead of defaulting. toJson
 * writes both keys in that order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModifierMenuResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ModifierMenuResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ArticleId", "ModifierId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "articleId")

    override fun toString(): String = "GeneratedJsonAdapter(ModifierMenuResponseDTO)"

    override fun fromJson(reader: JsonReader): ModifierMenuResponseDTO {
        var articleId: Long? = null
        var modifierId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"ArticleId":5,"Extra":[1],"ModifierId":7} sets index 0 to 5, skips
                // Extra as -1 and sets index 1 to 7, giving (5, 7).
                0 -> articleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId",
                        "ArticleId", reader)
                1 -> modifierId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modifierId",
                        "ModifierId", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModifierMenuResponseDTO(
                articleId = articleId ?: throw Util.missingProperty("articleId", "ArticleId", reader),
                modifierId = modifierId ?: throw Util.missingProperty("modifierId", "ModifierId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ModifierMenuResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ArticleId")
        longAdapter.toJson(writer, value_.articleId)
        writer.name("ModifierId")
        longAdapter.toJson(writer, value_.modifierId)
        writer.endObject()
    }
}
