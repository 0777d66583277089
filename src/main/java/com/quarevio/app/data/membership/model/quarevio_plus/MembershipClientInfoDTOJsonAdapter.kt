/*
 * Reads and writes MembershipClientInfoDTO as a JSON object by hand with Moshi's streaming API.
 * fromJson matches each key against the options table by index, passes the value to one of three
 * shared nullable adapters, then builds the DTO. toJson writes the same seven keys in the same
 * order. The options list and the when branches must stay in step.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipClientInfoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipClientInfoDTO>() {

    /**
     * selectName returns a key's position in this list, so 0 is CustomerName and 6 is Phone;
     * reordering it breaks the when mapping in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CustomerName",
        "Email",
        "IdClient",
        "LastName",
        "LoyaltyAccount",
        "Name",
        "Phone"
    )

    /**
     * One String adapter serves all five string fields, although only the first field's name is
     * passed to it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "customerName"
    )

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the Long adapter
     * below does the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "idClient"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "loyaltyAccount"
    )

    /**
     * Keys missing from the input leave their local at null, so a missing field never makes
     * parsing fail; if a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): MembershipClientInfoDTO {
        reader.beginObject()

        var customerName: String? = null
        var email: String? = null
        var idClient: Int? = null
        var lastName: String? = null
        var loyaltyAccount: Long? = null
        var name: String? = null
        var phone: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customerName = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> idClient = nullableIntAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> loyaltyAccount = nullableLongAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return MembershipClientInfoDTO(
            customerName,
            email,
            idClient,
            lastName,
            loyaltyAccount,
            name,
            phone
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipClientInfoDTO?) {
        // A null DTO is rejected here rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys are written in the same order as the options table.
        writer.beginObject()

        writer.name("CustomerName")
        nullableStringAdapter.toJson(writer, value.customerName)

        writer.name("Email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("IdClient")
        nullableIntAdapter.toJson(writer, value.idClient)

        writer.name("LastName")
        nullableStringAdapter.toJson(writer, value.lastName)

        writer.name("LoyaltyAccount")
        nullableLongAdapter.toJson(writer, value.loyaltyAccount)

        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("Phone")
        nullableStringAdapter.toJson(writer, value.phone)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MembershipClientInfoDTO)"
    }
}
