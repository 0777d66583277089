/*
 * Maps JSON objects to and from TypeFlavorPriceDTO through Moshi, delegating each value to a
 * nullable Int, Double, Boolean or String adapter. fromJson reads keys in any order, skips unknown
 * ones and tracks in a bit mask which of the two type-flavor keys appeared. If both did, it calls
 * the constructor directly; otherwise it calls the reflective defaults constructor, whose lookup
 * is cached.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TypeFlavorPriceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeFlavorPriceDTO>() {
  /**
   * The order here fixes the indices that selectName returns. Matching is case-sensitive, so
   * "idTypeFlavor" (2) and "IdTypeFlavor" (3) fill separate properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Price", "idTypeFlavor",
      "IdTypeFlavor", "Active", "DisplayIndicator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayIndicator")

  /**
   * Set on the first fromJson that is missing a type-flavor key; concurrent first calls only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TypeFlavorPriceDTO>? = null

  /**
   * Capacity 40 is the exact length of the result: 21 + 18 + 1 characters.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TypeFlavorPriceDTO").append(')') }

  public override fun fromJson(reader: JsonReader): TypeFlavorPriceDTO {
    var id: Int? = null
    var price: Double? = null
    var idTypeFlavor: Int? = null
    var id_TypeFlavor: Int? = null
    var active: Boolean? = null
    var displayIndicator: String? = null

    // Every bit starts set. Reading key 2 or 3 clears bit 2 or 3, even for a JSON null value, so
    // bits that stay set mark absent keys.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> price = nullableDoubleAdapter.fromJson(reader)
        2 -> {
          idTypeFlavor = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id_TypeFlavor = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> active = nullableBooleanAdapter.fromJson(reader)
        5 -> displayIndicator = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 has only bits 2 and 3 cleared, meaning both keys were present. Other keys never
    // touch the mask and stay null if absent.
    if (_mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TypeFlavorPriceDTO(
        id = id,
        price = price,
        idTypeFlavor = idTypeFlavor,
        id_TypeFlavor = id_TypeFlavor,
        active = active,
        displayIndicator = displayIndicator,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = TypeFlavorPriceDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Example: with only "idTypeFlavor" present the mask is 0xfffffffb, so bit 3 tells the
      // constructor to use id_TypeFlavor's default. The trailing null fills the marker parameter.
      val result = localConstructor.newInstance(
        id,
        price,
        idTypeFlavor,
        id_TypeFlavor,
        active,
        displayIndicator,
        _mask0,
        null
      )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TypeFlavorPriceDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is written even for a null property; whether a null pair is emitted depends on the
    // writer's serializeNulls setting.
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("idTypeFlavor")
    nullableIntAdapter.toJson(writer, value_.idTypeFlavor)
    writer.name("IdTypeFlavor")
    nullableIntAdapter.toJson(writer, value_.id_TypeFlavor)
    writer.name("Active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("DisplayIndicator")
    nullableStringAdapter.toJson(writer, value_.displayIndicator)
    writer.endObject()
  }
}
