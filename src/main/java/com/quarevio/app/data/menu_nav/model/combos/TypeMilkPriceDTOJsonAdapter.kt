/*
 * Reads and writes TypeMilkPriceDTO as a JSON object through Moshi. fromJson scans the keys once,
 * hands each value to a per-type delegate adapter and skips unknown keys, while a bit mask records
 * which of the two defaulted id keys appeared. That mask picks either the primary constructor or a
 * cached reflective constructor that fills in defaults. toJson emits all six keys in a fixed order
 * through the same delegates.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeMilkPriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TypeMilkPriceDTO>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson must follow
     * this order; matching is exact, which keeps the two id spellings apart.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Price", "idTypeMilk",
            "IdTypeMilk", "Active", "DisplayIndicator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayIndicator")

    /**
     * Looked up on the first object that lacks an id key and reused after that; a racing first
     * call only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TypeMilkPriceDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TypeMilkPriceDTO)"

    override fun fromJson(reader: JsonReader): TypeMilkPriceDTO {
        var id: Int? = null
        var price: Double? = null
        var idTypeMilk: Int? = null
        var id_TypeMilk: Int? = null
        var active: Boolean? = null
        var displayIndicator: String? = null
        // Starts with all bits set; bit 2 is cleared once "idTypeMilk" is seen and bit 3 once
        // "IdTypeMilk" is seen, even when the value is JSON null.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown key and its whole value, so the next hasNext call lands
                    // on a key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    price = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    idTypeMilk = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    id_TypeMilk = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    displayIndicator = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Seeing both id keys gives 0xfffffff3, and the plain constructor runs; for
        // {"Id":1,"IdTypeMilk":7} the mask is 0xfffffff7, bit 2 stays set and the else branch
        // runs.
        if (mask == 0xfffffff3.toInt()) {
            return TypeMilkPriceDTO(
                    id = id,
                    price = price,
                    idTypeMilk = idTypeMilk,
                    id_TypeMilk = id_TypeMilk,
                    active = active,
                    displayIndicator = displayIndicator
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: TypeMilkPriceDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // A set bit for a defaulted parameter makes the constructor use its default, here null
            // for idTypeMilk; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    id,
                    price,
                    idTypeMilk,
                    id_TypeMilk,
                    active,
                    displayIndicator,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TypeMilkPriceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        // Both id keys are always written, so an object read with one spelling is written with the
        // other as null.
        writer.name("idTypeMilk")
        nullableIntAdapter.toJson(writer, value_.idTypeMilk)
        writer.name("IdTypeMilk")
        nullableIntAdapter.toJson(writer, value_.id_TypeMilk)
        writer.name("Active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("DisplayIndicator")
        nullableStringAdapter.toJson(writer, value_.displayIndicator)
        writer.endObject()
    }
}
