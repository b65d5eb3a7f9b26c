/*
 * Single-method contract for components that can be told to refresh.
 */
package app.media.callback

interface Refreshable {
    fun onRefresh()
}
