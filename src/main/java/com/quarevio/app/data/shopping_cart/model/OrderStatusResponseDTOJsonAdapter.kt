/*
 * Converts OrderStatusResponseDTO to and from JSON with Moshi's streaming reader and writer. Keys
 * are matched by index against a prebuilt options table, and values go through two shared nullable
 * delegates. The collected locals build the DTO once the object closes.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderStatusResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatusResponseDTO>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson depend on its
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BillingCode", "CurrentStatus",
            "DriveId", "DriveName", "OrderId")

    /**
     * One boxed Int delegate serves all three numeric fields, so no property needs its own
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "billingCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currentStatus")

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("OrderStatusResponseDTO").append(')') }

    public override fun fromJson(reader: JsonReader): OrderStatusResponseDTO {
        var billingCode: Int? = null
        var currentStatus: String? = null
        var driveId: Int? = null
        var driveName: String? = null
        var orderId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the input leaves its local null, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> billingCode = nullableIntAdapter.fromJson(reader)
                1 -> currentStatus = nullableStringAdapter.fromJson(reader)
                2 -> driveId = nullableIntAdapter.fromJson(reader)
                3 -> driveName = nullableStringAdapter.fromJson(reader)
                4 -> orderId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, nested objects included, so the loop
                    // resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusResponseDTO(
            billingCode = billingCode,
            currentStatus = currentStatus,
            driveId = driveId,
            driveName = driveName,
            orderId = orderId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderStatusResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and each value is written by its
        // matching delegate.
        writer.beginObject()
        writer.name("BillingCode")
        nullableIntAdapter.toJson(writer, value_.billingCode)
        writer.name("CurrentStatus")
        nullableStringAdapter.toJson(writer, value_.currentStatus)
        writer.name("DriveId")
        nullableIntAdapter.toJson(writer, value_.driveId)
        writer.name("DriveName")
        nullableStringAdapter.toJson(writer, value_.driveName)
        writer.name("OrderId")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
