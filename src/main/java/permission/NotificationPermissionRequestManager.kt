package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import logging.Logger2

/**
 * Asks for a runtime permission (the main screen asks for POST_NOTIFICATIONS after the app
 * tutorial). Made in the activity's onStart, before it resumes, as the result API requires.
 */
class NotificationPermissionRequestManager(val activity: ComponentActivity) {
    val launcher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            Logger2.log("permission granted -> $granted")
        }
}
