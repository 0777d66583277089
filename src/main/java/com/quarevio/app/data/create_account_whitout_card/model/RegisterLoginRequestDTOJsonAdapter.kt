/*
 * Converts RegisterLoginRequestDTO to and from a JSON object with the keys LoyaltyAccount,
 * MacAddress and LadaId. fromJson walks the object's members, matches each key against the options
 * table, keeps each value in a local, and builds the DTO only after the object closes. toJson
 * writes the three keys in a fixed order through the same sub-adapters, which are fetched once
 * from the Moshi instance in the constructor.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * Add properties with @Json(name = "field name") to the constructor of the class to modify this.
 */
public class RegisterLoginRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterLoginRequestDTO>() {

    /**
     * The positions in this table are the indexes that selectName returns in fromJson, so 0, 1 and
     * 2 must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LoyaltyAccount", "MacAddress",
            "LadaId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "loyaltyAccount")

    /**
     * Built on the boxed Integer type, so a JSON null for LadaId reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ladaId")

    /**
     * A capacity of 45 is the exact length: 21 characters of prefix, 23 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("RegisterLoginRequestDTO").append(')') }

    override fun fromJson(reader: JsonReader): RegisterLoginRequestDTO {
        var loyaltyAccount: String? = null
        var macAddress: String? = null
        var ladaId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index, or -1 for a key not in options and
            // leaves that name unread. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(options)) {
                0 -> loyaltyAccount = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("loyaltyAccount", "LoyaltyAccount", reader)
                1 -> macAddress = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("macAddress", "MacAddress", reader)
                // An absent LadaId and an explicit null both leave the DTO with null.
                2 -> ladaId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared, so
        // missingProperty throws with both the Kotlin property name and the JSON key.
        return RegisterLoginRequestDTO(
            loyaltyAccount = loyaltyAccount ?: throw Util.missingProperty("loyaltyAccount",
                    "LoyaltyAccount", reader),
            macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress",
                    reader),
            ladaId = ladaId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterLoginRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LoyaltyAccount")
        stringAdapter.toJson(writer, value_.loyaltyAccount)
        writer.name("MacAddress")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("LadaId")
        nullableIntAdapter.toJson(writer, value_.ladaId)
        writer.endObject()
    }
}
