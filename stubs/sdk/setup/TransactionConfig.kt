/* Stand-in for the Cardinal Mobile SDK's configuration parameters (not served here). */
package setup

import options.DisplayMode
import options.Environment
import org.json.JSONArray
import org.json.JSONObject
import ui.ViewContext

class TransactionConfig {
    var environment: Environment = Environment.PRODUCTION
    var timeout: Int = 8000
    var uiTypes: JSONArray = JSONArray()
    var displayMode: DisplayMode = DisplayMode.BOTH
    var viewContext: ViewContext? = null

    /** The configuration as the SDK logs it. */
    val payload: JSONObject
        get() = JSONObject().put("Environment", environment.name).put("RequestTimeout", timeout)
            .put("UiType", uiTypes).put("RenderType", displayMode.name)
}
