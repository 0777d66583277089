/*
 * Reads and writes TypeGrainPriceDTO as a JSON object via Moshi, handing each value to a nullable
 * Int, Double, Boolean or String adapter taken from the Moshi instance. fromJson accepts keys in
 * any order, skips unknown ones and records in a bit mask whether "idTypeGrain" and "IdTypeGrain"
 * appeared. With both present it builds the object directly; otherwise it goes through the cached
 * reflective defaults constructor.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TypeGrainPriceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeGrainPriceDTO>() {
  /**
   * The index in this list is what selectName returns below. Names match case-sensitively, so
   * indices 2 and 3 are distinct keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Price", "idTypeGrain",
      "IdTypeGrain", "Active", "DisplayIndicator")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayIndicator")

  /**
   * Looked up once, on the first fromJson that lacks a grain-type key. Volatile publishes it to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TypeGrainPriceDTO>? = null

  /**
   * 39 is the exact result length: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TypeGrainPriceDTO").append(')') }

  public override fun fromJson(reader: JsonReader): TypeGrainPriceDTO {
    var id: Int? = null
    var price: Double? = null
    var idTypeGrain: Int? = null
    var id_TypeGrain: Int? = null
    var active: Boolean? = null
    var displayIndicator: String? = null

    // -1 sets every bit. Cases 2 and 3 clear bits 2 (0x4) and 3 (0x8) when their key is read, null
    // values included.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> price = nullableDoubleAdapter.fromJson(reader)
        2 -> {
          idTypeGrain = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          id_TypeGrain = nullableIntAdapter.fromJson(reader)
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
    // Equal only when both bits were cleared, that is, when both grain-type keys were read. The
    // other four properties stay null if absent.
    if (_mask0 == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TypeGrainPriceDTO(
        id = id,
        price = price,
        idTypeGrain = idTypeGrain,
        id_TypeGrain = id_TypeGrain,
        active = active,
        displayIndicator = displayIndicator,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = TypeGrainPriceDTO::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Double::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Example: JSON with only "IdTypeGrain" leaves the mask at 0xfffffff7 with bit 2 still set,
      // so idTypeGrain takes its default null. The final null fills the marker slot.
      val result = localConstructor.newInstance(
        id,
        price,
        idTypeGrain,
        id_TypeGrain,
        active,
        displayIndicator,
        _mask0,
        null
      )
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TypeGrainPriceDTO?): Unit {
    // Null input throws; nullSafe() yields an adapter that writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("idTypeGrain")
    nullableIntAdapter.toJson(writer, value_.idTypeGrain)
    writer.name("IdTypeGrain")
    nullableIntAdapter.toJson(writer, value_.id_TypeGrain)
    writer.name("Active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("DisplayIndicator")
    nullableStringAdapter.toJson(writer, value_.displayIndicator)
    writer.endObject()
  }
}
