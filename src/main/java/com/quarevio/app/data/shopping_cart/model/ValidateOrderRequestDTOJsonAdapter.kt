/*
 * Converts ValidateOrderRequestDTO to and from a JSON object whose twelve keys are PascalCase. The
 * constructor asks the given Moshi for one adapter per value type once, and reuses it for every
 * field of that type. fromJson matches each incoming key against a fixed name table and sends its
 * value to the matching adapter. toJson writes all twelve keys in one fixed order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ValidateOrderRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateOrderRequestDTO>() {
  /**
   * selectName returns a key's position in this list, and fromJson maps each position to a field.
   * For example, "Items" is index 3, so it fills items. Reordering this list without changing the
   * when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Amount", "BillingCode", "DriveId",
      "Items", "Message", "PrepaidAmount", "PromoAmount", "Promotions", "ShareLocation",
      "SuggestedProduct", "Tracking", "WalletAmount")

  /**
   * Shared by the four money fields: Amount, PrepaidAmount, PromoAmount and WalletAmount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "billingCode")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "driveId")

  private val nullableListOfItemDTOAdapter: JsonAdapter<List<ItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(),
      "items")

  private val nullableMessageDTOAdapter: JsonAdapter<MessageDTO?> =
      moshi.adapter(MessageDTO::class.java, emptySet(), "message")

  /**
   * Used for both Promotions and SuggestedProduct. Its elements are read as untyped values, so
   * JSON numbers arrive as Double and objects arrive as maps.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "promotions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shareLocation")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ValidateOrderRequestDTO").append(')') }

  /**
   * Every field starts as null, so a missing key and an explicit JSON null give the same result.
   * If a key appears twice, the last value wins.
   */
  override fun fromJson(reader: JsonReader): ValidateOrderRequestDTO {
    reader.beginObject()
    var amount: Double? = null
    var billingCode: String? = null
    var driveId: Int? = null
    var items: List<ItemDTO>? = null
    var message: MessageDTO? = null
    var prepaidAmount: Double? = null
    var promoAmount: Double? = null
    var promotions: List<Any>? = null
    var shareLocation: Boolean? = null
    var suggestedProduct: List<Any>? = null
    var tracking: Boolean? = null
    var walletAmount: Double? = null
    while (reader.hasNext()) {
      // Matching is exact and case-sensitive. A key such as "amount" does not match "Amount", so
      // it returns -1 and is skipped.
      when (reader.selectName(options)) {
        0 -> amount = nullableDoubleAdapter.fromJson(reader)
        1 -> billingCode = nullableStringAdapter.fromJson(reader)
        2 -> driveId = nullableIntAdapter.fromJson(reader)
        3 -> items = nullableListOfItemDTOAdapter.fromJson(reader)
        4 -> message = nullableMessageDTOAdapter.fromJson(reader)
        5 -> prepaidAmount = nullableDoubleAdapter.fromJson(reader)
        6 -> promoAmount = nullableDoubleAdapter.fromJson(reader)
        7 -> promotions = nullableListOfAnyAdapter.fromJson(reader)
        8 -> shareLocation = nullableBooleanAdapter.fromJson(reader)
        9 -> suggestedProduct = nullableListOfAnyAdapter.fromJson(reader)
        10 -> tracking = nullableBooleanAdapter.fromJson(reader)
        11 -> walletAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, must
          // be consumed so the next loop pass starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} builds a DTO with every property null instead of
    // throwing.
    return ValidateOrderRequestDTO(
        amount = amount,
        billingCode = billingCode,
        driveId = driveId,
        items = items,
        message = message,
        prepaidAmount = prepaidAmount,
        promoAmount = promoAmount,
        promotions = promotions,
        shareLocation = shareLocation,
        suggestedProduct = suggestedProduct,
        tracking = tracking,
        walletAmount = walletAmount
    )
  }

  /**
   * Only a top-level null is rejected here. Null properties are passed on to the nullable adapters
   * below.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateOrderRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property is written as a JSON null. Whether its key appears in the output then
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("Amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("BillingCode")
    nullableStringAdapter.toJson(writer, value_.billingCode)
    writer.name("DriveId")
    nullableIntAdapter.toJson(writer, value_.driveId)
    writer.name("Items")
    nullableListOfItemDTOAdapter.toJson(writer, value_.items)
    writer.name("Message")
    nullableMessageDTOAdapter.toJson(writer, value_.message)
    writer.name("PrepaidAmount")
    nullableDoubleAdapter.toJson(writer, value_.prepaidAmount)
    writer.name("PromoAmount")
    nullableDoubleAdapter.toJson(writer, value_.promoAmount)
    writer.name("Promotions")
    nullableListOfAnyAdapter.toJson(writer, value_.promotions)
    writer.name("ShareLocation")
    nullableBooleanAdapter.toJson(writer, value_.shareLocation)
    writer.name("SuggestedProduct")
    nullableListOfAnyAdapter.toJson(writer, value_.suggestedProduct)
    writer.name("Tracking")
    nullableBooleanAdapter.toJson(writer, value_.tracking)
    writer.name("WalletAmount")
    nullableDoubleAdapter.toJson(writer, value_.walletAmount)
    // Closes the object opened above, so every beginObject has a matching end.
    writer.endObject()
  }
}
