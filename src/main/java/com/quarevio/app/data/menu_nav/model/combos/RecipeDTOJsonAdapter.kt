/*
 * Converts RecipeDTO objects to and from JSON with Moshi, reading and writing 24 named keys by
 * hand. fromJson walks the object once, matches each key against the options table by index,
 * routes its value to one of several shared nullable delegate adapters, and then builds the DTO
 * from the collected locals. toJson writes the same 24 names in the same order from the DTO's
 * properties. The delegates are looked up once from the Moshi instance given to the constructor
 * and reused for every call, so the adapter keeps no per-call state.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecipeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipeDTO>() {
    /**
     * selectName returns a matched key's position in this list, so this order must stay in step
     * with the numbered branches in fromJson; matching is exact and case-sensitive, so "Price"
     * matches but "price" falls to the unknown-key branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsFixedClassification",
            "IsFixedPresentation", "IsFixedRecipe", "IsFixedTypeFlavor", "IsFixedTypeGrain",
            "IsFixedTypeMilk", "IsFixedTypeRecipe", "PresentationPrices", "Price", "Product",
            "TypeMilkPrices", "TypeFlavorPrices", "TypeRecipePrices", "TypeGrainPrices",
            "idClassification", "idPresentation", "idRecipe", "idTypeFlavor", "idTypeGrain",
            "idTypeMilk", "idTypeRecipe", "idrelComboReceta", "title", "PlanProductId")

    /**
     * One boxed Boolean adapter serves all seven IsFixed keys; javaObjectType asks Moshi for
     * java.lang.Boolean so a JSON null can become a Kotlin null, and the last argument names only
     * the first property that uses it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isFixedClassification")

    /**
     * Each price list gets its own adapter built from a parameterized List type, so its elements
     * decode through the element class's adapter from the same Moshi instance.
     */
    private val nullableListOfPresentationPriceDTOAdapter: JsonAdapter<List<PresentationPriceDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PresentationPriceDTO::class.java),
            emptySet(), "presentationPrices")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    /**
     * Shared by both Product and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "product")

    private val nullableListOfTypeMilkPriceDTOAdapter: JsonAdapter<List<TypeMilkPriceDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeMilkPriceDTO::class.java),
            emptySet(), "typeMilkPrices")

    private val nullableListOfTypeFlavorPriceDTOAdapter: JsonAdapter<List<TypeFlavorPriceDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeFlavorPriceDTO::class.java),
            emptySet(), "typeFlavorPrices")

    private val nullableListOfTypeRecipePricesDTOAdapter: JsonAdapter<List<TypeRecipePricesDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeRecipePricesDTO::class.java),
            emptySet(), "typeRecipePrices")

    private val nullableListOfTypeGrainPriceDTOAdapter: JsonAdapter<List<TypeGrainPriceDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TypeGrainPriceDTO::class.java),
            emptySet(), "typeGrainPrices")

    /**
     * idClassification alone is read as a Long; every other id key goes through the Int adapter
     * below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "idClassification")

    /**
     * Shared by eight keys: the six remaining id keys, idrelComboReceta and PlanProductId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "idPresentation")

    /**
     * The initial capacity of 31 equals the length of the finished text
     * GeneratedJsonAdapter(RecipeDTO), so the builder never has to grow.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RecipeDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipeDTO {
        // Every field starts as null and stays null when its key is missing, so an empty object {}
        // yields a RecipeDTO with all 24 properties null; no key is required.
        var isFixedClassification: Boolean? = null
        var isFixedPresentation: Boolean? = null
        var isFixedRecipe: Boolean? = null
        var isFixedTypeFlavor: Boolean? = null
        var isFixedTypeGrain: Boolean? = null
        var isFixedTypeMilk: Boolean? = null
        var isFixedTypeRecipe: Boolean? = null
        var presentationPrices: List<PresentationPriceDTO>? = null
        var price: Double? = null
        var product: String? = null
        var typeMilkPrices: List<TypeMilkPriceDTO>? = null
        var typeFlavorPrices: List<TypeFlavorPriceDTO>? = null
        var typeRecipePrices: List<TypeRecipePricesDTO>? = null
        var typeGrainPrices: List<TypeGrainPriceDTO>? = null
        var idClassification: Long? = null
        var idPresentation: Int? = null
        var idRecipe: Int? = null
        var idTypeFlavor: Int? = null
        var idTypeGrain: Int? = null
        var idTypeMilk: Int? = null
        var idTypeRecipe: Int? = null
        var idrelComboReceta: Int? = null
        var title: String? = null
        var planProductId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later assignment overwrites the earlier one: {"Price":
            // 4.5, "Note": 1, "Price": 5.0} ends with price 5.0, and Note is skipped.
            when (reader.selectName(options)) {
                0 -> isFixedClassification = nullableBooleanAdapter.fromJson(reader)
                1 -> isFixedPresentation = nullableBooleanAdapter.fromJson(reader)
                2 -> isFixedRecipe = nullableBooleanAdapter.fromJson(reader)
                3 -> isFixedTypeFlavor = nullableBooleanAdapter.fromJson(reader)
                4 -> isFixedTypeGrain = nullableBooleanAdapter.fromJson(reader)
                5 -> isFixedTypeMilk = nullableBooleanAdapter.fromJson(reader)
                6 -> isFixedTypeRecipe = nullableBooleanAdapter.fromJson(reader)
                7 -> presentationPrices = nullableListOfPresentationPriceDTOAdapter.fromJson(reader)
                8 -> price = nullableDoubleAdapter.fromJson(reader)
                9 -> product = nullableStringAdapter.fromJson(reader)
                10 -> typeMilkPrices = nullableListOfTypeMilkPriceDTOAdapter.fromJson(reader)
                11 -> typeFlavorPrices = nullableListOfTypeFlavorPriceDTOAdapter.fromJson(reader)
                12 -> typeRecipePrices = nullableListOfTypeRecipePricesDTOAdapter.fromJson(reader)
                13 -> typeGrainPrices = nullableListOfTypeGrainPriceDTOAdapter.fromJson(reader)
                14 -> idClassification = nullableLongAdapter.fromJson(reader)
                15 -> idPresentation = nullableIntAdapter.fromJson(reader)
                16 -> idRecipe = nullableIntAdapter.fromJson(reader)
                17 -> idTypeFlavor = nullableIntAdapter.fromJson(reader)
                18 -> idTypeGrain = nullableIntAdapter.fromJson(reader)
                19 -> idTypeMilk = nullableIntAdapter.fromJson(reader)
                20 -> idTypeRecipe = nullableIntAdapter.fromJson(reader)
                21 -> idrelComboReceta = nullableIntAdapter.fromJson(reader)
                22 -> title = nullableStringAdapter.fromJson(reader)
                23 -> planProductId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unrecognised name unread, so both the name and its
                    // whole value, nested arrays or objects included, must be skipped before the
                    // loop can read the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing
        // adapter.
        reader.endObject()
        // Named arguments tie each local to its property regardless of the constructor's parameter
        // order.
        return RecipeDTO(
            isFixedClassification = isFixedClassification,
            isFixedPresentation = isFixedPresentation,
            isFixedRecipe = isFixedRecipe,
            isFixedTypeFlavor = isFixedTypeFlavor,
            isFixedTypeGrain = isFixedTypeGrain,
            isFixedTypeMilk = isFixedTypeMilk,
            isFixedTypeRecipe = isFixedTypeRecipe,
            presentationPrices = presentationPrices,
            price = price,
            product = product,
            typeMilkPrices = typeMilkPrices,
            typeFlavorPrices = typeFlavorPrices,
            typeRecipePrices = typeRecipePrices,
            typeGrainPrices = typeGrainPrices,
            idClassification = idClassification,
            idPresentation = idPresentation,
            idRecipe = idRecipe,
            idTypeFlavor = idTypeFlavor,
            idTypeGrain = idTypeGrain,
            idTypeMilk = idTypeMilk,
            idTypeRecipe = idTypeRecipe,
            idrelComboReceta = idrelComboReceta,
            title = title,
            planProductId = planProductId
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecipeDTO?) {
        // A null RecipeDTO is rejected outright; callers that may pass null must use the
        // nullSafe() wrapper, which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names use the exact casing of the options table, so output read back by fromJson
        // restores every property; a null property goes to its nullable adapter, and the writer's
        // serializeNulls setting decides whether it appears as an explicit null or is dropped.
        writer.beginObject()
            writer.name("IsFixedClassification")
        nullableBooleanAdapter.toJson(writer, value_.isFixedClassification)

        writer.name("IsFixedPresentation")
        nullableBooleanAdapter.toJson(writer, value_.isFixedPresentation)

        writer.name("IsFixedRecipe")
        nullableBooleanAdapter.toJson(writer, value_.isFixedRecipe)

        writer.name("IsFixedTypeFlavor")
        nullableBooleanAdapter.toJson(writer, value_.isFixedTypeFlavor)

        writer.name("IsFixedTypeGrain")
        nullableBooleanAdapter.toJson(writer, value_.isFixedTypeGrain)

        writer.name("IsFixedTypeMilk")
        nullableBooleanAdapter.toJson(writer, value_.isFixedTypeMilk)

        writer.name("IsFixedTypeRecipe")
        nullableBooleanAdapter.toJson(writer, value_.isFixedTypeRecipe)

        writer.name("PresentationPrices")
        nullableListOfPresentationPriceDTOAdapter.toJson(writer, value_.presentationPrices)

        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value_.price)

        writer.name("Product")
        nullableStringAdapter.toJson(writer, value_.product)

        writer.name("TypeMilkPrices")
        nullableListOfTypeMilkPriceDTOAdapter.toJson(writer, value_.typeMilkPrices)

        writer.name("TypeFlavorPrices")
        nullableListOfTypeFlavorPriceDTOAdapter.toJson(writer, value_.typeFlavorPrices)

        writer.name("TypeRecipePrices")
        nullableListOfTypeRecipePricesDTOAdapter.toJson(writer, value_.typeRecipePrices)

        writer.name("TypeGrainPrices")
        nullableListOfTypeGrainPriceDTOAdapter.toJson(writer, value_.typeGrainPrices)

        writer.name("idClassification")
        nullableLongAdapter.toJson(writer, value_.idClassification)

        writer.name("idPresentation")
        nullableIntAdapter.toJson(writer, value_.idPresentation)

        writer.name("idRecipe")
        nullableIntAdapter.toJson(writer, value_.idRecipe)

        writer.name("idTypeFlavor")
        nullableIntAdapter.toJson(writer, value_.idTypeFlavor)

        writer.name("idTypeGrain")
        nullableIntAdapter.toJson(writer, value_.idTypeGrain)

        writer.name("idTypeMilk")
        nullableIntAdapter.toJson(writer, value_.idTypeMilk)

        writer.name("idTypeRecipe")
        nullableIntAdapter.toJson(writer, value_.idTypeRecipe)

        writer.name("idrelComboReceta")
        nullableIntAdapter.toJson(writer, value_.idrelComboReceta)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        // PlanProductId is capitalized while the id keys above are not; this name and its options
        // entry must change together.
        writer.name("PlanProductId")
        nullableIntAdapter.toJson(writer, value_.planProductId)

        writer.endObject()
    }
}
