/*
 * Converts NotificationListResponseDTO to and from a JSON object with the keys "Notifications",
 * "Offset" and "LastClientId". A list adapter handles the notification array, and one Int adapter
 * serves both integer fields. fromJson collects each value into a nullable local, accepting the
 * keys in any order, then builds the DTO. It throws if a key is absent or its value is null.
 * toJson writes the three keys in a fixed order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [NotificationListResponseDTO].
 */
public class NotificationListResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationListResponseDTO>() {
  /**
   * selectName maps these names to 0, 1 and 2 in this order, matching the when branches below, so
   * reordering them would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Notifications", "Offset",
      "LastClientId")

  /**
   * Types.newParameterizedType makes Moshi resolve List<NotificationResponseDTO> rather than a raw
   * List.
   */
  private val notificationsAdapter: JsonAdapter<List<NotificationResponseDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NotificationResponseDTO::class.java), emptySet(), "notifications")

  /**
   * Shared by Offset and LastClientId, since both are plain Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "offset")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NotificationListResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationListResponseDTO {
    var notifications: List<NotificationResponseDTO>? = null
    var offset: Int? = null
    var lastClientId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one, and unknown keys are
      // skipped without failing.
      when (reader.selectName(options)) {
        0 -> notifications = notificationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifications", "Notifications", reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "Offset",
            reader)
        2 -> lastClientId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastClientId", "LastClientId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationListResponseDTO(
        notifications = notifications ?: throw Util.missingProperty("notifications",
            "Notifications", reader),
        offset = offset ?: throw Util.missingProperty("offset", "Offset", reader),
        lastClientId = lastClientId ?: throw Util.missingProperty("lastClientId", "LastClientId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationListResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Notifications")
    notificationsAdapter.toJson(writer, value_.notifications)
    writer.name("Offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("LastClientId")
    intAdapter.toJson(writer, value_.lastClientId)
    writer.endObject()
  }
}
