/*
 * Converts menu DTOs into domain models field by field, with no defaults applied. MenuItemListDTO
 * reaches BundlerDTO, and ArticleDetailDTO reaches PresentationsDTO and FlavorsDTO; each list is
 * converted element by element through the matching extension, while ArticleDTO converts on its
 * own.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.menu.model.ArticleDTO
import com.quarevio.app.data.menu.model.ArticleDetailDTO
import com.quarevio.app.data.menu.model.BundlerDTO
import com.quarevio.app.data.menu.model.FlavorsDTO
import com.quarevio.app.data.menu.model.MenuItemListDTO
import com.quarevio.app.data.menu.model.PresentationsDTO
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.domain.menu.model.ArticleDetail
import com.quarevio.app.domain.menu.model.Bundler
import com.quarevio.app.domain.menu.model.Flavors
import com.quarevio.app.domain.menu.model.MenuItemList
import com.quarevio.app.domain.menu.model.Presentations

/**
 * bundlers is mapped without a safe call, so it has to be a non-null list; an empty DTO list gives
 * an empty bundlers list.
 */
fun MenuItemListDTO.toModel(): MenuItemList {
    return  MenuItemList(
        idLanguage = idLanguage,
        name = name,
        title = title,
        image = image,
        bundlers = bundlers.map { it.toModel() }
    )
}

fun BundlerDTO.toModel(): Bundler {
    return Bundler(
        idBundler = idBundler,
        name = name,
        description = description,
        image = image,
    )
}

fun ArticleDTO.toModel(): Article {
    return Article(
        idArticle = IdArticle,
        name = name,
        imageUrl = imageUrl,
        imagePlaceholder = imagePlaceholder,
        imageBackground = imageBackground,
        isMain = isMain
    )
}

/**
 * Presentations and flavors are each converted in the DTO's order, so the domain lists keep that
 * same ordering.
 */
fun ArticleDetailDTO.toModel(): ArticleDetail {
    return ArticleDetail(
        title = title,
        description = description,
        image = image,
        nutrimentalInfo = nutrimentalInfo,
        isExclusive = isExclusive,
        presentations = presentations.map { it.toModel() },
        flavors = flavors.map { it.toModel() }
    )
}

fun PresentationsDTO.toModel(): Presentations {
    return Presentations(
        presentationId = presentationId,
        name = name,
        icon = icon,
        ounces = ounces,
    )
}

fun FlavorsDTO.toModel(): Flavors {
    return Flavors(
        flavorId = flavorId,
        name = name,
        urlIcon = urlIcon,
    )
}
