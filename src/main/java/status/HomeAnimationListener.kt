package status

/** Names of the app status codes SudokuApplication's activity tracker logs. */
object HomeAnimationListener {
    /** 1: no started activity, 2: first activity started, 3: further activities started. */
    @JvmStatic
    fun statusName(status: Int): String = when (status) {
        1 -> "STOPPED"
        2 -> "STARTED"
        3 -> "RUNNING"
        else -> "UNKNOWN($status)"
    }
}
