/*
 * Reads and writes CustomerInfoPayResponseDTO as JSON through Moshi's streaming API. fromJson
 * takes the seven keys in any order and skips unknown ones. It builds the DTO after the closing
 * brace and throws for any JSON null or absent key. toJson writes all seven keys in a fixed order.
 * The Int, String and Long delegate adapters come from the Moshi given to the constructor and are
 * shared by the properties of each type.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "RedundantVisibilityModifier",
    "LocalVariableName",
    "RedundantExplicitType",
    "LongParameterList",
)
class CustomerInfoPayResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerInfoPayResponseDTO>() {
    /**
     * 48 is the exact result length: 21 for the prefix, 26 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CustomerInfoPayResponseDTO").append(')')
        }

    /**
     * A name's position in this list is its when branch number in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "CustomerId",
            "CustomerName",
            "Email",
            "LadaId",
            "LoyaltyAccount",
            "Phone",
            "VendorType")

    /**
     * Serves CustomerId and LadaId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "customerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "customerName")

    /**
     * Only LoyaltyAccount uses this; a value such as 5000000000 fits a Long but would exceed Int's
     * limit of 2147483647.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "loyaltyAccount")

    public override fun fromJson(reader: JsonReader): CustomerInfoPayResponseDTO {
        var customerId: Int? = null
        var customerName: String? = null
        var email: String? = null
        var ladaId: Int? = null
        var loyaltyAccount: Long? = null
        var phone: String? = null
        var vendorType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a second CustomerId overwrites the first.
            when (reader.selectName(options)) {
                0 -> customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                        "CustomerId", reader)
                1 -> customerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerName",
                        "CustomerName", reader)
                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "Email", reader)
                // LadaId shares the Int adapter, so a fractional or out-of-range number fails here
                // just as it would for CustomerId.
                3 -> ladaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ladaId",
                        "LadaId", reader)
                4 -> loyaltyAccount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyAccount",
                        "LoyaltyAccount", reader)
                5 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "Phone", reader)
                6 -> vendorType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendorType",
                        "VendorType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The DTO is built only after endObject, so an object missing, say, VendorType is fully
        // consumed before missingProperty throws.
        return CustomerInfoPayResponseDTO(
            customerId = customerId ?: throw Util.missingProperty("customerId", "CustomerId",
                    reader),
            customerName = customerName ?: throw Util.missingProperty("customerName",
                    "CustomerName", reader),
            email = email ?: throw Util.missingProperty("email", "Email", reader),
            ladaId = ladaId ?: throw Util.missingProperty("ladaId", "LadaId", reader),
            loyaltyAccount = loyaltyAccount ?: throw Util.missingProperty("loyaltyAccount",
                    "LoyaltyAccount", reader),
            phone = phone ?: throw Util.missingProperty("phone", "Phone", reader),
            vendorType = vendorType ?: throw Util.missingProperty("vendorType", "VendorType",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CustomerInfoPayResponseDTO?) {
        // Rejecting null here means this adapter never emits a JSON null; nullSafe() wraps it for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CustomerId")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("CustomerName")
        stringAdapter.toJson(writer, value_.customerName)
        writer.name("Email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("LadaId")
        intAdapter.toJson(writer, value_.ladaId)
        writer.name("LoyaltyAccount")
        longAdapter.toJson(writer, value_.loyaltyAccount)
        writer.name("Phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("VendorType")
        stringAdapter.toJson(writer, value_.vendorType)
        writer.endObject()
    }
}
