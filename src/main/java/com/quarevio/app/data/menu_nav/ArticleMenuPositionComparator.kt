/*
 * Orders ArticleMenu items by ascending position, so sorting with it places lower positions first.
 */
package com.quarevio.app.data.menu_nav

import com.quarevio.app.domain.menu_nav.model.ArticleMenu

class ArticleMenuPositionComparator: Comparator<ArticleMenu> {
    override fun compare(o1: ArticleMenu, o2: ArticleMenu): Int {
        return compareValues(o1.position, o2.position)
    }
}
