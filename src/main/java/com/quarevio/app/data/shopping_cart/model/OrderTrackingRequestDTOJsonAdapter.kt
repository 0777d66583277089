/*
 * Reads and writes OrderTrackingRequestDTO with Moshi's streaming API, matching keys by index
 * against an options table. The two Int fields share one delegate. The nested location is handed
 * off whole to the adapter Moshi supplies for CurrentUserLocationDTO, so its inner keys are
 * handled there.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderTrackingRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderTrackingRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("OrderId", "CurrentUserLocation",
            "DriveId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "orderId")

    private val nullableCurrentUserLocationDTOAdapter: JsonAdapter<CurrentUserLocationDTO?> =
            moshi.adapter(CurrentUserLocationDTO::class.java, emptySet(), "currentUserLocation")

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("OrderTrackingRequestDTO").append(')') }

    public override fun fromJson(reader: JsonReader): OrderTrackingRequestDTO {
        var orderId: Int? = null
        var currentUserLocation: CurrentUserLocationDTO? = null
        var driveId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 2 both route through nullableIntAdapter and differ only in the target
            // local, so the options order decides which id gets a value.
            when (reader.selectName(options)) {
                0 -> orderId = nullableIntAdapter.fromJson(reader)
                1 -> currentUserLocation = nullableCurrentUserLocationDTOAdapter.fromJson(reader)
                2 -> driveId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, even a nested object, which keeps the
                    // reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave their locals null, so an empty object yields a DTO with all three
        // fields null.
        return OrderTrackingRequestDTO(
            orderId = orderId,
            currentUserLocation = currentUserLocation,
            driveId = driveId
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderTrackingRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderId")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("CurrentUserLocation")
        nullableCurrentUserLocationDTOAdapter.toJson(writer, value_.currentUserLocation)
        writer.name("DriveId")
        nullableIntAdapter.toJson(writer, value_.driveId)
        writer.endObject()
    }
}
