package app.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import storage.FileStorage

/**
 * One grade of GradeTable: grade [id] (1, 2, ...) is held from [minValue] crowns up to, but not
 * including, [maxValue].
 */
data class GradeInfo(
    @JvmField val id: Int,
    @JvmField val minValue: Int,
    @JvmField val maxValue: Int,
    @JvmField val name: String,
) {
    /** The grade's icon in the given variant, "color" (shown when reached) or "shadow" (not yet reached). */
    fun file(context: Context, variant: String): File = FileStorage.getFile(context, "grade/$id", "$variant.webp")

    fun icon(context: Context): File = file(context, "color")

    /** The decoded icon, or null when its file is missing. */
    fun bitmap(context: Context, variant: String): Bitmap? = BitmapFactory.decodeFile(file(context, variant).path)
}
