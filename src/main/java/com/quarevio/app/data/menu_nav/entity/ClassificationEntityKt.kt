package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.Classification

// ---------- Mapper: ClassificationEntity -> Classification ----------
fun ClassificationEntity.toDomain(): Classification =
    Classification(
        id = id,
        clasificacionId = clasificacionId,
        descriptionApp = descriptionApp,
        destacado = destacado,
        nombre = nombre,
        urlBackground = urlBackground,
        urlIcon = urlIcon,
        urlIconMenu = urlIconMenu,
        urlImagen = urlImagen,
        urlNutrimental = urlNutrimental
    )

// ---------- Mapper: Classification -> Entity ----------
fun Classification.toEntity(): ClassificationEntity =
    ClassificationEntity(
        id = id,
        clasificacionId = clasificacionId,
        descriptionApp = descriptionApp,
        destacado = destacado,
        nombre = nombre,
        urlBackground = urlBackground,
        urlIcon = urlIcon,
        urlIconMenu = urlIconMenu,
        urlImagen = urlImagen,
        urlNutrimental = urlNutrimental
    )
