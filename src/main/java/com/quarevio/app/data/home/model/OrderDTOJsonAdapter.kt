/*
 * Converts between the order JSON object and OrderDTO. Two shared adapters, a boxed Int and a
 * String, cover all five fields. fromJson collects values into nullable locals, discards unknown
 * keys together with their values, and builds the DTO after the closing brace, so any missing key
 * becomes null. toJson writes all five keys in a fixed order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDTO>() {
  /**
   * selectName returns indices 0 to 4 in this order, and those indices choose the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BillingCode", "CurrentStatus",
      "DriveId", "DriveName", "OrderId")

  /**
   * The Integer is boxed so that a JSON null maps to null. This adapter is shared by BillingCode,
   * DriveId and OrderId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "billingCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentStatus")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("OrderDTO").append(')') }

  /**
   * For {"OrderId":12,"Extra":[1,2]} the result has orderId 12 and every other field null, with
   * Extra and its array skipped.
   */
  override fun fromJson(reader: JsonReader): OrderDTO {
    reader.beginObject()
    var billingCode: Int? = null
    var currentStatus: String? = null
    var driveId: Int? = null
    var driveName: String? = null
    var orderId: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> billingCode = this.nullableIntAdapter.fromJson(reader)
        1 -> currentStatus = this.nullableStringAdapter.fromJson(reader)
        2 -> driveId = this.nullableIntAdapter.fromJson(reader)
        3 -> driveName = this.nullableStringAdapter.fromJson(reader)
        4 -> orderId = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDTO(
        billingCode = billingCode,
        currentStatus = currentStatus,
        driveId = driveId,
        driveName = driveName,
        orderId = orderId
    )
  }

  /**
   * The key names written here match the options table, so the output reads back with the same
   * field values.
   */
  override fun toJson(writer: JsonWriter, value_: OrderDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BillingCode")
    this.nullableIntAdapter.toJson(writer, value_.billingCode)
    writer.name("CurrentStatus")
    this.nullableStringAdapter.toJson(writer, value_.currentStatus)
    writer.name("DriveId")
    this.nullableIntAdapter.toJson(writer, value_.driveId)
    writer.name("DriveName")
    this.nullableStringAdapter.toJson(writer, value_.driveName)
    writer.name("OrderId")
    this.nullableIntAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
