/*
 * Waits for the pending update, then adopts the first ahead item's level.
 */
package app.home

internal suspend fun bindItem(adapter: HomeListAdapter) {
    HomeListAdapter.awaitPendingUpdate(adapter)
    adapter.nextLevel = adapter.aheadItems.first().level
    adapter.onEndNextAnimation()
}
