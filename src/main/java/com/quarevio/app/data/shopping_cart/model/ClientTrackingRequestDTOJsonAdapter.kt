/*
 * Reads and writes ClientTrackingRequestDTO as a JSON object with the keys CurrentUserLocation and
 * DriveId. Each value goes through an adapter obtained once from the given Moshi instance.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientTrackingRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClientTrackingRequestDTO>() {
    /**
     * A key's position here is its branch number in fromJson: CurrentUserLocation is 0 and DriveId
     * is 1, so reordering this list needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("CurrentUserLocation", "DriveId")

    private val nullableCurrentUserLocationDTOAdapter: JsonAdapter<CurrentUserLocationDTO?> =
            moshi.adapter(CurrentUserLocationDTO::class.java, emptySet(), "currentUserLocation")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "driveId")

    override fun toString(): String = "GeneratedJsonAdapter(ClientTrackingRequestDTO)"

    public override fun fromJson(reader: JsonReader): ClientTrackingRequestDTO {
        var currentUserLocation: CurrentUserLocationDTO? = null
        var driveId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the input leaves its field null, and a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> currentUserLocation = nullableCurrentUserLocationDTOAdapter.fromJson(reader)
                1 -> driveId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1, and skipping both the name and the value keeps the
                    // reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClientTrackingRequestDTO(
            currentUserLocation = currentUserLocation,
            driveId = driveId
        )
    }

    /**
     * Writes both keys in a fixed order, and null fields are passed to the nullable adapters
     * rather than dropped here.
     */
    public override fun toJson(writer: JsonWriter, `value`: ClientTrackingRequestDTO?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CurrentUserLocation")
        nullableCurrentUserLocationDTOAdapter.toJson(writer, `value`.currentUserLocation)
        writer.name("DriveId")
        nullableIntAdapter.toJson(writer, `value`.driveId)
        writer.endObject()
    }
}
