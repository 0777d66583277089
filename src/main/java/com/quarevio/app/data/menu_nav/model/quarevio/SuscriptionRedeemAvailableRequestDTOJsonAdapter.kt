/*
 * Serializes the redeem-availability request as an object with a single items key. The list is
 * delegated to a Moshi adapter for List of Item, built when this adapter is constructed. Parsing
 * skips unknown keys and leaves items null when the key is absent.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SuscriptionRedeemAvailableRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuscriptionRedeemAvailableRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java),
            emptySet(), "items")

    override fun toString(): String =
            StringBuilder(58).append("GeneratedJsonAdapter(SuscriptionRedeemAvailableRequestDTO)").toString()

    /**
     * Only index 0 from the one-name options table is handled. selectName returns -1 for any other
     * key, and that key is skipped along with its value.
     */
    override fun fromJson(reader: JsonReader): SuscriptionRedeemAvailableRequestDTO {
        var items: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = nullableListOfItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuscriptionRedeemAvailableRequestDTO(
            items = items
        )
    }

    /**
     * Null input throws. The items key is always written, and the list is delegated to the list
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SuscriptionRedeemAvailableRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
