package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FavoriteResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteResponseDTO>() {
    /**
     * The position of each name is the index selectName returns, and the branches 0 to 6 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Display", "DriveId",
            "DriveName", "FavoriteId", "FavoriteName", "IdClient", "Items")

    /**
     * This one String adapter serves display, driveName and favoriteName. The Int adapter below
     * serves all three ids.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "display")

    /**
     * Boxed Int type, so a JSON null can be held.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "driveId")

    /**
     * A parameterized List<ItemDTO> type makes the ItemDTO adapter decode each element.
     */
    private val nullableListOfItemDTOAdapter: JsonAdapter<List<ItemDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java),
            emptySet(), "items")

    public override fun toString(): String =
            buildString(41) {
                append("GeneratedJsonAdapter(").append("FavoriteResponseDTO").append(')')
            }

    public override fun fromJson(reader: JsonReader): FavoriteResponseDTO {
        var display: String? = null
        var driveId: Int? = null
        var driveName: String? = null
        var favoriteId: Int? = null
        var favoriteName: String? = null
        var idClient: Int? = null
        var items: List<ItemDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> display = nullableStringAdapter.fromJson(reader)
                1 -> driveId = nullableIntAdapter.fromJson(reader)
                2 -> driveName = nullableStringAdapter.fromJson(reader)
                3 -> favoriteId = nullableIntAdapter.fromJson(reader)
                4 -> favoriteName = nullableStringAdapter.fromJson(reader)
                5 -> idClient = nullableIntAdapter.fromJson(reader)
                6 -> items = nullableListOfItemDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        // Keys that never appear stay null, and a duplicated key keeps its last value.
        reader.endObject()
        return FavoriteResponseDTO(
            display = display,
            driveId = driveId,
            driveName = driveName,
            favoriteId = favoriteId,
            favoriteName = favoriteName,
            idClient = idClient,
            items = items
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FavoriteResponseDTO?) {
        if (value_ == null) {
            // Null DTOs are rejected here. Wrap the adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null field drops its name from the output unless the writer has serializeNulls set.
        writer.name("Display")
        nullableStringAdapter.toJson(writer, value_.display)
        writer.name("DriveId")
        nullableIntAdapter.toJson(writer, value_.driveId)
        writer.name("DriveName")
        nullableStringAdapter.toJson(writer, value_.driveName)
        writer.name("FavoriteId")
        nullableIntAdapter.toJson(writer, value_.favoriteId)
        writer.name("FavoriteName")
        nullableStringAdapter.toJson(writer, value_.favoriteName)
        writer.name("IdClient")
        nullableIntAdapter.toJson(writer, value_.idClient)
        writer.name("Items")
        nullableListOfItemDTOAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
