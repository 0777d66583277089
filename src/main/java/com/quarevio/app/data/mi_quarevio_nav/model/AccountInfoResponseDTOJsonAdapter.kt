/*
 * Converts between the JSON object of an account-info response and AccountInfoResponseDTO using
 * Moshi's streaming reader and writer. fromJson matches each key against a fixed options table and
 * decodes its value with one of five delegate adapters built once in the constructor. Each value
 * is held in a nullable local, and the DTO is built only after the object closes, so absent
 * required keys are reported once the whole object has been read. toJson writes the same eighteen
 * keys in the same order. Only MembershipData may be null or absent.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
    "UnusedImport", "UnnecessaryOptInAnnotation", "NewApi", "REIFIED_TYPE_IN_CLASS_OBJECT",
)
internal class AccountInfoResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfoResponseDTO>() {
  /**
   * Key order here defines the index selectName returns, and the branches in fromJson depend on
   * it, so inserting a name shifts every later index. Matching is exact and case-sensitive:
   * "level" would not match "Level" and would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BenefitsUrl", "CoinImage", "Color",
      "HasMembership", "ImageLevel", "ImageProfile", "Level", "MembershipData", "MessageFooter",
      "MessageProgressLevel", "MessageProgressOrders", "Percentage", "PercentageFloat", "TextColor",
      "TotalOrdersGoal", "TotalOrdersOnTrimester", "ClientName", "ClientAccount")

  /**
   * One String adapter serves all twelve string properties; a JSON null comes back as null, which
   * the callers turn into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "benefitsUrl")

  /**
   * Built for the primitive boolean type, so a JSON null for HasMembership fails instead of
   * defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMembership")

  /**
   * The only delegate whose null result is accepted: a JSON null and an absent MembershipData key
   * both leave membershipData null.
   */
  private val nullableMembershipDataDTOAdapter: JsonAdapter<MembershipDataDTO?> =
      moshi.adapter(MembershipDataDTO::class.java, emptySet(), "membershipData")

  /**
   * Percentage and PercentageFloat are both decoded with this Double adapter, so either key
   * accepts a whole or a fractional JSON number, e.g. 42 or 42.5.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "percentage")

  /**
   * Shared by the two order counts, whose values must be whole numbers that fit an Int, so 12.5 or
   * 3000000000 is rejected while decoding.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "totalOrdersGoal")

  /**
   * The initial capacity of 44 equals the built text's length: 21 characters for
   * "GeneratedJsonAdapter(", 22 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AccountInfoResponseDTO").append(')')
      }

  override fun fromJson(reader: JsonReader): AccountInfoResponseDTO {
    // Each local stays null until its key is read, which lets the final constructor call tell a
    // missing key apart from a present one; a key seen twice keeps its last value.
    var benefitsUrl: String? = null
    var coinImage: String? = null
    var color: String? = null
    var hasMembership: Boolean? = null
    var imageLevel: String? = null
    var imageProfile: String? = null
    var level: String? = null
    var membershipData: MembershipDataDTO? = null
    var messageFooter: String? = null
    var messageProgressLevel: String? = null
    var messageProgressOrders: String? = null
    var percentage: Double? = null
    var percentageFloat: Double? = null
    var textColor: String? = null
    var totalOrdersGoal: Int? = null
    var totalOrdersOnTrimester: Int? = null
    var clientName: String? = null
    var clientAccount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, e.g. "Level" gives 6 and "TotalOrdersGoal"
      // gives 14, or -1 for a name not in the table.
      when (reader.selectName(this.options)) {
        // A present key holding JSON null fails here at once with unexpectedNull, which names both
        // the Kotlin property and the JSON key; every required property follows the same pattern.
        0 -> benefitsUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benefitsUrl",
            "BenefitsUrl", reader)
        1 -> coinImage = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinImage",
            "CoinImage", reader)
        2 -> color = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "Color",
            reader)
        3 -> hasMembership = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMembership",
            "HasMembership", reader)
        4 -> imageLevel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageLevel",
            "ImageLevel", reader)
        5 -> imageProfile = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageProfile",
            "ImageProfile", reader)
        6 -> level = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "Level",
            reader)
        7 -> membershipData = this.nullableMembershipDataDTOAdapter.fromJson(reader)
        8 -> messageFooter = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageFooter",
            "MessageFooter", reader)
        9 -> messageProgressLevel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageProgressLevel",
            "MessageProgressLevel", reader)
        10 -> messageProgressOrders =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageProgressOrders",
            "MessageProgressOrders", reader)
        11 -> percentage = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "Percentage", reader)
        12 -> percentageFloat = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentageFloat",
            "PercentageFloat", reader)
        13 -> textColor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "TextColor", reader)
        14 -> totalOrdersGoal = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalOrdersGoal",
            "TotalOrdersGoal", reader)
        15 -> totalOrdersOnTrimester =
            this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalOrdersOnTrimester",
            "TotalOrdersOnTrimester", reader)
        16 -> clientName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientName",
            "ClientName", reader)
        17 -> clientAccount = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientAccount",
            "ClientAccount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so the reader stays positioned on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties still null here never appeared in the object and raise missingProperty.
    // The checks run in argument order, so only the first absent key is reported: an object
    // lacking both Color and Level reports Color.
    return AccountInfoResponseDTO(
      benefitsUrl = benefitsUrl ?: throw Util.missingProperty("benefitsUrl", "BenefitsUrl", reader),
      coinImage = coinImage ?: throw Util.missingProperty("coinImage", "CoinImage", reader),
      color = color ?: throw Util.missingProperty("color", "Color", reader),
      hasMembership = hasMembership ?: throw Util.missingProperty("hasMembership", "HasMembership",
          reader),
      imageLevel = imageLevel ?: throw Util.missingProperty("imageLevel", "ImageLevel", reader),
      imageProfile = imageProfile ?: throw Util.missingProperty("imageProfile", "ImageProfile",
          reader),
      level = level ?: throw Util.missingProperty("level", "Level", reader),
      membershipData = membershipData,
      messageFooter = messageFooter ?: throw Util.missingProperty("messageFooter", "MessageFooter",
          reader),
      messageProgressLevel = messageProgressLevel ?: throw Util.missingProperty("messageProgressLevel",
          "MessageProgressLevel", reader),
      messageProgressOrders = messageProgressOrders ?: throw Util.missingProperty("messageProgressOrders",
          "MessageProgressOrders", reader),
      percentage = percentage ?: throw Util.missingProperty("percentage", "Percentage", reader),
      percentageFloat = percentageFloat ?: throw Util.missingProperty("percentageFloat",
          "PercentageFloat", reader),
      textColor = textColor ?: throw Util.missingProperty("textColor", "TextColor", reader),
      totalOrdersGoal = totalOrdersGoal ?: throw Util.missingProperty("totalOrdersGoal",
          "TotalOrdersGoal", reader),
      totalOrdersOnTrimester = totalOrdersOnTrimester ?:
          throw Util.missingProperty("totalOrdersOnTrimester", "TotalOrdersOnTrimester", reader),
      clientName = clientName ?: throw Util.missingProperty("clientName", "ClientName", reader),
      clientAccount = clientAccount ?: throw Util.missingProperty("clientAccount", "ClientAccount",
          reader),
    )
  }

  /**
   * Emits one object with all eighteen keys in the options order, so its output can be read back
   * by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: AccountInfoResponseDTO?) {
    // A null DTO is rejected rather than written as JSON null; callers that need null output must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BenefitsUrl")
    this.stringAdapter.toJson(writer, value_.benefitsUrl)
    writer.name("CoinImage")
    this.stringAdapter.toJson(writer, value_.coinImage)
    writer.name("Color")
    this.stringAdapter.toJson(writer, value_.color)
    writer.name("HasMembership")
    this.booleanAdapter.toJson(writer, value_.hasMembership)
    writer.name("ImageLevel")
    this.stringAdapter.toJson(writer, value_.imageLevel)
    writer.name("ImageProfile")
    this.stringAdapter.toJson(writer, value_.imageProfile)
    writer.name("Level")
    this.stringAdapter.toJson(writer, value_.level)
    writer.name("MembershipData")
    // When membershipData is null the delegate writes a null value, and whether the MembershipData
    // key then appears depends on the writer's serializeNulls setting.
    this.nullableMembershipDataDTOAdapter.toJson(writer, value_.membershipData)
    writer.name("MessageFooter")
    this.stringAdapter.toJson(writer, value_.messageFooter)
    writer.name("MessageProgressLevel")
    this.stringAdapter.toJson(writer, value_.messageProgressLevel)
    writer.name("MessageProgressOrders")
    this.stringAdapter.toJson(writer, value_.messageProgressOrders)
    writer.name("Percentage")
    this.doubleAdapter.toJson(writer, value_.percentage)
    writer.name("PercentageFloat")
    this.doubleAdapter.toJson(writer, value_.percentageFloat)
    writer.name("TextColor")
    this.stringAdapter.toJson(writer, value_.textColor)
    writer.name("TotalOrdersGoal")
    this.intAdapter.toJson(writer, value_.totalOrdersGoal)
    writer.name("TotalOrdersOnTrimester")
    this.intAdapter.toJson(writer, value_.totalOrdersOnTrimester)
    writer.name("ClientName")
    this.stringAdapter.toJson(writer, value_.clientName)
    writer.name("ClientAccount")
    this.stringAdapter.toJson(writer, value_.clientAccount)
    writer.endObject()
  }
}
