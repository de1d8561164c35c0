package theme

/** The name SudokuApplication's colour registry uses for [ColorChangeListener]. */
typealias ColorObserver = ColorChangeListener
