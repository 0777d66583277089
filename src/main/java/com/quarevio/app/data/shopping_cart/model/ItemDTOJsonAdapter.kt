/*
 * Converts cart item JSON objects to ItemDTO and back with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance. fromJson matches each key against
 * the options table, passes the value to the delegate for its type, and builds the ItemDTO once
 * the object closes. toJson writes all twenty-one keys in the same order. The key strings, their
 * option indexes and the when branches must stay aligned.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ItemDTO>() {
  /**
   * The position in this list is the index selectName returns, so the order must match the when
   * branches in fromJson; for example "Price" is index 14 and lands in price. Matching is exact
   * and case-sensitive, so a key spelled "price" counts as unknown and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ComboRecipes", "DisplayRecipe",
      "DisplayToppings", "FavoriteDetailRecipe", "FavoriteId", "RecipeName", "Descripcion",
      "ItemVariables", "PathImg", "TextItem", "IsCombo", "ItemId", "PlanClientId", "PlanProductId",
      "Price", "Quantity", "RecipeId", "Toppings", "idrelComboRecipe", "randomIdCombo", "comboId")

  /**
   * ComboRecipes holds further ItemDTO objects, so reading and writing it recurses through the
   * adapter Moshi resolves for ItemDTO, nesting as deep as the JSON does.
   */
  private val nullableListOfItemDTOAdapter: JsonAdapter<List<ItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(),
      "comboRecipes")

  /**
   * Shared by every String field (DisplayRecipe, RecipeName, PathImg, randomIdCombo and the rest),
   * not only displayRecipe.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayRecipe")

  /**
   * The boxed Integer type lets a JSON null or a missing key stay null instead of becoming a
   * default number.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "favoriteDetailRecipe")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCombo")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableListOfToppingDTOAdapter: JsonAdapter<List<ToppingDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ToppingDTO::class.java), emptySet(),
      "toppings")

  /**
   * Capacity 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for "ItemDTO" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("ItemDTO").append(')') }

  /**
   * Each property starts as null and keeps that value unless its key appears, so an empty object
   * {} yields an ItemDTO with every field null. A repeated key overwrites the earlier value, and a
   * JSON null is accepted for every key.
   */
  override fun fromJson(reader: JsonReader): ItemDTO {
    // Throws a JsonDataException if the next token is not an object.
    reader.beginObject()
    var comboRecipes: List<ItemDTO>? = null
    var displayRecipe: String? = null
    var displayToppings: String? = null
    var favoriteDetailRecipe: Int? = null
    var favoriteId: Int? = null
    var recipeName: String? = null
    var descripcion: String? = null
    var itemVariables: String? = null
    var pathImg: String? = null
    var textItem: String? = null
    var isCombo: Boolean? = null
    var itemId: Int? = null
    var planClientId: Int? = null
    var planProductId: Int? = null
    var price: Double? = null
    var quantity: Int? = null
    var recipeId: Int? = null
    var toppings: List<ToppingDTO>? = null
    var idrelComboRecipe: Int? = null
    var randomIdCombo: String? = null
    var comboId: Int? = null
    while (reader.hasNext()) {
      // selectName consumes the key only when it matches; on -1 the name is still pending, which
      // is why the unknown branch skips the name before the value, or the loop would not advance.
      when (reader.selectName(options)) {
        0 -> {
          comboRecipes = nullableListOfItemDTOAdapter.fromJson(reader)
        }
        1 -> {
          displayRecipe = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          displayToppings = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          favoriteDetailRecipe = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          favoriteId = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          recipeName = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          descripcion = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          itemVariables = nullableStringAdapter.fromJson(reader)
        }
        8 -> {
          pathImg = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          textItem = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          isCombo = nullableBooleanAdapter.fromJson(reader)
        }
        11 -> {
          itemId = nullableIntAdapter.fromJson(reader)
        }
        12 -> {
          planClientId = nullableIntAdapter.fromJson(reader)
        }
        13 -> {
          planProductId = nullableIntAdapter.fromJson(reader)
        }
        14 -> {
          price = nullableDoubleAdapter.fromJson(reader)
        }
        15 -> {
          quantity = nullableIntAdapter.fromJson(reader)
        }
        16 -> {
          recipeId = nullableIntAdapter.fromJson(reader)
        }
        17 -> {
          toppings = nullableListOfToppingDTOAdapter.fromJson(reader)
        }
        18 -> {
          idrelComboRecipe = nullableIntAdapter.fromJson(reader)
        }
        19 -> {
          randomIdCombo = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          comboId = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object, which a surrounding list
    // adapter needs before it reads the next element.
    reader.endObject()
    return ItemDTO(
        comboRecipes = comboRecipes,
        displayRecipe = displayRecipe,
        displayToppings = displayToppings,
        favoriteDetailRecipe = favoriteDetailRecipe,
        favoriteId = favoriteId,
        recipeName = recipeName,
        descripcion = descripcion,
        itemVariables = itemVariables,
        pathImg = pathImg,
        textItem = textItem,
        isCombo = isCombo,
        itemId = itemId,
        planClientId = planClientId,
        planProductId = planProductId,
        price = price,
        quantity = quantity,
        recipeId = recipeId,
        toppings = toppings,
        idrelComboRecipe = idrelComboRecipe,
        randomIdCombo = randomIdCombo,
        comboId = comboId
    )
  }

  /**
   * Writes every key each time, in the order of the options table. Whether a null property comes
   * out as a JSON null or is dropped with its name depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ComboRecipes")
    nullableListOfItemDTOAdapter.toJson(writer, value_.comboRecipes)
    writer.name("DisplayRecipe")
    nullableStringAdapter.toJson(writer, value_.displayRecipe)
    writer.name("DisplayToppings")
    nullableStringAdapter.toJson(writer, value_.displayToppings)
    writer.name("FavoriteDetailRecipe")
    nullableIntAdapter.toJson(writer, value_.favoriteDetailRecipe)
    writer.name("FavoriteId")
    nullableIntAdapter.toJson(writer, value_.favoriteId)
    writer.name("RecipeName")
    nullableStringAdapter.toJson(writer, value_.recipeName)
    writer.name("Descripcion")
    nullableStringAdapter.toJson(writer, value_.descripcion)
    writer.name("ItemVariables")
    nullableStringAdapter.toJson(writer, value_.itemVariables)
    writer.name("PathImg")
    nullableStringAdapter.toJson(writer, value_.pathImg)
    writer.name("TextItem")
    nullableStringAdapter.toJson(writer, value_.textItem)
    writer.name("IsCombo")
    nullableBooleanAdapter.toJson(writer, value_.isCombo)
    writer.name("ItemId")
    nullableIntAdapter.toJson(writer, value_.itemId)
    writer.name("PlanClientId")
    nullableIntAdapter.toJson(writer, value_.planClientId)
    writer.name("PlanProductId")
    nullableIntAdapter.toJson(writer, value_.planProductId)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("Quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("RecipeId")
    nullableIntAdapter.toJson(writer, value_.recipeId)
    writer.name("Toppings")
    nullableListOfToppingDTOAdapter.toJson(writer, value_.toppings)
    // These last three keys use lower camel case, unlike the rest, so renaming them to match would
    // change the JSON that is produced.
    writer.name("idrelComboRecipe")
    nullableIntAdapter.toJson(writer, value_.idrelComboRecipe)
    writer.name("randomIdCombo")
    nullableStringAdapter.toJson(writer, value_.randomIdCombo)
    writer.name("comboId")
    nullableIntAdapter.toJson(writer, value_.comboId)
    writer.endObject()
  }
}
