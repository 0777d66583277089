/*
 * Reads and writes ShortcutsResponseDTO as a JSON object with six fixed keys. fromJson walks the
 * object once and matches each key by its index in options into a local slot. It then builds the
 * DTO directly, or, when RelDetailShortcutClientId was absent, through Kotlin's default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes the same
 * keys in the same order, using adapters taken from the supplied Moshi instance.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ShortcutsResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShortcutsResponseDTO>() {
  /**
   * Index order here is the contract for the when branches in fromJson, from 0 for
   * RelDetailShortcutClientId to 5 for ShortcutId; reordering one without the other mixes up
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RelDetailShortcutClientId",
      "Description", "Image", "Name", "Route", "ShortcutId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "relDetailShortcutClientId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shortcutId")

  /**
   * Cached across calls and volatile so other threads see it; a race between threads only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ShortcutsResponseDTO>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(ShortcutsResponseDTO)"

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") public override
      fun fromJson(reader: JsonReader): ShortcutsResponseDTO {
    var result0 = 0
    // Bit 0 stays set while RelDetailShortcutClientId is unread, which marks that parameter to
    // take its default of 0.
    var mask0 = -1
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this key throws rather than falling back to 0.
          result0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "relDetailShortcutClientId", "RelDetailShortcutClientId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> result1 = nullableStringAdapter.fromJson(reader)
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        5 -> result5 = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Keys not in options are dropped together with their value, so parsing carries on at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with the key present, mask0 is 0xfffffffe and the plain constructor runs; with it
    // absent, mask0 stays -1, bit 0 is still set, and the reflective path makes
    // relDetailShortcutClientId 0.
    return if (mask0 == 0xfffffffe.toInt()) {
      ShortcutsResponseDTO(
        relDetailShortcutClientId = result0,
        description = result1,
        image = result2,
        name = result3,
        route = result4,
        shortcutId = result5
      )
    } else {
      val constructorRef = this.constructorRef ?:
          ShortcutsResponseDTO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker are the extra parameters that Kotlin's default-argument
      // constructor expects.
      constructorRef.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          result5,
          mask0,
          null
      )
    }
  }

  /**
   * Keys go out in the fixed order below; whether null String or Int values appear depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ShortcutsResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RelDetailShortcutClientId")
    intAdapter.toJson(writer, value_.relDetailShortcutClientId)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Route")
    nullableStringAdapter.toJson(writer, value_.route)
    writer.name("ShortcutId")
    nullableIntAdapter.toJson(writer, value_.shortcutId)
    writer.endObject()
  }
}
