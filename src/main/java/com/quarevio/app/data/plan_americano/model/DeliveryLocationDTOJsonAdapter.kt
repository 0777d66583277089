/*
 * Moshi adapter that reads and writes DeliveryLocationDTO with a fixed set of seven PascalCase
 * keys. fromJson reads one object key by key into nullable locals, skips unknown keys, and checks
 * only at the end that every property was seen. The string, double and int adapters are each
 * shared across the properties of that type. toJson writes all seven keys in a fixed order
 * whatever order they had when read.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryLocationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryLocationDTO>() {

    /**
     * The order here defines the indices that selectName returns in fromJson, so reordering these
     * names means renumbering the when branches there; matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Address",
            "Latitude", "LocationId", "LocationIdBranchOffice", "Longitude", "Name",
            "WorkSchedule")

    /**
     * The last argument is only the property name used in error messages, so this one adapter also
     * serves the name and workSchedule properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "locationId")

    /**
     * Capacity 41 equals the built text's length: 21 for the prefix, 19 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("DeliveryLocationDTO").append(')') }

    /**
     * A key that appears twice keeps its last value, because each branch simply overwrites its
     * local.
     */
    override fun fromJson(reader: JsonReader): DeliveryLocationDTO {
        var address: String? = null
        var latitude: Double? = null
        var locationId: Int? = null
        var locationIdBranchOffice: Int? = null
        var longitude: Double? = null
        var name: String? = null
        var workSchedule: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key fails right away with a JsonDataException
                // naming both the property and the JSON key.
                0 -> address = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "Address", reader)
                1 -> latitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latitude", "Latitude", reader)
                2 -> locationId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locationId", "LocationId", reader)
                3 -> locationIdBranchOffice = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locationIdBranchOffice",
                            "LocationIdBranchOffice", reader)
                4 -> longitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("longitude", "Longitude", reader)
                5 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "Name", reader)
                6 -> workSchedule = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("workSchedule", "WorkSchedule", reader)
                -1 -> {
                    // For a key not in options, selectName returns -1 without consuming it, so
                    // both the name and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Only after the whole object is read can a property that never appeared be told apart
        // from one still to come, so the missing-key checks follow endObject.
        reader.endObject()
        // For example, input lacking WorkSchedule passes the loop but fails here with a
        // JsonDataException from missingProperty.
        return DeliveryLocationDTO(
            address = address ?: throw Util.missingProperty("address", "Address", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "Latitude", reader),
            locationId = locationId ?: throw Util.missingProperty("locationId", "LocationId",
                reader),
            locationIdBranchOffice = locationIdBranchOffice ?:
                    throw Util.missingProperty("locationIdBranchOffice", "LocationIdBranchOffice",
                            reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "Longitude", reader),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            workSchedule = workSchedule ?:
                    throw Util.missingProperty("workSchedule", "WorkSchedule", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null; nullSafe wraps this adapter to
     * allow that.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryLocationDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, one per property.
        writer.beginObject()
        writer.name("Address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("LocationId")
        intAdapter.toJson(writer, value_.locationId)
        writer.name("LocationIdBranchOffice")
        intAdapter.toJson(writer, value_.locationIdBranchOffice)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("WorkSchedule")
        stringAdapter.toJson(writer, value_.workSchedule)
        writer.endObject()
    }
}
