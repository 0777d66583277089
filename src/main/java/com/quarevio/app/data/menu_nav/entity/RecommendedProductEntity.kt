/*
 * Converts recommended products between the recommendedProduct table and the RecommendedProducts
 * domain model, renaming fields.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.quarevio.app.domain.menu_nav.model.RecommendedProducts

@Entity(tableName = "recommendedProduct")
data class RecommendedProductEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val classificationId: Int?,
    val imageUrl: String?
)

fun RecommendedProductEntity.toDomain(): RecommendedProducts {
    return RecommendedProducts(
        idClasificacion = classificationId,
        urlImagen = imageUrl
    )
}

fun RecommendedProducts.toEntity(): RecommendedProductEntity {
    // The domain model carries no id, so the id stays 0 and Room generates a fresh key on insert.
    return RecommendedProductEntity(
        classificationId = idClasificacion,
        imageUrl = urlImagen
    )
}
