package app.home

suspend fun bindItem(adapter: HomeListAdapter) {
    // Waits for the pending update so aheadItems is read only after it completes.
    adapter.awaitPendingUpdate()
    adapter.nextLevel = x9.r_2.O(adapter.aheadItems).level
}
