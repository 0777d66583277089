/*
 * Maps the Room view row to the domain ShoppingProductsView, so the layers above never depend on
 * the Room class. JvmName fixes the Java-visible class name that holds this top-level function.
 */
@file:JvmName("ShoppingProductsDatabaseViewKt")

package com.quarevio.app.data.shopping_cart.entity

import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView

/**
 * Copies each field one-to-one by name, with no conversion or defaults, so nulls pass through
 * unchanged. A column added to the view must also be passed here, or it never reaches the domain
 * model.
 */
fun ShoppingProductsDatabaseView.toModel(): ShoppingProductsView = ShoppingProductsView(
    recipeModelId = recipeModelId,
    recetaId = recetaId,
    clasificacionId = clasificacionId,
    presentacionId = presentacionId,
    milkTypeId = milkTypeId,
    recipeTypeId = recipeTypeId,
    grainKindId = grainKindId,
    descripcion = descripcion,
    saborId = saborId,
    urlImagen = urlImagen,
    descripcionApp = descripcionApp,
    classificationDescription = classificationDescription,
    classificationName = classificationName,
    presentationIcon = presentationIcon,
    presentationName = presentationName,
    presentationDescriptiveName = presentationDescriptiveName,
    milkDescription = milkDescription,
    recipeTypeDescription = recipeTypeDescription,
    grainDescripton = grainDescripton,
    flavorName = flavorName,
    toppingsName = toppingsName,
    totalAmount = totalAmount,
    recipeQty = recipeQty,
    randomId = randomId,
    randomIdCombo = randomIdCombo,
    idrelComboReceta = idrelComboReceta,
    idRecipeCombo = idRecipeCombo,
    comboName = comboName,
    isFavorite = isFavorite,
    comboId = comboId,
    comboUrl = comboUrl
)
