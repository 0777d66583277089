/*
 * Converts ValidateAndSendOrderRequestDTO to and from a JSON object with capitalized keys, such as
 * "Amount" for amount. fromJson accepts the keys in any order, matches them through the options
 * table and passes each value to a delegate adapter for its type, then builds the DTO when the
 * object closes. toJson writes all nineteen keys in one fixed order through the same delegates.
 * The delegates are looked up once from the Moshi instance at construction, and fields of the same
 * type share one.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ValidateAndSendOrderRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidateAndSendOrderRequestDTO>() {
  /**
   * Order matters here. selectName returns the matched key's position, and the fromJson branches
   * are numbered to this order. Inserting or moving a name without renumbering those branches
   * would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Amount",
      "AviableTimeToPrepareOrder", "BillingCode", "DeliveryTypeId", "DeviceToken", "DriveId",
      "IntellicardId", "Items", "Message", "OrderTime", "PrepaidAmount", "PromoAmount",
      "Promotions", "PushToken", "ShareLocation", "SuggestedProduct", "TimePickUp", "Tracking",
      "WalletAmount")

  /**
   * This one adapter serves Amount, PrepaidAmount, PromoAmount and WalletAmount, although the name
   * argument mentions only amount. The boxed Double keeps null separate from 0.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "aviableTimeToPrepareOrder")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "deliveryTipeId")

  private val nullableListOfItemDTOAdapter: JsonAdapter<List<ItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(),
      "items")

  private val nullableMessageDTOAdapter: JsonAdapter<MessageDTO?> =
      moshi.adapter(MessageDTO::class.java, emptySet(), "message")

  private val nullableListOfPromotionDTOAdapter: JsonAdapter<List<PromotionDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionDTO::class.java),
      emptySet(), "promotions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shareLocation")

  /**
   * Elements are read as untyped values, so a number inside SuggestedProduct comes back as a
   * Double and a nested object comes back as a map.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "suggestedProduct")

  /**
   * The capacity of 52 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 30 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ValidateAndSendOrderRequestDTO").append(')') }

  /**
   * Every local starts as null, so a key missing from the input leaves its property null instead
   * of failing. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ValidateAndSendOrderRequestDTO {
    var amount: Double? = null
    var aviableTimeToPrepareOrder: String? = null
    var billingCode: String? = null
    var deliveryTipeId: Int? = null
    var deviceToken: String? = null
    var driveId: Int? = null
    var intellicardId: String? = null
    var items: List<ItemDTO>? = null
    var message: MessageDTO? = null
    var orderTime: String? = null
    var prepaidAmount: Double? = null
    var promoAmount: Double? = null
    var promotions: List<PromotionDTO>? = null
    var pushToken: String? = null
    var shareLocation: Boolean? = null
    var suggestedProduct: List<Any>? = null
    var timePickUp: Int? = null
    var tracking: Boolean? = null
    var walletAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        1 -> aviableTimeToPrepareOrder = nullableStringAdapter.fromJson(reader)
        2 -> billingCode = nullableStringAdapter.fromJson(reader)
        3 -> deliveryTipeId = nullableIntAdapter.fromJson(reader)
        4 -> deviceToken = nullableStringAdapter.fromJson(reader)
        5 -> driveId = nullableIntAdapter.fromJson(reader)
        6 -> intellicardId = nullableStringAdapter.fromJson(reader)
        7 -> items = nullableListOfItemDTOAdapter.fromJson(reader)
        8 -> message = nullableMessageDTOAdapter.fromJson(reader)
        9 -> orderTime = nullableStringAdapter.fromJson(reader)
        10 -> prepaidAmount = nullableDoubleAdapter.fromJson(reader)
        11 -> promoAmount = nullableDoubleAdapter.fromJson(reader)
        12 -> promotions = nullableListOfPromotionDTOAdapter.fromJson(reader)
        13 -> pushToken = nullableStringAdapter.fromJson(reader)
        14 -> shareLocation = nullableBooleanAdapter.fromJson(reader)
        15 -> suggestedProduct = nullableListOfAnyAdapter.fromJson(reader)
        16 -> timePickUp = nullableIntAdapter.fromJson(reader)
        17 -> tracking = nullableBooleanAdapter.fromJson(reader)
        18 -> walletAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested arrays or objects, so the
          // loop continues at the next key.
          reader.skipValue()
        }
      }
    }
    // The loop has drained hasNext, so the reader is now at the closing brace that endObject
    // expects.
    reader.endObject()
    return ValidateAndSendOrderRequestDTO(
        amount = amount,
        aviableTimeToPrepareOrder = aviableTimeToPrepareOrder,
        billingCode = billingCode,
        deliveryTipeId = deliveryTipeId,
        deviceToken = deviceToken,
        driveId = driveId,
        intellicardId = intellicardId,
        items = items,
        message = message,
        orderTime = orderTime,
        prepaidAmount = prepaidAmount,
        promoAmount = promoAmount,
        promotions = promotions,
        pushToken = pushToken,
        shareLocation = shareLocation,
        suggestedProduct = suggestedProduct,
        timePickUp = timePickUp,
        tracking = tracking,
        walletAmount = walletAmount
    )
  }

  /**
   * A null DTO is rejected here. A caller that may pass null has to use this adapter's nullSafe()
   * wrapper, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: ValidateAndSendOrderRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property is still handed to its delegate, which writes a JSON null. Whether the name
    // stays in the output then depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("AviableTimeToPrepareOrder")
    nullableStringAdapter.toJson(writer, value_.aviableTimeToPrepareOrder)
    writer.name("BillingCode")
    nullableStringAdapter.toJson(writer, value_.billingCode)
    writer.name("DeliveryTypeId")
    // The property deliveryTipeId goes out under the key "DeliveryTypeId", which is the same key
    // as index 3 on the read side. A rename has to change both places together.
    nullableIntAdapter.toJson(writer, value_.deliveryTipeId)
    writer.name("DeviceToken")
    nullableStringAdapter.toJson(writer, value_.deviceToken)
    writer.name("DriveId")
    nullableIntAdapter.toJson(writer, value_.driveId)
    writer.name("IntellicardId")
    nullableStringAdapter.toJson(writer, value_.intellicardId)
    writer.name("Items")
    nullableListOfItemDTOAdapter.toJson(writer, value_.items)
    writer.name("Message")
    nullableMessageDTOAdapter.toJson(writer, value_.message)
    writer.name("OrderTime")
    nullableStringAdapter.toJson(writer, value_.orderTime)
    writer.name("PrepaidAmount")
    nullableDoubleAdapter.toJson(writer, value_.prepaidAmount)
    writer.name("PromoAmount")
    nullableDoubleAdapter.toJson(writer, value_.promoAmount)
    writer.name("Promotions")
    nullableListOfPromotionDTOAdapter.toJson(writer, value_.promotions)
    writer.name("PushToken")
    nullableStringAdapter.toJson(writer, value_.pushToken)
    writer.name("ShareLocation")
    nullableBooleanAdapter.toJson(writer, value_.shareLocation)
    writer.name("SuggestedProduct")
    nullableListOfAnyAdapter.toJson(writer, value_.suggestedProduct)
    writer.name("TimePickUp")
    nullableIntAdapter.toJson(writer, value_.timePickUp)
    writer.name("Tracking")
    nullableBooleanAdapter.toJson(writer, value_.tracking)
    writer.name("WalletAmount")
    nullableDoubleAdapter.toJson(writer, value_.walletAmount)
    writer.endObject()
  }
}
