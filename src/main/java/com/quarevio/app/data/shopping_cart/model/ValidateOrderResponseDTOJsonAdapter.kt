/*
 * Converts the JSON object of an order-validation response to a ValidateOrderResponseDTO and back
 * using Moshi. Reading walks the object's keys once and matches each key by position against a
 * fixed name table. It hands each value to one of several type adapters obtained from the Moshi
 * instance at construction. Each decoded value lands in a local nullable variable, and all of them
 * are passed to the constructor after the object closes. Writing emits every key in the same table
 * order and reuses the same delegate adapters.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every delegate adapter is looked up in the constructor. If Moshi cannot build one, for example
 * for ItemDTO, MessageDTO or PromotionDTO, construction fails instead of the first parse.
 */
class ValidateOrderResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateOrderResponseDTO>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a name shifts every later index: adding one
     * before "Items" would move it from 7 to 8. Matching is exact, so a key spelled "amount" would
     * not match "Amount".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "Amount", "AmountWithoutAccesories", "AviableTimeToPrepareOrder", "BillingCode",
            "DeviceToken", "DriveId", "IntellicardId", "Items", "Message", "OrderOneLine",
            "OrderStatusId", "OrderTime", "OriginId", "PrepaidAmount", "PromoAmount", "Promotions",
            "PushToken", "ShareLocation", "Success", "SuggestedProduct", "TimeLocation",
            "TimePickUp", "Tracking", "Voicebot", "WalletAmount", "msjErrorVoicebot",
            "msjSuscriptionDeleted")

    /**
     * Each value type has one adapter, shared by all fields of that type. All five double fields
     * use this one, and the string, int and boolean adapters below are reused the same way. Boxed
     * classes are requested so the results can be null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "aviableTimeToPrepareOrder")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "billingCode")

    /**
     * The list is requested as a parameterized type, so each element is decoded through the
     * ItemDTO adapter.
     */
    private val listOfItemDTOAdapter: JsonAdapter<List<ItemDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java),
            emptySet(), "items")

    private val messageDTOAdapter: JsonAdapter<MessageDTO?> = moshi.adapter(MessageDTO::class.java,
            emptySet(), "message")

    private val listOfPromotionDTOAdapter: JsonAdapter<List<PromotionDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PromotionDTO::class.java),
            emptySet(), "promotions")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "shareLocation")

    /**
     * Elements are typed as Any, so Moshi's generic object handling picks their runtime types. For
     * example, a JSON object element becomes a Map and a number becomes a Double, with no DTO
     * shape enforced.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "suggestedProduct")

    override fun toString(): String = "GeneratedJsonAdapter(ValidateOrderResponseDTO)"

    /**
     * The reader must be positioned at an object, and beginObject throws otherwise. Any key
     * missing from the input leaves its field null. A repeated key is decoded each time and the
     * last value is kept: "Amount":12.5 followed later by "Amount":3.0 yields amount 3.0.
     */
    override fun fromJson(reader: JsonReader): ValidateOrderResponseDTO {
        var amount: Double? = null
        var amountWithoutAccesories: Double? = null
        var aviableTimeToPrepareOrder: String? = null
        var billingCode: Int? = null
        var deviceToken: String? = null
        var driveId: Int? = null
        var intellicardId: String? = null
        var items: List<ItemDTO>? = null
        var message: MessageDTO? = null
        var orderOneLine: String? = null
        var orderStatusId: Int? = null
        var orderTime: String? = null
        var originId: Int? = null
        var prepaidAmount: Double? = null
        var promoAmount: Double? = null
        var promotions: List<PromotionDTO>? = null
        var pushToken: String? = null
        var shareLocation: Boolean? = null
        var success: Boolean? = null
        var suggestedProduct: List<Any>? = null
        var timeLocation: String? = null
        var timePickUp: Int? = null
        var tracking: Boolean? = null
        var voicebot: Boolean? = null
        var walletAmount: Double? = null
        var msjErrorVoicebot: String? = null
        var msjSuscriptionDeleted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches and returns its index in options.
            // It returns -1 for an unrecognized key and leaves that name still pending.
            when (reader.selectName(options)) {
                0 -> amount = doubleAdapter.fromJson(reader)
                1 -> amountWithoutAccesories = doubleAdapter.fromJson(reader)
                2 -> aviableTimeToPrepareOrder = stringAdapter.fromJson(reader)
                3 -> billingCode = intAdapter.fromJson(reader)
                4 -> deviceToken = stringAdapter.fromJson(reader)
                5 -> driveId = intAdapter.fromJson(reader)
                6 -> intellicardId = stringAdapter.fromJson(reader)
                7 -> items = listOfItemDTOAdapter.fromJson(reader)
                8 -> message = messageDTOAdapter.fromJson(reader)
                9 -> orderOneLine = stringAdapter.fromJson(reader)
                10 -> orderStatusId = intAdapter.fromJson(reader)
                11 -> orderTime = stringAdapter.fromJson(reader)
                12 -> originId = intAdapter.fromJson(reader)
                13 -> prepaidAmount = doubleAdapter.fromJson(reader)
                14 -> promoAmount = doubleAdapter.fromJson(reader)
                15 -> promotions = listOfPromotionDTOAdapter.fromJson(reader)
                16 -> pushToken = stringAdapter.fromJson(reader)
                17 -> shareLocation = booleanAdapter.fromJson(reader)
                18 -> success = booleanAdapter.fromJson(reader)
                19 -> suggestedProduct = listOfAnyAdapter.fromJson(reader)
                20 -> timeLocation = stringAdapter.fromJson(reader)
                21 -> timePickUp = intAdapter.fromJson(reader)
                22 -> tracking = booleanAdapter.fromJson(reader)
                23 -> voicebot = booleanAdapter.fromJson(reader)
                24 -> walletAmount = doubleAdapter.fromJson(reader)
                25 -> msjErrorVoicebot = stringAdapter.fromJson(reader)
                26 -> msjSuscriptionDeleted = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, which leaves the reader just past this object for any
        // enclosing adapter.
        reader.endObject()
        return ValidateOrderResponseDTO(
                amount = amount,
                amountWithoutAccesories = amountWithoutAccesories,
                aviableTimeToPrepareOrder = aviableTimeToPrepareOrder,
                billingCode = billingCode,
                deviceToken = deviceToken,
                driveId = driveId,
                intellicardId = intellicardId,
                items = items,
                message = message,
                orderOneLine = orderOneLine,
                orderStatusId = orderStatusId,
                orderTime = orderTime,
                originId = originId,
                prepaidAmount = prepaidAmount,
                promoAmount = promoAmount,
                promotions = promotions,
                pushToken = pushToken,
                shareLocation = shareLocation,
                success = success,
                suggestedProduct = suggestedProduct,
                timeLocation = timeLocation,
                timePickUp = timePickUp,
                tracking = tracking,
                voicebot = voicebot,
                walletAmount = walletAmount,
                msjErrorVoicebot = msjErrorVoicebot,
                msjSuscriptionDeleted = msjSuscriptionDeleted
        )
    }

    /**
     * A null response is rejected rather than written as JSON null. Callers that must serialize a
     * null have to wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ValidateOrderResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table. Each name is followed
        // immediately by its value, because JsonWriter needs a name before every value inside an
        // object. Null fields still reach their adapter, and whether the key then appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("Amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("AmountWithoutAccesories")
        doubleAdapter.toJson(writer, value_.amountWithoutAccesories)
        writer.name("AviableTimeToPrepareOrder")
        stringAdapter.toJson(writer, value_.aviableTimeToPrepareOrder)
        writer.name("BillingCode")
        intAdapter.toJson(writer, value_.billingCode)
        writer.name("DeviceToken")
        stringAdapter.toJson(writer, value_.deviceToken)
        writer.name("DriveId")
        intAdapter.toJson(writer, value_.driveId)
        writer.name("IntellicardId")
        stringAdapter.toJson(writer, value_.intellicardId)
        writer.name("Items")
        listOfItemDTOAdapter.toJson(writer, value_.items)
        writer.name("Message")
        messageDTOAdapter.toJson(writer, value_.message)
        writer.name("OrderOneLine")
        stringAdapter.toJson(writer, value_.orderOneLine)
        writer.name("OrderStatusId")
        intAdapter.toJson(writer, value_.orderStatusId)
        writer.name("OrderTime")
        stringAdapter.toJson(writer, value_.orderTime)
        writer.name("OriginId")
        intAdapter.toJson(writer, value_.originId)
        writer.name("PrepaidAmount")
        doubleAdapter.toJson(writer, value_.prepaidAmount)
        writer.name("PromoAmount")
        doubleAdapter.toJson(writer, value_.promoAmount)
        writer.name("Promotions")
        listOfPromotionDTOAdapter.toJson(writer, value_.promotions)
        writer.name("PushToken")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("ShareLocation")
        booleanAdapter.toJson(writer, value_.shareLocation)
        writer.name("Success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("SuggestedProduct")
        listOfAnyAdapter.toJson(writer, value_.suggestedProduct)
        writer.name("TimeLocation")
        stringAdapter.toJson(writer, value_.timeLocation)
        writer.name("TimePickUp")
        intAdapter.toJson(writer, value_.timePickUp)
        writer.name("Tracking")
        booleanAdapter.toJson(writer, value_.tracking)
        writer.name("Voicebot")
        booleanAdapter.toJson(writer, value_.voicebot)
        writer.name("WalletAmount")
        doubleAdapter.toJson(writer, value_.walletAmount)
        writer.name("msjErrorVoicebot")
        stringAdapter.toJson(writer, value_.msjErrorVoicebot)
        writer.name("msjSuscriptionDeleted")
        stringAdapter.toJson(writer, value_.msjSuscriptionDeleted)
        writer.endObject()
    }
}
