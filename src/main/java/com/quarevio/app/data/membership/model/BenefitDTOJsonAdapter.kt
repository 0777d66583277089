/*
 * Converts BenefitDTO to and from a JSON object keyed UrlIcon and Description, using Moshi's
 * JsonAdapter API. Reading accepts the keys in any order, leaves a missing key's field null and
 * lets a repeated key overwrite the earlier value. Writing always puts UrlIcon before Description,
 * and each value goes through the same nullable string adapter.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitDTO>() {

    /**
     * Positions here match the when branches in fromJson: 0 is UrlIcon and 1 is Description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("UrlIcon", "Description")

    private val stringNullableAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "urlIcon")

    override fun fromJson(reader: JsonReader): BenefitDTO? {
        var urlIcon: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> urlIcon = stringNullableAdapter.fromJson(reader)
                1 -> description = stringNullableAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields from
                    // the server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BenefitDTO(
            urlIcon = urlIcon,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitDTO?) {
        // A null top-level value is rejected here; wrapping the adapter with nullSafe() lets a
        // JSON null be written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("UrlIcon")
        stringNullableAdapter.toJson(writer, value.urlIcon)
        writer.name("Description")
        stringNullableAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BenefitDTO)"
}
