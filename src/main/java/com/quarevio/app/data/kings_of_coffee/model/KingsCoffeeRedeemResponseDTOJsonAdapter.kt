/*
 * Reads and writes KingsCoffeeRedeemResponseDTO as a JSON object through Moshi. fromJson walks the
 * object's keys against a fixed name table and keeps each value in a nullable local. It builds the
 * DTO only after endObject, so a required field that is absent raises an error instead of taking a
 * default. toJson writes all six keys in a fixed order. Delegate adapters for each value type are
 * fetched once from the Moshi instance at construction and shared by both directions.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * {@code JsonAdapter} for {@link KingsCoffeeRedeemResponseDTO}.
 */
public class KingsCoffeeRedeemResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<KingsCoffeeRedeemResponseDTO>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MessageWalletPoints", "Available",
      "MessageNotAvailable", "WalletAmount", "UrlTermsAndConditions", "UrlPrivacy")

  /**
   * One nullable adapter serves all three optional string fields: MessageWalletPoints,
   * MessageNotAvailable and UrlTermsAndConditions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "messageWalletPoints")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "available")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "walletAmount")

  /**
   * This is kept apart from the nullable string adapter because UrlPrivacy is required, and a JSON
   * null for it makes fromJson throw.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "urlPrivacy")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("KingsCoffeeRedeemResponseDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): KingsCoffeeRedeemResponseDTO {
    var messageWalletPoints: String? = null
    var available: Boolean? = null
    var messageNotAvailable: String? = null
    var walletAmount: Double? = null
    var urlTermsAndConditions: String? = null
    var urlPrivacy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageWalletPoints = nullableStringAdapter.fromJson(reader)
        // A JSON null is rejected here at once, so {"Available": null} fails on this line, while a
        // missing Available key only fails when the DTO is built.
        1 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "Available", reader)
        2 -> messageNotAvailable = nullableStringAdapter.fromJson(reader)
        3 -> walletAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "walletAmount", "WalletAmount", reader)
        4 -> urlTermsAndConditions = nullableStringAdapter.fromJson(reader)
        5 -> urlPrivacy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlPrivacy",
            "UrlPrivacy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nullable locals let this step tell a key that never appeared from one that did.
    // Available, WalletAmount and UrlPrivacy throw missingProperty when absent, and the optional
    // strings stay null.
    return KingsCoffeeRedeemResponseDTO(
        messageWalletPoints = messageWalletPoints,
        available = available ?: throw Util.missingProperty("available", "Available", reader),
        messageNotAvailable = messageNotAvailable,
        walletAmount = walletAmount ?: throw Util.missingProperty("walletAmount", "WalletAmount",
            reader),
        urlTermsAndConditions = urlTermsAndConditions,
        urlPrivacy = urlPrivacy ?: throw Util.missingProperty("urlPrivacy", "UrlPrivacy", reader)
    )
  }

  /**
   * A null DTO is rejected, so callers must wrap the adapter with nullSafe. Optional strings that
   * are null are still written as explicit JSON nulls, not left out.
   */
  public override fun toJson(writer: JsonWriter, value_: KingsCoffeeRedeemResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MessageWalletPoints")
    nullableStringAdapter.toJson(writer, value_.messageWalletPoints)
    writer.name("Available")
    booleanAdapter.toJson(writer, value_.available)
    writer.name("MessageNotAvailable")
    nullableStringAdapter.toJson(writer, value_.messageNotAvailable)
    writer.name("WalletAmount")
    doubleAdapter.toJson(writer, value_.walletAmount)
    writer.name("UrlTermsAndConditions")
    nullableStringAdapter.toJson(writer, value_.urlTermsAndConditions)
    writer.name("UrlPrivacy")
    stringAdapter.toJson(writer, value_.urlPrivacy)
    writer.endObject()
  }
}
