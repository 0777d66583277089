/* Stand-in for the Cardinal Mobile SDK (not served here): the challenge screens' look (none is drawn here). */
package ui

class ViewContext {
    var state: Int = 0
        private set

    fun reset(state: Int) {
        this.state = state
    }
}
