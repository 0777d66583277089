/*
 * Room type converters that store lists as JSON text columns and read them back with Gson. Each
 * writer serializes a list with toJson. Each reader rebuilds the list from an anonymous TypeToken
 * that carries the element type, because a generic type argument is erased at runtime and would
 * not tell Gson what to build. Room picks a converter by its parameter and return types, not by
 * its name.
 */
package com.quarevio.app.data.converter

import androidx.room.TypeConverter
import com.quarevio.app.domain.menu_nav.model.ModifierDrive
import com.quarevio.app.domain.menu_nav.model.PresentationDrive
import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IntTypeConverter {

    @TypeConverter
    fun saveIntList(list: List<Int>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getIntList(list: String): List<Int> {
        // For example, the text "[1,2]" comes back as a list holding 1 and 2.
        return Gson().fromJson(list, object : TypeToken<List<Int>>() {}.type)
    }

    @TypeConverter
    fun saveStringList(list: List<String>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getStringList(list: String): List<String> {
        return Gson().fromJson(list, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun saveGrouperMenuList(list: List<Long>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getGrouperMenuList(list: String): MutableList<Long> {
        // Gson builds a mutable list for a List type, which is why it can be returned as
        // MutableList.
        return Gson().fromJson(list, object : TypeToken<List<Long>>() {}.type)
    }

    /**
     * Gson writes a null list as the JSON text "null".
     */
    @TypeConverter
    fun savePresentationMenuList(list: List<PresentationDrive>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getPresentationMenuList(list: String): MutableList<PresentationDrive> {
        return Gson().fromJson(list, object : TypeToken<List<PresentationDrive>>() {}.type)
    }

    @TypeConverter
    fun saveModifierMenuList(list: List<ModifierDrive>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getModifierMenuList(list: String): MutableList<ModifierDrive> {
        return Gson().fromJson(list, object : TypeToken<List<ModifierDrive>>() {}.type)
    }

    @TypeConverter
    fun saveModifierDetailShoppingCartList(list: List<ModifierDetailShoppingCart>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun getModifierDetailShoppingCartList(list: String): MutableList<ModifierDetailShoppingCart> {
        return Gson().fromJson(
            list,
            object : TypeToken<List<ModifierDetailShoppingCart>>() {}.type
        )
    }

    /**
     * Despite its name, this method is the reader: it parses JSON text into a topping list.
     */
    @TypeConverter
    fun saveToppingShoppingCartList(list: String): MutableList<ToppingShoppingCart> {
        return Gson().fromJson(list, object : TypeToken<List<ToppingShoppingCart>>() {}.type)
    }

    /**
     * Despite its name, this method is the writer: it turns the topping list into JSON text.
     */
    @TypeConverter
    fun getToppingShoppingCartList(list: List<ToppingShoppingCart>): String {
        return Gson().toJson(list)
    }

}
