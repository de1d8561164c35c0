/*
 * Waits 50 ms on the calling coroutine, then runs the block.
 */
package app.puzzle

import kotlinx.coroutines.delay

internal suspend fun delayedInvoke(block: () -> Unit) {
    delay(50)
    block()
}
