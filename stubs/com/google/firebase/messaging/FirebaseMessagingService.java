// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served here): a Service
// whose onMessageReceived and onNewToken the app overrides. Started with the intents the real SDK
// delivers, it hands them on at once, on the thread that starts it:
// action "com.google.firebase.MESSAGING_EVENT" -> onMessageReceived(new RemoteMessage(extras)),
// action "com.google.firebase.messaging.NEW_TOKEN" -> onNewToken(extra "token").
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.google.firebase.MESSAGING_EVENT".equals(action)) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
