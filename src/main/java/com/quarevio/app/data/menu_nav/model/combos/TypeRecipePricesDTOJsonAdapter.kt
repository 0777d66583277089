/*
 * Converts TypeRecipePricesDTO to and from a JSON object with Moshi. fromJson makes one pass over
 * the keys, reading each value with a matching nullable delegate adapter and dropping keys it does
 * not know. A mask tracks whether each of the two defaulted id keys was present and decides
 * between the primary constructor and a cached reflective default-arguments constructor. toJson
 * writes the same six keys in a fixed order, rejecting a null value.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TypeRecipePricesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TypeRecipePricesDTO>() {
    /**
     * The when branches in fromJson rely on this order, since selectName answers with the index of
     * the matched name; "idTypeRecipe" and "IdTypeRecipe" match separately.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Price", "idTypeRecipe",
            "IdTypeRecipe", "Active", "DisplayIndicator")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayIndicator")

    /**
     * Filled on the first object missing an id key and reused afterwards; two threads hitting that
     * first call at once just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<TypeRecipePricesDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TypeRecipePricesDTO)"

    override fun fromJson(reader: JsonReader): TypeRecipePricesDTO {
        var id: Int? = null
        var price: Double? = null
        var idTypeRecipe: Int? = null
        var id_TypeRecipe: Int? = null
        var active: Boolean? = null
        var displayIndicator: String? = null
        // Every bit begins set; reading "idTypeRecipe" clears bit 2 and reading "IdTypeRecipe"
        // clears bit 3, whether or not the value is null.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value, nested or not, keeps the reader
                    // positioned at the next key.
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
                    idTypeRecipe = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    id_TypeRecipe = nullableIntAdapter.fromJson(reader)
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
        // Only when both id keys appeared is the mask 0xfffffff3; an object with just
        // "idTypeRecipe" leaves 0xfffffffb, with bit 3 still set, and takes the reflective path.
        if (mask == 0xfffffff3.toInt()) {
            return TypeRecipePricesDTO(
                    id = id,
                    price = price,
                    idTypeRecipe = idTypeRecipe,
                    id_TypeRecipe = id_TypeRecipe,
                    active = active,
                    displayIndicator = displayIndicator
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: TypeRecipePricesDTO::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the constructor which defaulted parameters take their default, null
            // here; the final null is passed for the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(
                    id,
                    price,
                    idTypeRecipe,
                    id_TypeRecipe,
                    active,
                    displayIndicator,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TypeRecipePricesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        // Both id spellings are emitted on every write, one of them null when the input carried
        // only the other.
        writer.name("idTypeRecipe")
        nullableIntAdapter.toJson(writer, value_.idTypeRecipe)
        writer.name("IdTypeRecipe")
        nullableIntAdapter.toJson(writer, value_.id_TypeRecipe)
        writer.name("Active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("DisplayIndicator")
        nullableStringAdapter.toJson(writer, value_.displayIndicator)
        writer.endObject()
    }
}
