/*
 * Sends one blocking HTTP request with an optional JSON body and returns an h_2 that holds the
 * status code and the response bytes. Any exception, from building the URL through to reading the
 * body, is caught. The failure is passed to i_2.c with ERR_HTTP_REQUEST and turned into an h_2
 * with null data. The nested a_2 reads a whole stream into memory.
 */
package net.nend.android.j

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.safedk.android.internal.partials.NendNetworkBridge
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import net.nend.android.internal.utilities.c_2
import net.nend.android.w.i_2
import org.json.JSONObject

object g_2 {

    @JvmStatic
    fun a(
        url: String,
        method: String,
        body: JSONObject?,
        rawStream: Boolean,
    ): h_2 {
        // Reported as the response code when the request fails before one is received
        var code = 500
        val result = runCatching {
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.apply {
                requestMethod = method
                // Both timeouts are 10 seconds.
                readTimeout = 10000
                connectTimeout = 10000
                doInput = true
                useCaches = false
                // With a null body, no content headers are set and output stays disabled.
                body?.let {
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("Accept", "application/json")
                    doOutput = true
                    NendNetworkBridge.urlConnectionGetOutputStream(this)?.use {
                        it.write(body.toString().toByteArray(charset("UTF-8")))
                        it.flush()
                    }
                }
                connect()
            }
            try {
                // The code is saved before the body is read. If reading then throws, for example
                // on a 404 where the input stream fails, the failure result reports 404 instead of
                // 500.
                code = NendNetworkBridge.httpUrlConnectionGetResponseCode(connection)
                val bytes = if (rawStream) {
                    // With rawStream set, the error stream is not tried, so a failing input stream
                    // ends the request as a failure.
                    NendNetworkBridge.urlConnectionGetInputStream(connection)?.use { a_2.a(it) }
                } else {
                    // When rawStream is false, the stream is opened through the helper that
                    // falls back to the error stream.
                    connection.a()?.use { a_2.a(it) }
                }
                code to bytes
            } finally {
                // Disconnecting in finally releases the connection whether reading succeeds or
                // throws.
                NendNetworkBridge.httpUrlConnectionDisconnect(connection)
            }
        }

        // On failure, data is null and the code is 500 unless a response code was already read.
        return result.exceptionOrNull()?.let { throwable ->
            i_2.c(c_2.ERR_HTTP_REQUEST, throwable)
            h_2(code, null)
        } ?: result.getOrThrow().let { (responseCode, data) ->
            h_2(responseCode, data)
        }
    }

    // Falls back to the error stream when the input stream cannot be opened
    private fun HttpURLConnection?.a(): InputStream? =
        runCatching { this?.let { NendNetworkBridge.urlConnectionGetInputStream(it) } }.getOrElse { this?.errorStream }

    object a_2 {
        fun a(stream: InputStream?): ByteArray? =
            stream?.let { input ->
                ByteArrayOutputStream().run {
                    // The stream is copied in chunks of up to 1024 bytes.
                    val buf = ByteArray(1024)
                    runCatching {
                        while (true) {
                            val nextCount = input.read(buf)
                            // read returns -1 at the end of the stream.
                            if (nextCount < 0) {
                                break
                            }
                            write(buf, 0, nextCount)
                        }
                        // An exception during reading makes the whole result null and discards any
                        // bytes already read; the caller's use block closes the stream.
                        this.toByteArray()
                    }.getOrNull()
                }
            }
    }
}
