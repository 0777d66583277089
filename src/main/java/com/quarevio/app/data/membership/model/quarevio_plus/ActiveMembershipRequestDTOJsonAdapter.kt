/*
 * Converts ActiveMembershipRequestDTO to and from a JSON object with capitalised keys. Reading
 * fills one nullable local per field as keys arrive in any order, then builds the DTO once the
 * object closes, throwing if a key is absent or holds null. Writing emits all six keys in a fixed
 * order. Strings, ints and the nested payment are handled by adapters taken from the Moshi
 * instance at construction.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [ActiveMembershipRequestDTO].
 */
class ActiveMembershipRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveMembershipRequestDTO>() {
    /**
     * The index of each name here is the branch number in fromJson, from "Email" at 0 to "Phone"
     * at 5, so reordering this list would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Email", "MembershipId", "MembershipTypeId", "Name", "Payment", "Phone")

    /**
     * One String adapter serves email, name and phone; "email" is only the first field that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email"
    )

    /**
     * Uses the primitive int class, so a JSON number is read; both membershipId and
     * membershipTypeId share it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "membershipId"
    )

    private val paymentDTOAdapter: JsonAdapter<PaymentDTO> = moshi.adapter(
        PaymentDTO::class.java,
        emptySet(),
        "payment"
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ActiveMembershipRequestDTO").append(')')
    }

    /**
     * A repeated key overwrites its earlier value, since each branch just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): ActiveMembershipRequestDTO {
        var email: String? = null
        var membershipId: Int? = null
        var membershipTypeId: Int? = null
        var name: String? = null
        var payment: PaymentDTO? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values so the reader stays on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key fails at once with unexpectedNull, because every
                    // DTO field is non-null.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "Email",
                        reader
                    )
                }
                1 -> {
                    membershipId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "membershipId",
                        "MembershipId",
                        reader
                    )
                }
                2 -> {
                    membershipTypeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "membershipTypeId",
                        "MembershipTypeId",
                        reader
                    )
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "Name",
                        reader
                    )
                }
                4 -> {
                    payment = paymentDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payment",
                        "Payment",
                        reader
                    )
                }
                5 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone",
                        "Phone",
                        reader
                    )
                }
            }
        }
        // Fields are checked in constructor-argument order, so for {"Email":"a","MembershipId":3}
        // the error names membershipTypeId, the first missing one.
        reader.endObject()
        val result = ActiveMembershipRequestDTO(
            email = email ?: throw Util.missingProperty("email", "Email", reader),
            membershipId = membershipId ?: throw Util.missingProperty(
                "membershipId",
                "MembershipId",
                reader
            ),
            membershipTypeId = membershipTypeId ?: throw Util.missingProperty(
                "membershipTypeId",
                "MembershipTypeId",
                reader
            ),
            name = name ?: throw Util.missingProperty("name", "Name", reader),
            payment = payment ?: throw Util.missingProperty("payment", "Payment", reader),
            phone = phone ?: throw Util.missingProperty("phone", "Phone", reader)
        )
        return result
    }

    /**
     * Keys are written in declaration order whatever order they were read in, and all six are
     * always present.
     */
    override fun toJson(writer: JsonWriter, value: ActiveMembershipRequestDTO?) {
        if (value == null) {
            // Throws on a null DTO instead of writing a JSON null; wrapping with nullSafe() allows
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Email")
        stringAdapter.toJson(writer, value.email)
        writer.name("MembershipId")
        intAdapter.toJson(writer, value.membershipId)
        writer.name("MembershipTypeId")
        intAdapter.toJson(writer, value.membershipTypeId)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("Payment")
        paymentDTOAdapter.toJson(writer, value.payment)
        writer.name("Phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
