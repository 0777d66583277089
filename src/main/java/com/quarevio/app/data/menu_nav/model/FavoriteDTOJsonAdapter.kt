/*
 * Reads and writes FavoriteDTO as a JSON object through Moshi. fromJson matches each name against
 * the options table by index and routes the value to an Int, String or list delegate, skipping
 * unknown names. The Items array goes through an adapter for List<FavoriteItemDTO> that Moshi
 * builds from the parameterized type, so each element is handled by whatever adapter Moshi
 * resolves for FavoriteItemDTO.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FavoriteDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FavoriteDTO>() {
  /**
   * Index order here must match the when branches: "IdClient" is 1 and feeds clientId, and "Items"
   * is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FavoriteId", "IdClient",
      "DriveId", "DriveName", "FavoriteName", "Display", "Items")

  /**
   * Shared by favoriteId, clientId and driveId.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "favoriteId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "driveName")

  /**
   * Types.newParameterizedType builds the generic List<FavoriteItemDTO> type, which a plain class
   * literal cannot express.
   */
  private val itemListAdapter: JsonAdapter<List<FavoriteItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteItemDTO::class.java),
      emptySet(), "items")

  /**
   * 33 is the length of "GeneratedJsonAdapter(FavoriteDTO)": 21 for the prefix plus 11 for the
   * class name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FavoriteDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): FavoriteDTO {
    // Null defaults mean a missing key leaves its property null.
    var favoriteId: Int? = null
    var clientId: Int? = null
    var driveId: Int? = null
    var driveName: String? = null
    var favoriteName: String? = null
    var display: String? = null
    var items: List<FavoriteItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> favoriteId = intAdapter.fromJson(reader)
        1 -> clientId = intAdapter.fromJson(reader)
        2 -> driveId = intAdapter.fromJson(reader)
        3 -> driveName = stringAdapter.fromJson(reader)
        4 -> favoriteName = stringAdapter.fromJson(reader)
        5 -> display = stringAdapter.fromJson(reader)
        // The list adapter consumes the entire JSON array in one call.
        6 -> items = itemListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteDTO(
        favoriteId = favoriteId,
        clientId = clientId,
        driveId = driveId,
        driveName = driveName,
        favoriteName = favoriteName,
        display = display,
        items = items
    )
  }

  /**
   * A null DTO throws; wrap the adapter with nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: FavoriteDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("FavoriteId")
    intAdapter.toJson(writer, value_.favoriteId)
    writer.name("IdClient")
    intAdapter.toJson(writer, value_.clientId)
    writer.name("DriveId")
    intAdapter.toJson(writer, value_.driveId)
    writer.name("DriveName")
    stringAdapter.toJson(writer, value_.driveName)
    writer.name("FavoriteName")
    stringAdapter.toJson(writer, value_.favoriteName)
    writer.name("Display")
    stringAdapter.toJson(writer, value_.display)
    writer.name("Items")
    // Items is written back through the same list adapter, so its elements serialize with the
    // FavoriteItemDTO adapter.
    itemListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
