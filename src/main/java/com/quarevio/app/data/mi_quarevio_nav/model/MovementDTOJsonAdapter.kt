/*
 * Converts MovementDTO to and from a JSON object using Moshi's streaming JsonReader and
 * JsonWriter. The constructor takes three nullable adapters from the given Moshi instance, one
 * each for String, Double and Boolean, and every field is read and written through one of them.
 * Reading matches each key against a fixed option table by index, collects values in locals and
 * builds the DTO only after the object closes. Writing emits the keys in the same order as that
 * table. The option strings, the when branches and the toJson names must all stay in step with the
 * @Json names on MovementDTO.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MovementDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MovementDTO>() {
    /**
     * Options pre-encodes the key strings so selectName can report a key's position without
     * allocating a String. DateOnly is index 0 and CurrencyCode is index 17, and fromJson's
     * branches depend on this order, so inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateOnly", "TimeOnly",
            "PrepaidAmount", "WalletAmount", "PreviousPrepaidAmount", "PreviousWalletAmount",
            "RemainingPrepaidAmount", "RemainingWalletAmount", "QuarevioName", "MovementType",
            "UrlIconMovement", "PrepaidAmountSign", "WalletAmountSign", "HasDetail",
            "MessageDetailDescription", "MessageDetailPrepaidAmount", "MessageDetailWalletAmount",
            "CurrencyCode")

    /**
     * One shared adapter serves all eleven String fields; the dateOnly label passed in does not
     * tie it to that field alone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "dateOnly")

    /**
     * javaObjectType requests the boxed Double so a JSON null can come back as null; the primitive
     * double adapter fails on null. All six amount fields share this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "prepaidAmount")

    /**
     * Boxed Boolean for the same null-tolerance reason; hasDetail is its only user.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasDetail")

    /**
     * 33 is the exact length of the result: "GeneratedJsonAdapter(" is 21 chars, "MovementDTO" is
     * 11 and ")" is 1.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("MovementDTO").append(')') }

    /**
     * Every local starts at null, so a key absent from the object leaves its property null, and a
     * key that appears twice keeps the last value read.
     */
    public override fun fromJson(reader: JsonReader): MovementDTO {
        var dateOnly: String? = null
        var timeOnly: String? = null
        var prepaidAmount: Double? = null
        var walletAmount: Double? = null
        var previousPrepaidAmount: Double? = null
        var previousWalletAmount: Double? = null
        var remainingPrepaidAmount: Double? = null
        var remainingWalletAmount: Double? = null
        var quarevioName: String? = null
        var movementType: String? = null
        var urlIconMovement: String? = null
        var prepaidAmountSign: String? = null
        var walletAmountSign: String? = null
        var hasDetail: Boolean? = null
        var messageDetailDescription: String? = null
        var messageDetailPrepaidAmount: String? = null
        var messageDetailWalletAmount: String? = null
        var currencyCode: String? = null
        // Throws if the next token is not an object, for example a bare JSON null, so callers
        // reading a nullable DTO need nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted name, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> dateOnly = nullableStringAdapter.fromJson(reader)
                1 -> timeOnly = nullableStringAdapter.fromJson(reader)
                2 -> prepaidAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> walletAmount = nullableDoubleAdapter.fromJson(reader)
                4 -> previousPrepaidAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> previousWalletAmount = nullableDoubleAdapter.fromJson(reader)
                6 -> remainingPrepaidAmount = nullableDoubleAdapter.fromJson(reader)
                7 -> remainingWalletAmount = nullableDoubleAdapter.fromJson(reader)
                8 -> quarevioName = nullableStringAdapter.fromJson(reader)
                9 -> movementType = nullableStringAdapter.fromJson(reader)
                10 -> urlIconMovement = nullableStringAdapter.fromJson(reader)
                11 -> prepaidAmountSign = nullableStringAdapter.fromJson(reader)
                12 -> walletAmountSign = nullableStringAdapter.fromJson(reader)
                13 -> hasDetail = nullableBooleanAdapter.fromJson(reader)
                14 -> messageDetailDescription = nullableStringAdapter.fromJson(reader)
                15 -> messageDetailPrepaidAmount = nullableStringAdapter.fromJson(reader)
                16 -> messageDetailWalletAmount = nullableStringAdapter.fromJson(reader)
                17 -> currencyCode = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Consuming both the unknown name and its whole value, including nested arrays
                    // or objects, keeps the reader aligned on the next key, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by name, so reordering MovementDTO's constructor parameters does
        // not break this call.
        return MovementDTO(
            dateOnly = dateOnly,
            timeOnly = timeOnly,
            prepaidAmount = prepaidAmount,
            walletAmount = walletAmount,
            previousPrepaidAmount = previousPrepaidAmount,
            previousWalletAmount = previousWalletAmount,
            remainingPrepaidAmount = remainingPrepaidAmount,
            remainingWalletAmount = remainingWalletAmount,
            quarevioName = quarevioName,
            movementType = movementType,
            urlIconMovement = urlIconMovement,
            prepaidAmountSign = prepaidAmountSign,
            walletAmountSign = walletAmountSign,
            hasDetail = hasDetail,
            messageDetailDescription = messageDetailDescription,
            messageDetailPrepaidAmount = messageDetailPrepaidAmount,
            messageDetailWalletAmount = messageDetailWalletAmount,
            currencyCode = currencyCode,
        )
    }

    /**
     * Writes one object whose keys follow the options order.
     */
    public override fun toJson(writer: JsonWriter,
            value_: MovementDTO?) {
        // Matches fromJson, which cannot return null either, so null handling is left to a
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write. A null property is passed to
        // the nullable adapter as null, and whether its key then appears depends on the writer's
        // serializeNulls setting.
        writer.name("DateOnly")
        nullableStringAdapter.toJson(writer, value_.dateOnly)
        writer.name("TimeOnly")
        nullableStringAdapter.toJson(writer, value_.timeOnly)
        writer.name("PrepaidAmount")
        nullableDoubleAdapter.toJson(writer, value_.prepaidAmount)
        writer.name("WalletAmount")
        nullableDoubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("PreviousPrepaidAmount")
        nullableDoubleAdapter.toJson(writer, value_.previousPrepaidAmount)
        writer.name("PreviousWalletAmount")
        nullableDoubleAdapter.toJson(writer, value_.previousWalletAmount)
        writer.name("RemainingPrepaidAmount")
        nullableDoubleAdapter.toJson(writer, value_.remainingPrepaidAmount)
        writer.name("RemainingWalletAmount")
        nullableDoubleAdapter.toJson(writer, value_.remainingWalletAmount)
        writer.name("QuarevioName")
        nullableStringAdapter.toJson(writer, value_.quarevioName)
        writer.name("MovementType")
        nullableStringAdapter.toJson(writer, value_.movementType)
        writer.name("UrlIconMovement")
        nullableStringAdapter.toJson(writer, value_.urlIconMovement)
        writer.name("PrepaidAmountSign")
        nullableStringAdapter.toJson(writer, value_.prepaidAmountSign)
        writer.name("WalletAmountSign")
        nullableStringAdapter.toJson(writer, value_.walletAmountSign)
        writer.name("HasDetail")
        nullableBooleanAdapter.toJson(writer, value_.hasDetail)
        writer.name("MessageDetailDescription")
        nullableStringAdapter.toJson(writer, value_.messageDetailDescription)
        writer.name("MessageDetailPrepaidAmount")
        nullableStringAdapter.toJson(writer, value_.messageDetailPrepaidAmount)
        writer.name("MessageDetailWalletAmount")
        nullableStringAdapter.toJson(writer, value_.messageDetailWalletAmount)
        writer.name("CurrencyCode")
        nullableStringAdapter.toJson(writer, value_.currencyCode)
        writer.endObject()
    }
}
