/*
 * Converts a recharge plan JSON object to and from RechargePlanInfoResponseDTO with Moshi, using
 * PascalCase keys. fromJson reads keys in any order and matches each against the options table by
 * index. It stores every value in a nullable local, and only after the object closes does it
 * demand all eighteen values before building the DTO. toJson writes the same eighteen keys in the
 * table's order, so its output can be read back by fromJson. The three value adapters are fetched
 * once from the Moshi instance at construction and shared by every field of their type.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adaptador Moshi para RechargePlanInfoResponseDTO.
 */
class RechargePlanInfoResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RechargePlanInfoResponseDTO>() {

    // Definir el orden de las propiedades que esperas en el JSON
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Amount",
        "AmountRechargeId",
        "BrandCard",
        "BrandCardImageUrl",
        "CardNumber",
        "DateNextPayment",
        "Frequency",
        "FrequencyRechargeId",
        "IsRecurringCharge",
        "PlanBenefit",
        "PlanRechargeClientId",
        "PlanRechargeId",
        "ShowRecurringCharge",
        "ImageBackground",
        "Name",
        "Subtitle",
        "UrlHowToUse",
        "BorderColor",

        )

    // Adaptadores para los tipos de datos necesarios (String, Int)
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "amount")
    /**
     * Int and Boolean adapters are requested for the primitive classes, so Moshi's built-in int
     * and boolean readers are used. One instance serves all four Int fields, and the trailing name
     * argument is only a label Moshi uses in error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amountRechargeId")

    // Adaptador para el tipo de dato Boolean (primitivo de Java)
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isRecurringCharge")

    /**
     * Fixed label returned when the adapter is printed, for example when Moshi mentions it in an
     * exception message.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RechargePlanInfoResponseDTO)"

    /**
     * Reads exactly one JSON object and leaves the reader positioned just after its closing brace.
     */
    override fun fromJson(reader: JsonReader): RechargePlanInfoResponseDTO {
        // Throws if the next token is not the start of an object, so a top-level array or JSON
        // null is rejected here.
        reader.beginObject()

        // 1. Inicializar variables mutables necesarias (18 campos)
        var amount: String? = null
        // Boxed nullable types let null mean "key not seen yet", kept apart from real values such
        // as 0 or false; the missing-property checks after the loop rely on this.
        var amountRechargeId: Int? = null
        var brandCard: String? = null
        var brandCardImageUrl: String? = null
        var cardNumber: String? = null
        var dateNextPayment: String? = null
        var frequency: String? = null
        var frequencyRechargeId: Int? = null
        var isRecurringCharge: Boolean? = null
        var planBenefit: String? = null
        var planRechargeClientId: Int? = null
        var planRechargeId: Int? = null
        var showRecurringCharge: Boolean? = null
        var imageBackground: String? = null
        var name: String? = null
        var subtitle: String? = null
        var urlHowToUse: String? = null
        var borderColor: String? = null

        // 2. Bucle de lectura (cada campo se maneja explícitamente)
        while (reader.hasNext()) {
            // selectName returns the key's position in options, e.g. "PlanRechargeId" gives 11, or
            // -1 for any key not in the table. A key repeated in the input overwrites the earlier
            // value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, naming both the Kotlin
                // property and the JSON key; e.g. "Amount": null fails here rather than at the
                // missing check.
                0 -> amount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "Amount", reader)

                // The Int adapter fills this field from a JSON number, e.g. "AmountRechargeId": 3
                // stores 3.
                1 -> amountRechargeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountRechargeId", "AmountRechargeId", reader)

                2 -> brandCard = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brandCard", "BrandCard", reader)

                3 -> brandCardImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brandCardImageUrl", "BrandCardImageUrl", reader)

                4 -> cardNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardNumber", "CardNumber", reader)

                5 -> dateNextPayment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateNextPayment", "DateNextPayment", reader)

                6 -> frequency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frequency", "Frequency", reader)

                7 -> frequencyRechargeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frequencyRechargeId", "FrequencyRechargeId", reader)

                // The value must be a JSON boolean; false is a real value and counts as present
                // for the later checks.
                8 -> isRecurringCharge = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRecurringCharge", "IsRecurringCharge", reader)

                9 -> planBenefit = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planBenefit", "PlanBenefit", reader)

                10 -> planRechargeClientId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planRechargeClientId", "PlanRechargeClientId", reader)

                11 -> planRechargeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("planRechargeId", "PlanRechargeId", reader)

                // Same rule as IsRecurringCharge: a JSON null for this key throws immediately.
                12 -> showRecurringCharge = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "showRecurringCharge",
                        "ShowRecurringCharge",
                        reader
                    )

                13 -> imageBackground = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageBackground", "ImageBackground", reader)

                14 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "Name", reader)

                15 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "Subtitle", reader)

                16 -> urlHowToUse = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("urlHowToUse", "UrlHowToUse", reader)

                // Index 17 is the last entry in options, so every known key is handled above this
                // point.
                17 -> borderColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("borderColor", "BorderColor", reader)
                -1 -> {
                    // For an unknown key selectName leaves the name unread, so the name has to be
                    // skipped first.
                    reader.skipName()
                    // skipValue drops the whole value, including nested objects or arrays, e.g.
                    // {"Extra":{"a":1}} is passed over entirely and the loop continues at the next
                    // key.
                    reader.skipValue()
                }

                else -> {}
            }
        }

        // Consumes the closing brace; the required-field checks run only after this, so a missing
        // key is reported once the whole object has been read.
        reader.endObject()

        // 3. Comprobación de propiedades obligatorias (orden explícito) y asignación final
        val finalAmount = amount ?: throw Util.missingProperty("amount", "Amount", reader)
        // The checks run in the fixed order of this list, so when several keys are absent the
        // earliest one listed is reported; e.g. JSON lacking both Frequency and Name fails on
        // Frequency.
        val finalAmountRechargeId =
            amountRechargeId ?: throw Util.missingProperty("amountRechargeId", "AmountRechargeId", reader)
        val finalBrandCard = brandCard ?: throw Util.missingProperty("brandCard", "BrandCard", reader)
        val finalBrandCardImageUrl =
            brandCardImageUrl ?: throw Util.missingProperty("brandCardImageUrl", "BrandCardImageUrl", reader)
        val finalCardNumber = cardNumber ?: throw Util.missingProperty("cardNumber", "CardNumber", reader)
        val finalDateNextPayment =
            dateNextPayment ?: throw Util.missingProperty("dateNextPayment", "DateNextPayment", reader)
        val finalFrequency = frequency ?: throw Util.missingProperty("frequency", "Frequency", reader)
        val finalFrequencyRechargeId =
            frequencyRechargeId ?: throw Util.missingProperty(
                "frequencyRechargeId",
                "FrequencyRechargeId",
                reader
            )
        // A stored false passes this check; only a key that never appeared leaves null here.
        val finalIsRecurringCharge =
            isRecurringCharge ?: throw Util.missingProperty("isRecurringCharge", "IsRecurringCharge", reader)
        val finalPlanBenefit = planBenefit ?: throw Util.missingProperty("planBenefit", "PlanBenefit", reader)
        val finalPlanRechargeClientId =
            planRechargeClientId ?: throw Util.missingProperty(
                "planRechargeClientId",
                "PlanRechargeClientId",
                reader
            )
        val finalPlanRechargeId =
            planRechargeId ?: throw Util.missingProperty("planRechargeId", "PlanRechargeId", reader)
        val finalShowRecurringCharge =
            showRecurringCharge ?: throw Util.missingProperty(
                "showRecurringCharge",
                "ShowRecurringCharge",
                reader
            )
        val finalImageBackground =
            imageBackground ?: throw Util.missingProperty("imageBackground", "ImageBackground", reader)
        val finalName = name ?: throw Util.missingProperty("name", "Name", reader)
        val finalSubtitle = subtitle ?: throw Util.missingProperty("subtitle", "Subtitle", reader)
        val finalUrlHowToUse = urlHowToUse ?: throw Util.missingProperty("urlHowToUse", "UrlHowToUse", reader)
        // After this line every local is non-null, so the constructor call below cannot receive a
        // null from this adapter.
        val finalBorderColor = borderColor ?: throw Util.missingProperty("borderColor", "BorderColor", reader)


        // Construir el DTO con los 18 parámetros
        return RechargePlanInfoResponseDTO(
            amount = finalAmount,
            amountRechargeId = finalAmountRechargeId,
            brandCard = finalBrandCard,
            brandCardImageUrl = finalBrandCardImageUrl,
            cardNumber = finalCardNumber,
            dateNextPayment = finalDateNextPayment,
            frequency = finalFrequency,
            frequencyRechargeId = finalFrequencyRechargeId,
            isRecurringCharge = finalIsRecurringCharge,
            planBenefit = finalPlanBenefit,
            planRechargeClientId = finalPlanRechargeClientId,
            planRechargeId = finalPlanRechargeId,
            showRecurringCharge = finalShowRecurringCharge,
            imageBackground = finalImageBackground,
            name = finalName,
            subtitle = finalSubtitle,
            urlHowToUse = finalUrlHowToUse,
            borderColor =finalBorderColor
        )
    }

    /**
     * Writes the DTO as one JSON object with the same key spelling that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: RechargePlanInfoResponseDTO?) {
        // A null top-level value is rejected instead of written as JSON null; callers that need
        // null must use the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, giving stable output that
        // round-trips through fromJson.
        writer.beginObject()

        // Usamos los mismos nombres JSON que definimos en 'options'
        writer.name("Amount")
        // Each name call must be followed by exactly one value write, which the shared adapters
        // perform.
        stringAdapter.toJson(writer, value.amount)

        writer.name("AmountRechargeId")
        // The primitive Int adapter writes a bare JSON number, e.g. 3 rather than "3".
        intAdapter.toJson(writer, value.amountRechargeId)

        writer.name("BrandCard")
        stringAdapter.toJson(writer, value.brandCard)

        writer.name("BrandCardImageUrl")
        stringAdapter.toJson(writer, value.brandCardImageUrl)

        writer.name("CardNumber")
        stringAdapter.toJson(writer, value.cardNumber)

        writer.name("DateNextPayment")
        stringAdapter.toJson(writer, value.dateNextPayment)

        writer.name("Frequency")
        stringAdapter.toJson(writer, value.frequency)

        writer.name("FrequencyRechargeId")
        intAdapter.toJson(writer, value.frequencyRechargeId)

        writer.name("IsRecurringCharge")
        // Written as a JSON true or false literal, which the boolean reader in fromJson accepts.
        booleanAdapter.toJson(writer, value.isRecurringCharge)

        writer.name("PlanBenefit")
        stringAdapter.toJson(writer, value.planBenefit)

        writer.name("PlanRechargeClientId")
        intAdapter.toJson(writer, value.planRechargeClientId)

        writer.name("PlanRechargeId")
        intAdapter.toJson(writer, value.planRechargeId)

        writer.name("ShowRecurringCharge")
        booleanAdapter.toJson(writer, value.showRecurringCharge)

        writer.name("ImageBackground")
        stringAdapter.toJson(writer, value.imageBackground)

        writer.name("Name")
        stringAdapter.toJson(writer, value.name)

        writer.name("Subtitle")
        stringAdapter.toJson(writer, value.subtitle)

        writer.name("UrlHowToUse")
        stringAdapter.toJson(writer, value.urlHowToUse)

        writer.name("BorderColor")
        // BorderColor is the eighteenth key; any property added to the DTO needs a matching write
        // here, an options entry and a branch in fromJson.
        stringAdapter.toJson(writer, value.borderColor)

        // Closes the object opened by beginObject; a missing endObject would leave the writer
        // unable to finish the document.
        writer.endObject()
    }
}
