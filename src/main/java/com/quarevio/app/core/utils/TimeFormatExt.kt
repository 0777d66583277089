/*
 * Member extension that formats a millisecond count as zero-padded hours:minutes:seconds. Minutes
 * and seconds wrap at 60 but hours do not; for example, 3,723,000 ms gives 01:02:03.
 */
package com.quarevio.app.core.utils

import java.util.concurrent.TimeUnit

object TimeFormatExt {

    private const val FORMAT = "%02d:%02d:%02d"

    fun Long.timeFormat() = String.format(
        FORMAT,
        TimeUnit.MILLISECONDS.toHours(this),
        TimeUnit.MILLISECONDS.toMinutes(this) % 60,
        TimeUnit.MILLISECONDS.toSeconds(this) % 60

    )
}
