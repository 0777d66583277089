/*
 * Injection qualifier that is kept in compiled output but is not visible through runtime
 * reflection.
 */
package com.quarevio.app.core.utils

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitQuarevio
