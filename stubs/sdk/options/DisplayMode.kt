/* Stand-in for the Cardinal Mobile SDK (not served here): native, HTML or both challenge screens. */
package options

enum class DisplayMode { NATIVE, HTML, BOTH }
