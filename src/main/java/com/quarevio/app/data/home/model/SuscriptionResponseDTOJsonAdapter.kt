/*
 * Reads and writes SuscriptionResponseDTO as a JSON object with the keys Description,
 * SuscriptionList and Title. fromJson collects each recognized key into a nullable local, skips
 * any other key, and builds the DTO after the object closes. A missing key therefore fails only at
 * the end, while a null value fails immediately. The list goes through a List<SuscriptionDTO>
 * adapter from the same Moshi instance, which decodes every element as a SuscriptionDTO.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class SuscriptionResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SuscriptionResponseDTO>() {
    /**
     * Index 0 is "Description", 1 is "SuscriptionList" and 2 is "Title", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Description", "SuscriptionList",
        "Title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * The parameterized List<SuscriptionDTO> type lets Moshi resolve an element adapter. If any
     * one element fails to decode, the whole response fails.
     */
    private val listOfSuscriptionDTOAdapter: JsonAdapter<List<SuscriptionDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SuscriptionDTO::class.java),
        emptySet(), "suscriptionList")

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SuscriptionResponseDTO").append(')')
        }

    public override fun fromJson(reader: JsonReader): SuscriptionResponseDTO {
        var description: String? = null
        var suscriptionList: List<SuscriptionDTO>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "Description", reader)

                // A JSON null for the list throws, but an empty array is accepted and yields an
                // empty list.
                1 -> suscriptionList = listOfSuscriptionDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("suscriptionList", "SuscriptionList", reader)

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "Title", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next key, even when the
                    // unknown value is a nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Title":"x","SuscriptionList":[]} reaches this point without a description
        // and throws missingProperty for it.
        return SuscriptionResponseDTO(
            description = description ?: throw Util.missingProperty("description", "Description",
                    reader),
            suscriptionList = suscriptionList ?: throw Util.missingProperty("suscriptionList",
                    "SuscriptionList", reader),
            title = title ?: throw Util.missingProperty("title", "Title", reader)
        )
    }

    /**
     * Null is rejected, as in SuscriptionDTOJsonAdapter, so nullable writes need nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: SuscriptionResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("SuscriptionList")
        listOfSuscriptionDTOAdapter.toJson(writer, value_.suscriptionList)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
