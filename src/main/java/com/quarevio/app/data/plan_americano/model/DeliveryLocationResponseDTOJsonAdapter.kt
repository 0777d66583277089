/*
 * Moshi adapter for DeliveryLocationResponseDTO that delegates each of its two list properties to
 * a list adapter that Moshi resolves by parameterized type. fromJson requires both keys to be
 * present and non-null, and skips any others. toJson writes Cities before DeliveryLocations.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeliveryLocationResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryLocationResponseDTO>() {

    /**
     * Index 0 is Cities and index 1 is DeliveryLocations, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Cities", "DeliveryLocations")

    /**
     * Moshi resolves this list adapter from the element type, so each element is decoded by
     * whatever adapter Moshi has registered for CityDTO.
     */
    private val listOfCityDTOAdapter: JsonAdapter<List<CityDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CityDTO::class.java),
            emptySet(), "cities")

    private val listOfDeliveryLocationDTOAdapter: JsonAdapter<List<DeliveryLocationDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryLocationDTO::class.java),
            emptySet(), "deliveryLocations")

    /**
     * Capacity 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DeliveryLocationResponseDTO")
        append(')') }

    override fun fromJson(reader: JsonReader): DeliveryLocationResponseDTO {
        var cities: List<CityDTO>? = null
        var deliveryLocations: List<DeliveryLocationDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array passes and yields an empty list; only null or a missing key
                // throws.
                0 -> cities = listOfCityDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cities","Cities", reader)
                1 -> deliveryLocations = listOfDeliveryLocationDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deliveryLocations","DeliveryLocations",
                            reader)
                -1 -> {
                    // Unknown keys are skipped name and value together so the reader stays on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each list is checked separately, so the error names whichever key was absent first in
        // this order.
        return DeliveryLocationResponseDTO(
            cities = cities ?: throw Util.missingProperty("cities", "Cities", reader),
            deliveryLocations = deliveryLocations ?: throw Util.missingProperty("deliveryLocations",
                    "DeliveryLocations", reader)
        )
    }

    /**
     * Null values are refused rather than written, as in the other generated adapters.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryLocationResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null!" +
                    " Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("Cities")
        listOfCityDTOAdapter.toJson(writer, value_.cities)
        writer.name("DeliveryLocations")
        listOfDeliveryLocationDTOAdapter.toJson(writer, value_.deliveryLocations)
        writer.endObject()
    }
}
