/*
 * Suspends while the pager animates to the given page, so it must be called from a coroutine.
 */
package com.quarevio.app.ui.membership

import com.google.accompanist.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
