package com.melvanex.sudoku.kingdom.fcm

import android.app.NotificationManager
import android.content.Intent
import app.progress.GamePrefs
import c7.PrefsStore
import com.melvanex.sudoku.kingdom.AppScreen
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SudokuMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun deliver(intent: Intent) =
        Robolectric.buildService(SudokuMessagingService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun aMessagesNotificationOpensTheDailyPage() {
        deliver(Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("gcm.n.e", "1")
            .putExtra("gcm.n.title", "Daily challenge")
            .putExtra("gcm.n.body", "A new puzzle is waiting")
            .putExtra("push_notification_type", "daily_challenge"))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, opens).setup().get()
        AppScreen.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        assertEquals(1, (host.childFragmentManager.primaryNavigationFragment as MainFragment).binding.viewPager.currentItem)
    }

    @Test
    fun aNewTokenIsKept() {
        PrefsStore.instance = null
        deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-1"))

        assertEquals("t-1", GamePrefs(app).prefs.sharedPreferences.getString("firebase_token", null))
    }
}
