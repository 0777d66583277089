/*
 * Converts CardRechargeDTO to and from a JSON object with capitalized keys, using Moshi. fromJson
 * walks the object once and matches each key to its index in options. It hands each value to one
 * of three shared per-type adapters and keeps the result in a local until the object closes, and
 * only then builds the DTO. The three Boolean flags must be present and non-null, while the Double
 * and String fields may be absent or null. toJson writes the fifteen keys back in the same order
 * as options.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CardRechargeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CardRechargeDTO>() {
  /**
   * The order of these names fixes the index that selectName returns: MinAmount is 0 and
   * SuscriptionBannerImage is 14. Reordering them means renumbering every branch in fromJson, and
   * matching is exact and case-sensitive.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MinAmount", "MaxAmount",
      "IsRechargeAvailable", "ShortMessageNoAvailable", "MessageNoAvailable",
      "MaxAmountMessage", "MinAmountMessage", "IsRechargeBlock", "MessageRechargeBlock",
      "RechargeToken", "ShowSuscriptionBanner", "SuscriptionBannerTitle", "SuscriptionBannerSubtitle",
      "SuscriptionBannerPrice", "SuscriptionBannerImage")

  /**
   * Both amounts share this adapter. Asking for the boxed Double type lets a JSON null come back
   * as null instead of failing. The last argument only names the field in Moshi's error messages.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minAmount")

  /**
   * All three flags share this primitive adapter. Its result is still null-checked in fromJson, so
   * a JSON null becomes an unexpectedNull error rather than a bad value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRechargeAvailable")

  /**
   * All ten String fields share this adapter, so each of them accepts JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortMessageNoAvailable")

  /**
   * The capacity of 37 is the exact result length: 21 characters for the prefix, 15 for
   * CardRechargeDTO and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CardRechargeDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CardRechargeDTO {
    // Each local starts as null, so after the loop a null required flag means its key never
    // appeared. If a key repeats, the last value read wins.
    var minAmount: Double? = null
    var maxAmount: Double? = null
    var isRechargeAvailable: Boolean? = null
    var shortMessageNoAvailable: String? = null
    var messageNoAvailable: String? = null
    var maxAmountMessage: String? = null
    var minAmountMessage: String? = null
    var isRechargeBlock: Boolean? = null
    var messageRechargeBlock: String? = null
    var rechargeToken: String? = null
    var showSuscriptionBanner: Boolean? = null
    var suscriptionBannerTitle: String? = null
    var suscriptionBannerSubtitle: String? = null
    var suscriptionBannerPrice: String? = null
    var suscriptionBannerImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any name not listed there.
      when (reader.selectName(options)) {
        0 -> minAmount = nullableDoubleAdapter.fromJson(reader)
        1 -> maxAmount = nullableDoubleAdapter.fromJson(reader)
        2 -> {
          // A key that is present but null fails right here with unexpectedNull. This is separate
          // from the missingProperty error raised after the loop when the key is absent
          // altogether.
          isRechargeAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRechargeAvailable",
              "IsRechargeAvailable", reader)
        }
        3 -> shortMessageNoAvailable = nullableStringAdapter.fromJson(reader)
        4 -> messageNoAvailable = nullableStringAdapter.fromJson(reader)
        5 -> maxAmountMessage = nullableStringAdapter.fromJson(reader)
        6 -> minAmountMessage = nullableStringAdapter.fromJson(reader)
        7 -> {
          isRechargeBlock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRechargeBlock",
              "IsRechargeBlock", reader)
        }
        8 -> messageRechargeBlock = nullableStringAdapter.fromJson(reader)
        9 -> rechargeToken = nullableStringAdapter.fromJson(reader)
        10 -> {
          showSuscriptionBanner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSuscriptionBanner",
              "ShowSuscriptionBanner", reader)
        }
        11 -> suscriptionBannerTitle = nullableStringAdapter.fromJson(reader)
        12 -> suscriptionBannerSubtitle = nullableStringAdapter.fromJson(reader)
        13 -> suscriptionBannerPrice = nullableStringAdapter.fromJson(reader)
        14 -> suscriptionBannerImage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    // The DTO is built only after the closing brace is consumed, so a malformed object fails
    // before any construction happens.
    reader.endObject()
    // Arguments are checked in order. For input
    // {"IsRechargeAvailable":true,"IsRechargeBlock":false}, construction fails with
    // missingProperty on ShowSuscriptionBanner, while every Double and String field simply stays
    // null.
    return CardRechargeDTO(
        minAmount = minAmount,
        maxAmount = maxAmount,
        isRechargeAvailable = isRechargeAvailable ?: throw Util.missingProperty("isRechargeAvailable",
            "IsRechargeAvailable", reader),
        shortMessageNoAvailable = shortMessageNoAvailable,
        messageNoAvailable = messageNoAvailable,
        maxAmountMessage = maxAmountMessage,
        minAmountMessage = minAmountMessage,
        isRechargeBlock = isRechargeBlock ?: throw Util.missingProperty("isRechargeBlock", "IsRechargeBlock",
            reader),
        messageRechargeBlock = messageRechargeBlock,
        rechargeToken = rechargeToken,
        showSuscriptionBanner = showSuscriptionBanner ?: throw Util.missingProperty("showSuscriptionBanner",
            "ShowSuscriptionBanner", reader),
        suscriptionBannerTitle = suscriptionBannerTitle,
        suscriptionBannerSubtitle = suscriptionBannerSubtitle,
        suscriptionBannerPrice = suscriptionBannerPrice,
        suscriptionBannerImage = suscriptionBannerImage
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CardRechargeDTO?): Unit {
    // The throw comes before beginObject, so a rejected null leaves nothing half-written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys use the same spellings and order as options, so toJson output reads back through
    // fromJson. Whether keys with null values appear depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("MinAmount")
    // The nullable Double adapter writes a JSON null when an amount is missing.
    nullableDoubleAdapter.toJson(writer, value_.minAmount)
    writer.name("MaxAmount")
    nullableDoubleAdapter.toJson(writer, value_.maxAmount)
    writer.name("IsRechargeAvailable")
    booleanAdapter.toJson(writer, value_.isRechargeAvailable)
    writer.name("ShortMessageNoAvailable")
    nullableStringAdapter.toJson(writer, value_.shortMessageNoAvailable)
    writer.name("MessageNoAvailable")
    nullableStringAdapter.toJson(writer, value_.messageNoAvailable)
    writer.name("MaxAmountMessage")
    nullableStringAdapter.toJson(writer, value_.maxAmountMessage)
    writer.name("MinAmountMessage")
    nullableStringAdapter.toJson(writer, value_.minAmountMessage)
    writer.name("IsRechargeBlock")
    booleanAdapter.toJson(writer, value_.isRechargeBlock)
    writer.name("MessageRechargeBlock")
    nullableStringAdapter.toJson(writer, value_.messageRechargeBlock)
    writer.name("RechargeToken")
    nullableStringAdapter.toJson(writer, value_.rechargeToken)
    writer.name("ShowSuscriptionBanner")
    booleanAdapter.toJson(writer, value_.showSuscriptionBanner)
    writer.name("SuscriptionBannerTitle")
    nullableStringAdapter.toJson(writer, value_.suscriptionBannerTitle)
    writer.name("SuscriptionBannerSubtitle")
    nullableStringAdapter.toJson(writer, value_.suscriptionBannerSubtitle)
    writer.name("SuscriptionBannerPrice")
    nullableStringAdapter.toJson(writer, value_.suscriptionBannerPrice)
    writer.name("SuscriptionBannerImage")
    nullableStringAdapter.toJson(writer, value_.suscriptionBannerImage)
    // Closing the object here completes the fifteen name/value pairs written above.
    writer.endObject()
  }
}
