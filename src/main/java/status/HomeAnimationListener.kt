package status

/** Names of SudokuApplication's app states for its logs: 1 background, 2 foreground, 3 switching activities. */
object HomeAnimationListener {
    fun statusName(status: Int): String = when (status) {
        1 -> "BACKGROUND"
        2 -> "FOREGROUND"
        3 -> "ACTIVITY_CHANGED"
        else -> "UNKNOWN($status)"
    }
}
