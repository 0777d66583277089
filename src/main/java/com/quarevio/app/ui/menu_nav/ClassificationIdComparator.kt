/*
 * Orders Classification values ascending by their clasificacionId field.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Classification

internal val ClassificationIdComparator = compareBy<Classification> { it.clasificacionId }
