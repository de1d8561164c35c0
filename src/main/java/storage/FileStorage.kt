package storage

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Image files under the app's files directory, e.g. "daily_challenge/202301/pictures/07.webp".
 * A file not there yet is copied from the assets under the same path when the app ships it.
 */
object FileStorage {
    @JvmStatic
    fun getFile(context: Context, dir: String, name: String): File {
        val file = File(File(context.filesDir, dir), name)
        if (!file.exists()) {
            try {
                context.assets.open("$dir/$name").use { input ->
                    file.parentFile?.mkdirs()
                    file.outputStream().use { input.copyTo(it) }
                }
            } catch (e: IOException) {
                // Not shipped either, or the copy stopped partway: the caller gets a file that does not exist.
                file.delete()
            }
        }
        return file
    }
}
