/*
 * Converts ShoppingCartItemDTO to and from a JSON object with Moshi. fromJson reads each key once,
 * matches it against options by index and hands the value to a per-type adapter, then builds the
 * DTO only after endObject and throws if a required key was absent. toJson writes all nine keys in
 * a fixed order. The field adapters are looked up once from the Moshi passed to the constructor
 * and reused on every call.
 */
package com.quarevio.app.data.shopping_cart.model

class ShoppingCartItemDTOJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<ShoppingCartItemDTO>() {

    /**
     * The position of each name here is the number used by the when branches in fromJson, so
     * reordering names without renumbering the branches would store values in the wrong fields.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
        "ArticleId", "PresentationId", "Quantity", "Price", "TotalPrice",
        "IsCombo", "ComboId", "ModifiersDetails", "Toppings"
    )
    private val longAdapter = moshi.adapter<Long>(Long::class.java, kotlin.collections.emptySet(), "articleId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "quantity")
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, kotlin.collections.emptySet(), "price")
    private val boolAdapter = moshi.adapter<Boolean>(Boolean::class.java, kotlin.collections.emptySet(), "isCombo")
    /**
     * javaObjectType gives the boxed Long, so a JSON null can come back as null, unlike
     * longAdapter, whose null result fromJson turns into an error.
     */
    private val longNullableAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, kotlin.collections.emptySet(), "comboId")
    private val modListAdapter = moshi.adapter<List<ModifierDetailShoppingCartDTO>?>(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, ModifierDetailShoppingCartDTO::class.java),
        kotlin.collections.emptySet(), "modifiersDetails"
    )
    private val topListAdapter = moshi.adapter<List<ToppingShoppingCartDTO>?>(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, ToppingShoppingCartDTO::class.java),
        kotlin.collections.emptySet(), "toppings"
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ShoppingCartItemDTO {
        // Every local starts null so that a key never seen can be told apart from one that was
        // read; the required ones are checked after the loop.
        var articleId: Long? = null
        var presentationId: Long? = null
        var quantity: Int? = null
        var price: Double? = null
        var totalPrice: Double? = null
        var isCombo: Boolean? = null
        var comboId: Long? = null
        var modifiersDetails: List<ModifierDetailShoppingCartDTO>? = null
        var toppings: List<ToppingShoppingCartDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // key; a key such as Note gives -1 and its name and value are skipped, so unknown keys
            // are ignored.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once instead of being treated as
                // missing.
                0 -> articleId = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("articleId", "ArticleId", reader)
                1 -> presentationId = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("presentationId", "PresentationId", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("quantity", "Quantity", reader)
                3 -> price = doubleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("price", "Price", reader)
                4 -> totalPrice = doubleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("totalPrice", "TotalPrice", reader)
                5 -> isCombo = boolAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isCombo", "IsCombo", reader)
                // The three optional fields keep a JSON null as null; if a key repeats, the later
                // value overwrites the earlier one.
                6 -> comboId = longNullableAdapter.fromJson(reader)
                7 -> modifiersDetails = modListAdapter.fromJson(reader)
                8 -> toppings = topListAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A required key that never appeared throws here, naming both the Kotlin property and the
        // JSON key; absent optional keys stay null.
        return ShoppingCartItemDTO(
            articleId = articleId ?: throw com.squareup.moshi.internal.Util.missingProperty("articleId", "ArticleId", reader),
            presentationId = presentationId ?: throw com.squareup.moshi.internal.Util.missingProperty("presentationId", "PresentationId", reader),
            quantity = quantity ?: throw com.squareup.moshi.internal.Util.missingProperty("quantity", "Quantity", reader),
            price = price ?: throw com.squareup.moshi.internal.Util.missingProperty("price", "Price", reader),
            totalPrice = totalPrice ?: throw com.squareup.moshi.internal.Util.missingProperty("totalPrice", "TotalPrice", reader),
            isCombo = isCombo ?: throw com.squareup.moshi.internal.Util.missingProperty("isCombo", "IsCombo", reader),
            comboId = comboId,
            modifiersDetails = modifiersDetails,
            toppings = toppings
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ShoppingCartItemDTO?) {
        // A null DTO is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ArticleId"); longAdapter.toJson(writer, value_.articleId)
        writer.name("PresentationId"); longAdapter.toJson(writer, value_.presentationId)
        writer.name("Quantity"); intAdapter.toJson(writer, value_.quantity)
        writer.name("Price"); doubleAdapter.toJson(writer, value_.price)
        writer.name("TotalPrice"); doubleAdapter.toJson(writer, value_.totalPrice)
        writer.name("IsCombo"); boolAdapter.toJson(writer, value_.isCombo)
        // Optional values go through the nullable adapters, so a null is handed to the writer as a
        // JSON null under its key.
        writer.name("ComboId"); longNullableAdapter.toJson(writer, value_.comboId)
        writer.name("ModifiersDetails"); modListAdapter.toJson(writer, value_.modifiersDetails)
        writer.name("Toppings"); topListAdapter.toJson(writer, value_.toppings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingCartItemDTO)"
}
