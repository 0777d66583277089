/*
 * Converts JSON objects with PascalCase keys to and from ConfigResponseDTO using Moshi. fromJson
 * reads the object once, matching each key to its index in the options table and storing the value
 * in a local. It also clears a bit of mask0 for each of the three Boolean fields that the
 * constructor can default. It then builds the DTO either directly or through Kotlin's defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes the twelve
 * keys back in a fixed order, using the same three shared type adapters.
 */
package com.quarevio.app.data.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ConfigResponseDTO].
 */
@Suppress("SpellCheckingInspection")
class ConfigResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponseDTO>() {
  /**
   * selectName returns the position of a key in this list, so this order must match the when
   * branches in fromJson. Keys match exactly, so a lowercase "urlImageIni" gets -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("UrlImageIni", "DateUploadImageIni",
      "DismissRateAppDays", "AnswerRateAppDays", "OrdersBeforeRate", "ShowKingsCoffee", "UrlVoiceBot",
      "UrlImageSplash", "DateUploadImageSplash", "ShowMemberships", "ShowSuscriptions",
      "ShowNotifyArrival")

  /**
   * One String adapter serves all five String fields. Moshi uses the property name passed last to
   * describe the lookup, and that name does not tie the adapter to one field.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "urlImageIni")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "dismissRateAppDays")

  /**
   * The four Boolean fields share this adapter, including the three defaulted ones tracked in
   * mask0.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "showKingsCoffee")

  @Volatile
  private var constructorRef: Constructor<ConfigResponseDTO>? = null

  /**
   * Capacity 39 equals the length of the produced text, so the builder never grows.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ConfigResponseDTO").append(')')
  }

  /**
   * Required fields start as null and are checked only after the whole object is read, so a
   * missing key is reported after endObject. A key whose value is JSON null fails at once through
   * unexpectedNull. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): ConfigResponseDTO {
    var urlImageIni: String? = null
    var dateUploadImageIni: String? = null
    var dismissRateAppDays: Int? = null
    var answerRateAppDays: Int? = null
    var ordersBeforeRate: Int? = null
    var showKingsCoffee: Boolean? = null
    var urlVoiceBot: String? = null
    var urlImageSplash: String? = null
    var dateUploadImageSplash: String? = null
    // These false values are placeholders. When a key is absent, its bit in mask0 stays set, and
    // the defaults constructor uses its own default instead of the value passed.
    var showMemberships: Boolean = false
    var showSuscriptions: Boolean = false
    var showNotifyArrival: Boolean = false
    // A cleared bit marks a parameter with a default value that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urlImageIni = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlImageIni",
            "UrlImageIni", reader)
        1 -> dateUploadImageIni = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateUploadImageIni",
            "DateUploadImageIni", reader)
        2 -> dismissRateAppDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissRateAppDays",
            "DismissRateAppDays", reader)
        3 -> answerRateAppDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerRateAppDays",
            "AnswerRateAppDays", reader)
        4 -> ordersBeforeRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersBeforeRate",
            "OrdersBeforeRate", reader)
        5 -> showKingsCoffee = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showKingsCoffee",
            "ShowKingsCoffee", reader)
        6 -> urlVoiceBot = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlVoiceBot",
            "UrlVoiceBot", reader)
        7 -> urlImageSplash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlImageSplash",
            "UrlImageSplash", reader)
        8 -> dateUploadImageSplash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateUploadImageSplash",
            "DateUploadImageSplash", reader)
        9 -> {
          showMemberships = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showMemberships",
              "ShowMemberships", reader)
          // Bit 9 matches the tenth constructor parameter, showMemberships. Clearing it tells the
          // defaults constructor to keep the value read here.
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          showSuscriptions = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSuscriptions",
              "ShowSuscriptions", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          showNotifyArrival = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showNotifyArrival",
              "ShowNotifyArrival", reader)
          mask0 = mask0 and 0x800.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -3585 is -1 with bits 0x200, 0x400 and 0x800 cleared (-1 - 3584), meaning all three
    // defaulted Booleans were present. For example, if only ShowMemberships is present, mask0 is
    // -1 and ~0x200 = -513, so the reflective branch below runs.
    if (mask0 == -3585) {
      // All parameters with defaults are set, invoke the constructor directly.
      return ConfigResponseDTO(
          urlImageIni = urlImageIni ?: throw Util.missingProperty("urlImageIni", "UrlImageIni",
              reader),
          dateUploadImageIni = dateUploadImageIni ?: throw Util.missingProperty("dateUploadImageIni",
              "DateUploadImageIni", reader),
          dismissRateAppDays = dismissRateAppDays ?: throw Util.missingProperty("dismissRateAppDays",
              "DismissRateAppDays", reader),
          answerRateAppDays = answerRateAppDays ?: throw Util.missingProperty("answerRateAppDays",
              "AnswerRateAppDays", reader),
          ordersBeforeRate = ordersBeforeRate ?: throw Util.missingProperty("ordersBeforeRate",
              "OrdersBeforeRate", reader),
          showKingsCoffee = showKingsCoffee ?: throw Util.missingProperty("showKingsCoffee",
              "ShowKingsCoffee", reader),
          urlVoiceBot = urlVoiceBot ?: throw Util.missingProperty("urlVoiceBot", "UrlVoiceBot",
              reader),
          urlImageSplash = urlImageSplash ?: throw Util.missingProperty("urlImageSplash",
              "UrlImageSplash", reader),
          dateUploadImageSplash = dateUploadImageSplash ?: throw Util.missingProperty("dateUploadImageSplash",
              "DateUploadImageSplash", reader),
          showMemberships = showMemberships,
          showSuscriptions = showSuscriptions,
          showNotifyArrival = showNotifyArrival,
      )
    } else {
      // Some defaults are missing, use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<ConfigResponseDTO> = this.constructorRef
          ?: ConfigResponseDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the parameter list looked up above: the twelve field values, then
      // mask0 as the Int bitmask, then null for the DefaultConstructorMarker.
      return localConstructor.newInstance(
          urlImageIni ?: throw Util.missingProperty("urlImageIni", "UrlImageIni", reader),
          dateUploadImageIni ?: throw Util.missingProperty("dateUploadImageIni",
              "DateUploadImageIni", reader),
          dismissRateAppDays ?: throw Util.missingProperty("dismissRateAppDays",
              "DismissRateAppDays", reader),
          answerRateAppDays ?: throw Util.missingProperty("answerRateAppDays",
              "AnswerRateAppDays", reader),
          ordersBeforeRate ?: throw Util.missingProperty("ordersBeforeRate",
              "OrdersBeforeRate", reader),
          showKingsCoffee ?: throw Util.missingProperty("showKingsCoffee",
              "ShowKingsCoffee", reader),
          urlVoiceBot ?: throw Util.missingProperty("urlVoiceBot", "UrlVoiceBot", reader),
          urlImageSplash ?: throw Util.missingProperty("urlImageSplash",
              "UrlImageSplash", reader),
          dateUploadImageSplash ?: throw Util.missingProperty("dateUploadImageSplash",
              "DateUploadImageSplash", reader),
          showMemberships,
          showSuscriptions,
          showNotifyArrival,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all twelve keys, including Booleans that hold their default values. To accept a null
   * DTO, wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ConfigResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("UrlImageIni")
    stringAdapter.toJson(writer, value_.urlImageIni)
    writer.name("DateUploadImageIni")
    stringAdapter.toJson(writer, value_.dateUploadImageIni)
    writer.name("DismissRateAppDays")
    intAdapter.toJson(writer, value_.dismissRateAppDays)
    writer.name("AnswerRateAppDays")
    intAdapter.toJson(writer, value_.answerRateAppDays)
    writer.name("OrdersBeforeRate")
    intAdapter.toJson(writer, value_.ordersBeforeRate)
    writer.name("ShowKingsCoffee")
    booleanAdapter.toJson(writer, value_.showKingsCoffee)
    writer.name("UrlVoiceBot")
    stringAdapter.toJson(writer, value_.urlVoiceBot)
    writer.name("UrlImageSplash")
    stringAdapter.toJson(writer, value_.urlImageSplash)
    writer.name("DateUploadImageSplash")
    stringAdapter.toJson(writer, value_.dateUploadImageSplash)
    writer.name("ShowMemberships")
    booleanAdapter.toJson(writer, value_.showMemberships)
    writer.name("ShowSuscriptions")
    booleanAdapter.toJson(writer, value_.showSuscriptions)
    writer.name("ShowNotifyArrival")
    booleanAdapter.toJson(writer, value_.showNotifyArrival)
    writer.endObject()
  }
}
