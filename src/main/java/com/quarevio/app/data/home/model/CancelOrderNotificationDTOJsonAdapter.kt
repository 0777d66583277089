/*
 * Converts CancelOrderNotificationDTO to and from JSON for Moshi. fromJson walks the object's
 * keys, matches each against a fixed name table and stores the decoded string in a local, then
 * builds the DTO once the object closes. toJson writes the twelve keys in a fixed order. One
 * shared nullable string adapter handles every field.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CancelOrderNotificationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelOrderNotificationDTO>() {
  /**
   * The when branches in fromJson rely on this index order; reordering shifts every later index,
   * e.g. moving Token to position 0 would put its value into billingCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BillingCode",
      "ClientId", "DriveId", "DriveName", "Message", "MessageNotification", "OrderId",
      "OrderStatusTrackingId", "Title", "TitleNotification", "Token", "typeNotification")

  /**
   * A single adapter serves all twelve fields because each is String?, so a JSON null just leaves
   * the local null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "BillingCode")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CancelOrderNotificationDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CancelOrderNotificationDTO {
    // Each local starts null, so a key that never appears gives a null property rather than an
    // error.
    var billingCode: String? = null
    var clientId: String? = null
    var driveId: String? = null
    var driveName: String? = null
    var message: String? = null
    var messageNotification: String? = null
    var orderId: String? = null
    var orderStatusTrackingId: String? = null
    var title: String? = null
    var titleNotification: String? = null
    var token: String? = null
    var typeNotification: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched key's index in options, or -1 for any key not in the table.
      when (reader.selectName(options)) {
        0 -> billingCode = nullableStringAdapter.fromJson(reader)
        1 -> clientId = nullableStringAdapter.fromJson(reader)
        2 -> driveId = nullableStringAdapter.fromJson(reader)
        3 -> driveName = nullableStringAdapter.fromJson(reader)
        4 -> message = nullableStringAdapter.fromJson(reader)
        5 -> messageNotification = nullableStringAdapter.fromJson(reader)
        6 -> orderId = nullableStringAdapter.fromJson(reader)
        7 -> orderStatusTrackingId = nullableStringAdapter.fromJson(reader)
        8 -> title = nullableStringAdapter.fromJson(reader)
        9 -> titleNotification = nullableStringAdapter.fromJson(reader)
        10 -> token = nullableStringAdapter.fromJson(reader)
        11 -> typeNotification = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the unknown key's whole value, nested objects or arrays included,
          // so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the object overwrites the earlier value, so the last occurrence wins.
    return CancelOrderNotificationDTO(
        BillingCode = billingCode,
        ClientId = clientId,
        DriveId = driveId,
        DriveName = driveName,
        Message = message,
        MessageNotification = messageNotification,
        OrderId = orderId,
        OrderStatusTrackingId = orderStatusTrackingId,
        Title = title,
        TitleNotification = titleNotification,
        Token = token,
        typeNotification = typeNotification
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancelOrderNotificationDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in this fixed order; whether a null field's key appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("BillingCode")
    nullableStringAdapter.toJson(writer, value_.BillingCode)
    writer.name("ClientId")
    nullableStringAdapter.toJson(writer, value_.ClientId)
    writer.name("DriveId")
    nullableStringAdapter.toJson(writer, value_.DriveId)
    writer.name("DriveName")
    nullableStringAdapter.toJson(writer, value_.DriveName)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.Message)
    writer.name("MessageNotification")
    nullableStringAdapter.toJson(writer, value_.MessageNotification)
    writer.name("OrderId")
    nullableStringAdapter.toJson(writer, value_.OrderId)
    writer.name("OrderStatusTrackingId")
    nullableStringAdapter.toJson(writer, value_.OrderStatusTrackingId)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.Title)
    writer.name("TitleNotification")
    nullableStringAdapter.toJson(writer, value_.TitleNotification)
    writer.name("Token")
    nullableStringAdapter.toJson(writer, value_.Token)
    writer.name("typeNotification")
    nullableStringAdapter.toJson(writer, value_.typeNotification)
    writer.endObject()
  }
}
