/*
 * Posts a foreground notification with the recorder icon so the app stays in foreground state, and
 * a tap on it reorders the recording screen to the front. Like the player service it supports
 * starting only, and each onStartCommand repeats the setup.
 */
package com.lanvevia.smartrecorder.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.notify.NotificationChannels;

import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lecty.app.R;

public final class RecorderService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null rejects binding, so only startService-style starts reach this service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationChannels.Companion.createRecordingChannel(this);

        Intent notificationIntent = new Intent(this, RecordingActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // With request code 0 and the same target intent, repeated starts resolve to a matching
        // PendingIntent rather than distinct ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        Notification notification = new NotificationCompat.Builder(this, "Recording Info")
                .setSmallIcon(R.drawable.lecty_not)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);

        // A sticky restart may deliver a null intent, which is harmless here because the intent is
        // never read.
        return START_STICKY;
    }
}
