package theme;

/**
 * Hears of colour scheme changes; SudokuApplication keeps the registered ones (ColorObserver is
 * the same type). A scheme change reaches onColorChanged once per blend frame and once at the end.
 */
public interface ColorChangeListener {
    void onColorChanged(ColorSelector.ColorScheme colors);

    /** The name under which SudokuApplication notifies. */
    default void onColorsChanged(ColorSelector.ColorScheme colors) {
        onColorChanged(colors);
    }

    /** Called once when a blend from one scheme to another starts, before its frames. */
    default void onColorTransition(ColorSelector.ColorScheme from, ColorSelector.ColorScheme to) {
    }
}
