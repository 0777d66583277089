/* Stand-in for the Cardinal Mobile SDK (not served here): the environments. */
package options

enum class Environment { STAGING, PRODUCTION }
