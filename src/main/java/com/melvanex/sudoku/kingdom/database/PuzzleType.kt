/*
 * Models the five puzzle variants as serializable singletons keyed by a one-letter code, mapping
 * each to an uppercase localized label, a drawable icon, and back from its code. The when blocks
 * cover the sealed class exhaustively, so a new variant fails to compile until label and icon
 * handle it.
 */
package com.melvanex.sudoku.kingdom.database

import android.content.Context
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.melvanex.sudoku.kingdom.R
import java.io.Serializable

@Keep
sealed class PuzzleType(val type: String) : Serializable {

    @Keep
    object Standard : PuzzleType("N")

    @Keep
    object Cross : PuzzleType("X")

    @Keep
    object Jigsaw : PuzzleType("J")

    @Keep
    object CrossJigsaw : PuzzleType("Z")

    @Keep
    object Inequality : PuzzleType("I")

    fun label(context: Context) = when (this) {
        Standard -> context.getString(R.string.setting_puzzle_type_standard)
        Cross -> context.getString(R.string.setting_puzzle_type_cross)
        Jigsaw -> context.getString(R.string.setting_puzzle_type_jigsaw)
        CrossJigsaw -> context.getString(R.string.setting_puzzle_type_cross_jigsaw)
        Inequality -> context.getString(R.string.setting_puzzle_type_inequality)
    }.uppercase()

    /**
     * Returns a nullable Drawable, as ContextCompat.getDrawable does, so callers must handle null.
     */
    fun icon(context: Context) = when (this) {
        Standard -> ContextCompat.getDrawable(context, R.drawable.svg_puzzle_type_standard)
        Cross -> ContextCompat.getDrawable(context, R.drawable.svg_puzzle_type_cross)
        Jigsaw -> ContextCompat.getDrawable(context, R.drawable.svg_puzzle_type_jigsaw)
        CrossJigsaw -> ContextCompat.getDrawable(context, R.drawable.svg_puzzle_type_cross_jigsaw)
        Inequality -> ContextCompat.getDrawable(context, R.drawable.svg_puzzle_type_inequality)
    }

    /**
     * Only object subclasses yield an instance here; "Z" gives CrossJigsaw, and a code matching
     * none throws IllegalStateException.
     */
    companion object {
        // Looks up the singleton type whose code matches the given text.
        fun fromTypeText(typeText: String) = PuzzleType::class.sealedSubclasses
            .map { it.objectInstance }
            .filterIsInstance<PuzzleType>()
            .firstOrNull { typeText == it.type } ?: throw IllegalStateException()
    }
}
