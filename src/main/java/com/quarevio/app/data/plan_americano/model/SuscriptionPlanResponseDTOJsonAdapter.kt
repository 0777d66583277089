/*
 * Converts a SuscriptionPlanResponseDTO to and from a JSON object with Moshi. fromJson reads the
 * object once and sends each known key, by its index, to one of four shared nullable adapters. It
 * holds the values in locals and then builds the DTO. toJson writes the same nine keys in a fixed
 * order. Every property is nullable, so a missing or null key just leaves that property null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuscriptionPlanResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SuscriptionPlanResponseDTO>() {
    /**
     * The position of each name is what selectName returns and what the when branches in fromJson
     * match, e.g. "Title" is 6, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "GeneratedWallet",
            "HasGiftOrder", "ImageUrl", "Message", "Success", "Title", "WalletBalance", "idPlanClient")

    /**
     * The boxed Int type lets this adapter accept a JSON null and yield Int?; code and
     * idPlanClient both use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "generatedWallet")

    /**
     * The Boolean adapter serves hasGiftOrder and success; the String adapter below serves
     * imageUrl, message and title.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasGiftOrder")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SuscriptionPlanResponseDTO").append(')')
    }

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value. A key that
     * never appears leaves its local null, and the constructor receives that null unchanged.
     */
    override fun fromJson(reader: JsonReader): SuscriptionPlanResponseDTO {
        var code: Int? = null
        var generatedWallet: Double? = null
        var hasGiftOrder: Boolean? = null
        var imageUrl: String? = null
        var message: String? = null
        var success: Boolean? = null
        var title: String? = null
        var walletBalance: Double? = null
        var idPlanClient: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> generatedWallet = nullableDoubleAdapter.fromJson(reader)
                2 -> hasGiftOrder = nullableBooleanAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> message = nullableStringAdapter.fromJson(reader)
                5 -> success = nullableBooleanAdapter.fromJson(reader)
                6 -> title = nullableStringAdapter.fromJson(reader)
                7 -> walletBalance = nullableDoubleAdapter.fromJson(reader)
                8 -> idPlanClient = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so the reader lands on the next
                    // name; unknown keys are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuscriptionPlanResponseDTO(
                code = code,
                generatedWallet = generatedWallet,
                hasGiftOrder = hasGiftOrder,
                imageUrl = imageUrl,
                message = message,
                success = success,
                title = title,
                walletBalance = walletBalance,
                idPlanClient = idPlanClient
        )
    }

    /**
     * A null DTO is rejected outright. Whether a null property is written as JSON null or dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SuscriptionPlanResponseDTO?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("GeneratedWallet")
        nullableDoubleAdapter.toJson(writer, value_.generatedWallet)
        writer.name("HasGiftOrder")
        nullableBooleanAdapter.toJson(writer, value_.hasGiftOrder)
        writer.name("ImageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("Message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("Success")
        nullableBooleanAdapter.toJson(writer, value_.success)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("WalletBalance")
        nullableDoubleAdapter.toJson(writer, value_.walletBalance)
        writer.name("idPlanClient")
        nullableIntAdapter.toJson(writer, value_.idPlanClient)
        writer.endObject()
    }
}
