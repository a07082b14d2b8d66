/*
 * Keeps the app in foreground state by posting a notification with the play icon whose tap brings
 * the recording screen back to the front. The service is only started, never bound, and each start
 * rebuilds the notification and enters foreground again.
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

public final class PlayerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Channel setup runs before the builder, which names its channel by the id string
        // "Recording Info".
        NotificationChannels.Companion.createRecordingChannel(this);

        Intent notificationIntent = new Intent(this, RecordingActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        Notification notification = new NotificationCompat.Builder(this, "Recording Info")
                .setSmallIcon(R.drawable.play)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);

        // START_STICKY asks the system to recreate the service after it is killed; the intent may
        // then be null, which this method never reads.
        return START_STICKY;
    }
}
