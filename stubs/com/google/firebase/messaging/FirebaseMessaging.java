package com.google.firebase.messaging;

/** Stand-in for Firebase Messaging (not served here): a sync is queued and never sent. */
public class FirebaseMessaging {
    public static void syncWithDelay(SyncTask task, long delaySeconds) {
    }
}
