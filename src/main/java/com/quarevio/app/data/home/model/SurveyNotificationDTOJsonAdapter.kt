/*
 * Converts SurveyNotificationDTO to and from a JSON object of ten string keys. fromJson matches
 * each key by its index in options into one of ten local slots, all starting as null. Because no
 * property has a default, it then builds the DTO with the plain constructor. toJson writes the
 * same keys in the same order through the single shared nullable String adapter.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SurveyNotificationDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurveyNotificationDTO>() {
  /**
   * Matching is by exact name, so typeNotification must arrive in lowercase while the other keys
   * are capitalised; the index of each name selects the when branch of the same number in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BillingCode", "ClientId",
      "DriveId", "DriveName", "MessageNotification", "OrderId", "OrderStatusTrackingId",
      "TitleNotification", "Token", "typeNotification")

  /**
   * One adapter serves all ten fields because each of them is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "BillingCode")

  public override fun toString(): String = "GeneratedJsonAdapter(SurveyNotificationDTO)"

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") public override
      fun fromJson(reader: JsonReader): SurveyNotificationDTO {
    // Absent keys leave their slot null, and a JSON null is kept as null as well, so an empty
    // object yields a DTO whose fields are all null.
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: String? = null
    var result9: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        5 -> result5 = nullableStringAdapter.fromJson(reader)
        6 -> result6 = nullableStringAdapter.fromJson(reader)
        7 -> result7 = nullableStringAdapter.fromJson(reader)
        8 -> result8 = nullableStringAdapter.fromJson(reader)
        9 -> result9 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyNotificationDTO(
      BillingCode = result0,
      ClientId = result1,
      DriveId = result2,
      DriveName = result3,
      MessageNotification = result4,
      OrderId = result5,
      OrderStatusTrackingId = result6,
      TitleNotification = result7,
      Token = result8,
      typeNotification = result9
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SurveyNotificationDTO?) {
    // A null DTO is rejected here; wrapping this adapter with nullSafe() is the way to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are written or dropped according to the writer's serializeNulls setting.
    writer.name("BillingCode")
    nullableStringAdapter.toJson(writer, value_.BillingCode)
    writer.name("ClientId")
    nullableStringAdapter.toJson(writer, value_.ClientId)
    writer.name("DriveId")
    nullableStringAdapter.toJson(writer, value_.DriveId)
    writer.name("DriveName")
    nullableStringAdapter.toJson(writer, value_.DriveName)
    writer.name("MessageNotification")
    nullableStringAdapter.toJson(writer, value_.MessageNotification)
    writer.name("OrderId")
    nullableStringAdapter.toJson(writer, value_.OrderId)
    writer.name("OrderStatusTrackingId")
    nullableStringAdapter.toJson(writer, value_.OrderStatusTrackingId)
    writer.name("TitleNotification")
    nullableStringAdapter.toJson(writer, value_.TitleNotification)
    writer.name("Token")
    nullableStringAdapter.toJson(writer, value_.Token)
    writer.name("typeNotification")
    nullableStringAdapter.toJson(writer, value_.typeNotification)
    writer.endObject()
  }
}
