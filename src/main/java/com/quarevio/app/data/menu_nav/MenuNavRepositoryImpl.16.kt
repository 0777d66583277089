package com.quarevio.app.data.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.local.dao.ArticleDao
import com.quarevio.app.data.local.dao.ArticleMenuDao
import com.quarevio.app.data.local.dao.GrouperDao
import com.quarevio.app.data.local.dao.MenuDriveV2Dao
import com.quarevio.app.data.menu_nav.entity.toArticleMenu
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.menu_nav.entity.toGrouperFilter
import com.quarevio.app.data.menu_nav.entity.toGrouperMenu
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Menu

class MenuNavRepositoryImpl(
	private val responseHandler: ResponseHandler,
	private val articleDao: ArticleDao,
	private val grouperDao: GrouperDao,
	private val menuDriveV2Dao: MenuDriveV2Dao,
	private val articleMenuDao: ArticleMenuDao
) : MenuNavRepository {

	override suspend fun getMenu(grouperId: Long?): DataResult<Menu> {
		return try {
			val menuDriveV2 = menuDriveV2Dao.getMenuDriveV2()?.toDomain()
			val articleMenu = articleMenuDao.getAll()
			// A positive grouper id selects that grouper; otherwise the parent groupers of the menu drive are used
			val groupers =
				if(grouperId != null && grouperId > 0) grouperDao.getGrouperById(grouperId)
				else grouperDao.getGroupersParentByIds(menuDriveV2?.groupers ?: emptyList())

			val grouperFilters = groupers.map { grouper -> grouper.toGrouperFilter() }
			val grouperMenu = groupers.map { grouper ->

				val articleGrouper = articleMenu.filter { article ->
					article.groupers?.isNotEmpty() == true && article.groupers.contains(grouper.grouperId)
						
				}

				// Each match costs one article lookup, repeated for every grouper the article
				// belongs to.
				val articles = articleGrouper.map { aG->
					articleDao.getArticleById(aG.articleId).toDomain(
						aG.groupers,
						aG.isUnique
					)
				}

				val groupersChild = grouperDao.getGroupersByParentId(menuDriveV2?.groupers ?: emptyList(), grouper.grouperId)

				val grouperChildMenu = groupersChild.map {
					it.toArticleMenu()
				}

				// Articles and child groupers share one list sorted by order, so children
				// interleave with articles rather than following them.
				grouper.toGrouperMenu((articles + grouperChildMenu).sortedBy { it.order })
			}

			responseHandler.handleSuccess(Menu(grouperFilters, grouperMenu))

		} catch (e: Exception) {
			responseHandler.handleException(e)
		}
	}

	override suspend fun getArticleById(articleId: Long): DataResult<ArticleMenu> {
		return try {
			val articleEntity = articleMenuDao.getArticleById(articleId)
			// No groupers are passed here; only the uniqueness flag comes from the menu entry.
			val articleMenu = articleDao.getArticleById(articleId).toDomain(null, articleEntity.isUnique)
			
			responseHandler.handleSuccess(articleMenu)

		} catch (e: Exception) {
			responseHandler.handleException(e)
		}
	}
}
