/*
 * Converts a RechargeRequest to and from a JSON object with PascalCase keys, using Moshi. One
 * adapter per value kind is fetched from the Moshi instance at construction, and both directions
 * share these adapters. Reading gathers each recognised key into a nullable local and skips
 * unknown keys. It builds the data class only after the object closes, so required keys are
 * checked once, at the end. Writing emits the keys in the same order as the options table, and the
 * output reads back through fromJson to an equal value.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RechargeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RechargeRequest>() {
    /**
     * selectName returns a key's position in this list, and fromJson dispatches on that number.
     * For example, "CardToken" sits at index 2 and lands in the cardToken branch, so reordering
     * this list without renumbering the when branches would put values in the wrong fields.
     * Matching is exact and case-sensitive: "cardtoken" yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AcceptTermAndConditions", "CardBrand", "CardToken",
        "ClientEmail", "ClientName", "ClientNumber", "NorvariaCustomerId", "CreditCardNumber",
        "IdClientNorvaria", "Intellicard", "RechargeAmount", "Success", "VendorType",
        "DeviceSessionId", "OpenPayCustomerId", "ReferenceID")
    /**
     * The trailing argument is the property the adapter was first requested for. The same boolean
     * adapter also reads and writes Success, and stringAdapter serves every required string key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "acceptTermAndConditions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "cardBrand")
    /**
     * This is the same lookup as stringAdapter. Declaring the result as String? lets fromJson and
     * toJson pass a null NorvariaCustomerId straight through, with no null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "norvariaCustomerId")
    /**
     * javaObjectType is the boxed Integer rather than primitive int, so this adapter's type can
     * carry null for IdClientNorvaria.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idClientNorvaria")
    /**
     * Intellicard must be a JSON integer within the range of a long; fractional or overflowing
     * numbers fail inside the reader.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "intellicard")

    /**
     * The capacity of 37 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 15
     * for "RechargeRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RechargeRequest").append(')')
    }

    /**
     * Each local stays null until its key is read, so null here means "not seen yet". If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RechargeRequest {
        var acceptTermAndConditions: Boolean? = null
        var cardBrand: String? = null
        var cardToken: String? = null
        var clientEmail: String? = null
        var clientName: String? = null
        var clientNumber: String? = null
        var norvariaCustomerId: String? = null
        var creditCardNumber: String? = null
        var idClientNorvaria: Int? = null
        var intellicard: Long? = null
        var rechargeAmount: String? = null
        var success: Boolean? = null
        var vendorType: String? = null
        var deviceSessionId: String? = null
        var openPayCustomerId: String? = null
        var referenceID: String? = null
        // beginObject fails unless the next token opens an object, so a top-level array or scalar
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index picks the branch. A name absent from options gives -1 without
            // consuming it, which is why the -1 branch must skip the name itself.
            when (reader.selectName(options)) {
                0 -> {
                    // A value of the wrong JSON kind, such as a string where a boolean is
                    // expected, fails in the reader before the null check is reached.
                    acceptTermAndConditions = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("acceptTermAndConditions",
                                "AcceptTermAndConditions", reader)
                }
                1 -> {
                    cardBrand = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cardBrand", "CardBrand", reader)
                }
                2 -> {
                    cardToken = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cardToken", "CardToken", reader)
                }
                3 -> {
                    clientEmail = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientEmail", "ClientEmail", reader)
                }
                4 -> {
                    clientName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientName", "ClientName", reader)
                }
                5 -> {
                    clientNumber = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("clientNumber", "ClientNumber", reader)
                }
                // Here and for IdClientNorvaria, an explicit JSON null and an absent key both give
                // null, and neither throws. Every other key fails twice over: unexpectedNull on an
                // explicit null, and missingProperty when absent.
                6 -> norvariaCustomerId = nullableStringAdapter.fromJson(reader)
                7 -> {
                    creditCardNumber = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("creditCardNumber", "CreditCardNumber", reader)
                }
                8 -> idClientNorvaria = nullableIntAdapter.fromJson(reader)
                9 -> {
                    intellicard = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("intellicard", "Intellicard", reader)
                }
                10 -> {
                    rechargeAmount = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rechargeAmount", "RechargeAmount", reader)
                }
                11 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("success", "Success", reader)
                }
                12 -> {
                    vendorType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("vendorType", "VendorType", reader)
                }
                13 -> {
                    deviceSessionId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("deviceSessionId", "DeviceSessionId", reader)
                }
                14 -> {
                    openPayCustomerId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("openPayCustomerId", "OpenPayCustomerId", reader)
                }
                15 -> {
                    referenceID = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("referenceId", "ReferenceID", reader)
                }
                -1 -> {
                    // skipName and then skipValue drop an unrecognised key together with its whole
                    // value, nested objects included, so extra keys are tolerated rather than
                    // causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any required-field check. A missing key is therefore only reported
        // after the entire object has been consumed.
        reader.endObject()
        // Each required field is checked in argument order, and the first one never set throws
        // missingProperty, naming both the Kotlin property and the JSON key. For example, an
        // object lacking only "Success" fails with success/Success. The local referenceID feeds
        // the property referenceId.
        return RechargeRequest(
            acceptTermAndConditions = acceptTermAndConditions ?: throw
            Util.missingProperty("acceptTermAndConditions", "AcceptTermAndConditions", reader),
            cardBrand = cardBrand ?: throw Util.missingProperty("cardBrand", "CardBrand", reader),
            cardToken = cardToken ?: throw Util.missingProperty("cardToken", "CardToken", reader),
            clientEmail = clientEmail ?: throw Util.missingProperty("clientEmail", "ClientEmail",
                reader),
            clientName = clientName ?: throw Util.missingProperty("clientName", "ClientName", reader),
            clientNumber = clientNumber ?: throw Util.missingProperty("clientNumber",
                "ClientNumber", reader),
            norvariaCustomerId = norvariaCustomerId,
            creditCardNumber = creditCardNumber ?: throw Util.missingProperty("creditCardNumber",
                "CreditCardNumber", reader),
            idClientNorvaria = idClientNorvaria,
            intellicard = intellicard ?: throw Util.missingProperty("intellicard", "Intellicard",
                reader),
            rechargeAmount = rechargeAmount ?: throw Util.missingProperty("rechargeAmount",
                "RechargeAmount", reader),
            success = success ?: throw Util.missingProperty("success", "Success", reader),
            vendorType = vendorType ?: throw Util.missingProperty("vendorType", "VendorType",
                reader),
            deviceSessionId = deviceSessionId ?: throw Util.missingProperty("deviceSessionId",
                "DeviceSessionId", reader),
            openPayCustomerId = openPayCustomerId ?: throw
                Util.missingProperty("openPayCustomerId", "OpenPayCustomerId", reader),
            referenceId = referenceID ?: throw Util.missingProperty("referenceId", "ReferenceID", reader)
        )
    }

    /**
     * This adapter never writes a JSON null for the whole request; a null value throws instead.
     */
    override fun toJson(writer: JsonWriter, value: RechargeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table. If the writer drops a null
        // key, fromJson still reads its absence as null, so the round trip keeps the value.
        writer.beginObject()
        writer.name("AcceptTermAndConditions")
        booleanAdapter.toJson(writer, value.acceptTermAndConditions)
        writer.name("CardBrand")
        stringAdapter.toJson(writer, value.cardBrand)
        writer.name("CardToken")
        stringAdapter.toJson(writer, value.cardToken)
        writer.name("ClientEmail")
        stringAdapter.toJson(writer, value.clientEmail)
        writer.name("ClientName")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("ClientNumber")
        stringAdapter.toJson(writer, value.clientNumber)
        // A null NorvariaCustomerId or IdClientNorvaria is passed to the writer as a null value.
        // Moshi then drops that key entirely unless serializeNulls is enabled on the writer.
        writer.name("NorvariaCustomerId")
        nullableStringAdapter.toJson(writer, value.norvariaCustomerId)
        writer.name("CreditCardNumber")
        stringAdapter.toJson(writer, value.creditCardNumber)
        writer.name("IdClientNorvaria")
        nullableIntAdapter.toJson(writer, value.idClientNorvaria)
        writer.name("Intellicard")
        // Intellicard is written as a JSON number through the long adapter, matching what fromJson
        // expects for index 9.
        longAdapter.toJson(writer, value.intellicard)
        writer.name("RechargeAmount")
        stringAdapter.toJson(writer, value.rechargeAmount)
        writer.name("Success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("VendorType")
        stringAdapter.toJson(writer, value.vendorType)
        writer.name("DeviceSessionId")
        stringAdapter.toJson(writer, value.deviceSessionId)
        writer.name("OpenPayCustomerId")
        stringAdapter.toJson(writer, value.openPayCustomerId)
        writer.name("ReferenceID")
        stringAdapter.toJson(writer, value.referenceId)
        // endObject closes the object opened above. Every name written in between must be followed
        // by a value, which each adapter call supplies.
        writer.endObject()
    }
}
