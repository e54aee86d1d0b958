/*
 * Handles push messages that carry a case id and a document id. If the app is in the foreground,
 * the ids are posted as an event on the default event bus. Otherwise the splash screen is started
 * with both ids as extras.
 */
package vn.com.rennelor.service

import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import vn.com.braretro.extension.isAppOnForeground
import vn.com.rennelor.data.model.eventBus.RenneLorEvent
import vn.com.rennelor.feature.splash.SplashActivity

@AndroidEntryPoint(FirebaseMessagingService::class)
class FCMMessagingService : Hilt_FCMMessagingService() {

    override fun onNewToken(fcmToken: String) {
        super.onNewToken(fcmToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val data: Map<String, String> = remoteMessage.data

        if (data.isNotEmpty()) {
            // A message missing either key is dropped without any notice.
            val renneLorId = data[BUNDLE_SOS_CASE_ID] ?: return
            val docId = data[BUNDLE_DOC_ID] ?: return
            if (isAppOnForeground(this))
                EventBus.getDefault().post(RenneLorEvent(renneLorId, docId))
            else {
                val intent = Intent(this, SplashActivity::class.java)
                // These flags clear any existing task, so the splash screen starts fresh and
                // passes these extras on to the main screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtras(
                    bundleOf(
                        BUNDLE_SOS_CASE_ID to renneLorId,
                        BUNDLE_DOC_ID to docId
                    )
                )
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The same keys are used both to read the message payload and to write the intent extras.
         */
        const val BUNDLE_SOS_CASE_ID = "renneLorId"
        const val BUNDLE_DOC_ID = "docId"
    }
}
