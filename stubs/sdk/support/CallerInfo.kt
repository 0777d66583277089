/* Stand-in for the Cardinal Mobile SDK (not served here): the class that called into the SDK. */
package support

object CallerInfo {
    @JvmStatic
    fun callerClassName(): String =
        Thread.currentThread().stackTrace.drop(2).firstOrNull { it.className != CallerInfo::class.java.name }?.className.orEmpty()
}
