package app.home

import app.log.logi

suspend fun UpdateCurrentItemLambda(
    self: HomeFragment,
    newItem: HomeItem,
    animate: Boolean,
) {

    val adapter = self.binding.secondList.adapter as HomeListAdapter

    // The animate flag is passed straight through to the adapter.
    adapter.updateCurrentItem(newItem, animate)

    logi("updateCurrentItem -> item:$newItem")

}
