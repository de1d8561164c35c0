/*
 * Turns incoming push messages that carry a notification payload into high-priority notifications
 * that open MainActivity with the message data as extras, and records refreshed push tokens. For
 * each message it builds the intent, ensures the channel exists, wraps the intent in a
 * PendingIntent, fetches an optional large icon, and then posts the notification. Token refreshes
 * are written to shared preferences and forwarded to Adjust.
 */
package com.melvanex.sudoku.kingdom.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import logging.Logger2 as Logger
import app.progress.GamePrefs

class SudokuMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("remoteMessage: ${remoteMessage.data}")
        // Data-only messages have no notification part, so they are logged but not shown.
        remoteMessage.notification?.let {
            val intent = Intent(this, MainActivity::class.java)
            // Every data pair becomes a string extra, so MainActivity receives the same keys the
            // message sent.
            for (puzzles in remoteMessage.data.keys) {
                intent.putExtra(puzzles, remoteMessage.data[puzzles])
            }
            Logger.log("notification: ${it.title} / ${it.body} / ${it.imageUrl}")
            val sudoku = applicationContext.getString(R.string.default_notification_channel_id)
            // Channels exist only from Android O, and creating one whose id already exists does
            // not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.default_notification_channel_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(sudoku, name, importance)
                mChannel.description = getString(R.string.default_notification_channel_description)
                NotificationManagerCompat.from(this)
                    .createNotificationChannel(mChannel)
            }
            // FLAG_IMMUTABLE is only defined from API 23, so older devices get the update flag
            // alone.
            val pendingIntentFlags = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

                else ->
                    PendingIntent.FLAG_UPDATE_CURRENT
            }
            // Request code 0 with FLAG_UPDATE_CURRENT means each new message replaces the extras
            // in the PendingIntent held by earlier notifications, because intents that differ only
            // in extras match.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlags)
            // Loads the image synchronously; a failed load leaves the notification without a large icon.
            fun getBitmapFromUrlAsync(url: Uri): Bitmap? {
                return try {
                    Glide.with(applicationContext)
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            // The Glide get() call blocks until the image arrives; onMessageReceived runs off the
            // main thread, so the wait does not freeze the UI.
            val bitmap = it.imageUrl?.let { it1 -> getBitmapFromUrlAsync(it1) }
            // Milliseconds since boot, truncated to Int, give each message a new id, so
            // notifications stack instead of replacing one another.
            val notificationId: Int = SystemClock.uptimeMillis().toInt()
            // setDefaults(-1) is DEFAULT_ALL, which turns on the default sound, vibration and
            // lights on devices before O, where no channel governs them.
            NotificationManagerCompat.from(this).notify(
                notificationId, NotificationCompat.Builder(this, sudoku)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setColor(ContextCompat.getColor(this, R.color.brand_yellow))
                    .setLargeIcon(bitmap)
                    .setContentTitle(it.title)
                    .setContentText(it.body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(it.title)
                            .bigText(it.body)
                    )
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setDefaults(-1)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .build()
            )
        }
    }

    override fun onNewToken(token: String) {
        Logger.log("Refreshed token: $token")
        // The token is saved under firebase_token with an asynchronous apply() before it is passed
        // to Adjust.
        val editor = GamePrefs(applicationContext).prefs.sharedPreferences.edit()
        editor.putString("firebase_token", token)
        editor.apply()
        Adjust.setPushToken(token, applicationContext)
    }
}
