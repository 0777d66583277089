/*
 * Converts ClientTrackingResponseDTO to and from a JSON object with ten fixed keys. Six adapters
 * are fetched from Moshi at construction and reused across fields of the same type, so fromJson
 * and toJson only route each key to its adapter. Reading matches names against a prebuilt option
 * list by index, and writing emits every key in the same order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientTrackingResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClientTrackingResponseDTO>() {
    /**
     * A key's index in this list is its branch number in fromJson, from CurrentUserLocation at 0
     * to Route at 9, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CurrentUserLocation", "DistanceText",
            "DistanceValue", "DriveId", "DriveLocation", "DurationText", "DurationValue",
            "IsSuccess", "Minutes", "Route")

    private val nullableCurrentUserLocationDTOAdapter: JsonAdapter<CurrentUserLocationDTO?> =
            moshi.adapter(CurrentUserLocationDTO::class.java, emptySet(), "currentUserLocation")

    /**
     * Shared by distanceText, durationText and route.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "distanceText")

    /**
     * Shared by distanceValue and durationValue.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "distanceValue")

    /**
     * Shared by driveId and minutes, so changing the type of one of them needs a separate adapter
     * here.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "driveId")

    private val nullableDriveLocationDTOAdapter: JsonAdapter<DriveLocationDTO?> =
            moshi.adapter(DriveLocationDTO::class.java, emptySet(), "driveLocation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccess")

    override fun toString(): String = "GeneratedJsonAdapter(ClientTrackingResponseDTO)"

    /**
     * Every field starts at null, so keys missing from the response come back as null instead of
     * failing, and a key given twice keeps its later value.
     */
    public override fun fromJson(reader: JsonReader): ClientTrackingResponseDTO {
        var currentUserLocation: CurrentUserLocationDTO? = null
        var distanceText: String? = null
        var distanceValue: Double? = null
        var driveId: Int? = null
        var driveLocation: DriveLocationDTO? = null
        var durationText: String? = null
        var durationValue: Double? = null
        var isSuccess: Boolean? = null
        var minutes: Int? = null
        var route: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentUserLocation = nullableCurrentUserLocationDTOAdapter.fromJson(reader)
                1 -> distanceText = nullableStringAdapter.fromJson(reader)
                2 -> distanceValue = nullableDoubleAdapter.fromJson(reader)
                3 -> driveId = nullableIntAdapter.fromJson(reader)
                4 -> driveLocation = nullableDriveLocationDTOAdapter.fromJson(reader)
                5 -> durationText = nullableStringAdapter.fromJson(reader)
                6 -> durationValue = nullableDoubleAdapter.fromJson(reader)
                7 -> isSuccess = nullableBooleanAdapter.fromJson(reader)
                8 -> minutes = nullableIntAdapter.fromJson(reader)
                9 -> route = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for names that are not in options, and here the name and
                    // its whole value, including any nested object, are consumed so the loop
                    // continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so that the reader leaves this object before the DTO is built.
        reader.endObject()
        return ClientTrackingResponseDTO(
            currentUserLocation = currentUserLocation,
            distanceText = distanceText,
            distanceValue = distanceValue,
            driveId = driveId,
            driveLocation = driveLocation,
            durationText = durationText,
            durationValue = durationValue,
            isSuccess = isSuccess,
            minutes = minutes,
            route = route
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: ClientTrackingResponseDTO?) {
        // A null DTO is rejected here, and callers that may pass null need the nullSafe wrapper
        // named in the message.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written as literals and must stay equal to the option names above for a
        // value to round-trip.
        writer.beginObject()
        writer.name("CurrentUserLocation")
        nullableCurrentUserLocationDTOAdapter.toJson(writer, `value`.currentUserLocation)
        writer.name("DistanceText")
        nullableStringAdapter.toJson(writer, `value`.distanceText)
        writer.name("DistanceValue")
        nullableDoubleAdapter.toJson(writer, `value`.distanceValue)
        writer.name("DriveId")
        nullableIntAdapter.toJson(writer, `value`.driveId)
        writer.name("DriveLocation")
        nullableDriveLocationDTOAdapter.toJson(writer, `value`.driveLocation)
        writer.name("DurationText")
        nullableStringAdapter.toJson(writer, `value`.durationText)
        writer.name("DurationValue")
        nullableDoubleAdapter.toJson(writer, `value`.durationValue)
        writer.name("IsSuccess")
        nullableBooleanAdapter.toJson(writer, `value`.isSuccess)
        writer.name("Minutes")
        nullableIntAdapter.toJson(writer, `value`.minutes)
        writer.name("Route")
        nullableStringAdapter.toJson(writer, `value`.route)
        writer.endObject()
    }
}
