/*
 * Converts between a JSON object and a PlanRenewalDTO using Moshi. The constructor gets one
 * adapter per value type from the given Moshi, and fromJson and toJson hand each field to those
 * adapters under the JSON names in options. Reading collects fields into locals in any key order
 * and builds the DTO after the object closes, failing if any of the five required fields is
 * absent. Writing emits all nine keys in a fixed order, so its output reads back through fromJson.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlanRenewalDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlanRenewalDTO>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; matching is exact, so a key "IdPlanClient" would not match "idPlanClient" and
     * would be skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Success", "Code",
            "Message",
            "Title", "WalletBalance", "GeneratedWallet", "idPlanClient", "HasGiftOrder",
            "ImageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    /**
     * Shared by WalletBalance and GeneratedWallet, both required.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "walletBalance")

    /**
     * Boxed Integer type so idPlanClient can hold JSON null, unlike intAdapter used for Code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "idPlanClient")

    /**
     * Capacity 36 is the exact label length: 21 prefix characters, 14 for the DTO name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlanRenewalDTO").append(')')
    }

    /**
     * Each local starts as null, so after the loop null means the key never appeared; a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): PlanRenewalDTO {
        var success: Boolean? = null
        var code: Int? = null
        var message: String? = null
        var title: String? = null
        var walletBalance: Double? = null
        var generatedWallet: Double? = null
        var idPlanClient: Int? = null
        var hasGiftOrder: Boolean? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would land on it
                    // instead of the following name.
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A null result for a required field fails at once, naming both the property
                    // and its JSON key.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "Success", reader)
                    }
                }
                1 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> {
                    walletBalance = doubleAdapter.fromJson(reader)
                    if (walletBalance == null) {
                        throw Util.unexpectedNull("walletBalance", "WalletBalance", reader)
                    }
                }
                5 -> {
                    generatedWallet = doubleAdapter.fromJson(reader)
                    if (generatedWallet == null) {
                        throw Util.unexpectedNull("generatedWallet", "GeneratedWallet", reader)
                    }
                }
                6 -> idPlanClient = nullableIntAdapter.fromJson(reader)
                7 -> {
                    hasGiftOrder = booleanAdapter.fromJson(reader)
                    if (hasGiftOrder == null) {
                        throw Util.unexpectedNull("hasGiftOrder", "HasGiftOrder", reader)
                    }
                }
                8 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields still null here were never present and missingProperty reports them; an
        // object holding only the five required keys yields null message, title, idPlanClient and
        // imageUrl.
        return PlanRenewalDTO(
                success = success ?: throw Util.missingProperty("success", "Success", reader),
                code = code ?: throw Util.missingProperty("code", "Code", reader),
                message = message,
                title = title,
                walletBalance = walletBalance ?: throw Util.missingProperty("walletBalance",
                        "WalletBalance", reader),
                generatedWallet = generatedWallet ?: throw Util.missingProperty("generatedWallet",
                        "GeneratedWallet", reader),
                idPlanClient = idPlanClient, hasGiftOrder = hasGiftOrder ?: throw Util.missingProperty(
                "hasGiftOrder", "HasGiftOrder", reader), imageUrl = imageUrl)
    }

    override fun toJson(writer: JsonWriter, value_: PlanRenewalDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Keys use the same spelling as options, so the output reads back unchanged; a null field
        // becomes JSON null only if the writer serializes nulls, otherwise its name is dropped.
        writer.beginObject()
        writer.name("Success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("Code")
        intAdapter.toJson(writer, value_.code)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("WalletBalance")
        doubleAdapter.toJson(writer, value_.walletBalance)
        writer.name("GeneratedWallet")
        doubleAdapter.toJson(writer, value_.generatedWallet)
        writer.name("idPlanClient")
        nullableIntAdapter.toJson(writer, value_.idPlanClient)
        writer.name("HasGiftOrder")
        booleanAdapter.toJson(writer, value_.hasGiftOrder)
        writer.name("ImageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
