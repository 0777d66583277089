/*
 * Converts ValidateCountriesRequestDTO to and from JSON through Moshi, using three shared
 * adapters: one non-null Int, one non-null String and one nullable Double. fromJson reads the
 * fields in any order into local nullables. It then checks the required ones only after the
 * closing brace and calls the constructor directly. No parameter has a default, so no mask or
 * reflection is needed. toJson writes the five names in a fixed order and rejects a null value.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ValidateCountriesRequestDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidateCountriesRequestDTO>() {
    /**
     * The order here sets the selectName indexes 0 to 4 used by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LadaId", "PhoneNumber",
            "Latitude", "Longitude", "DeviceId")

    /**
     * Int::class.java gives a non-null int adapter, so a JSON null for LadaId throws instead of
     * becoming null.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "ladaId")

    /**
     * Shared by PhoneNumber and DeviceId; both reject a JSON null.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "phoneNumber")

    /**
     * Shared by Latitude and Longitude; the boxed Double type lets a JSON null come back as null.
     */
    @Suppress("PrivateExtensionCallableInModuleJava")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    /**
     * 49 = 21 for the prefix, 27 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ValidateCountriesRequestDTO").append(')') }

    public override fun fromJson(reader: JsonReader): ValidateCountriesRequestDTO {
        var ladaId: Int? = null
        var phoneNumber: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var deviceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ladaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ladaId",
                        "LadaId", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phoneNumber", "PhoneNumber", reader)
                // An absent key and an explicit null both leave latitude null, and the constructor
                // accepts either one.
                2 -> latitude = nullableDoubleAdapter.fromJson(reader)
                3 -> longitude = nullableDoubleAdapter.fromJson(reader)
                4 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
                        "DeviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing required fields are reported only after endObject, so the whole object is
        // consumed before missingProperty throws.
        reader.endObject()
        return ValidateCountriesRequestDTO(
            ladaId = ladaId ?: throw Util.missingProperty("ladaId", "LadaId", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "PhoneNumber", reader),
            latitude = latitude,
            longitude = longitude,
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ValidateCountriesRequestDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LadaId")
        intAdapter.toJson(writer, value_.ladaId)
        writer.name("PhoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("Latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("DeviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.endObject()
    }
}
