/*
 * Replaces the list adapter's current item, passing through whether to animate, and logs the new
 * item.
 */
package app.home

import logging.Logger2

suspend fun UpdateCurrentItemLambda(
    self: HomeFragment,
    newItem: HomeItem,
    animate: Boolean,
) {

    val adapter = self.binding.secondList.adapter as HomeListAdapter

    adapter.setCurrentItem(newItem, animate)

    Logger2.log("updateCurrentItem -> item:$newItem")

}
