/*
 * Registers the notification channel used for recording information, and does nothing on platform
 * versions before Android 8.0, where channels do not exist.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannels {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        /**
         * A null context throws before any work is done. The channel id and the visible name are
         * the same string, and its low importance means notifications on it make no sound.
         */
        public final void createRecordingChannel(Context context) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("Recording Info", "Recording Info", NotificationManager.IMPORTANCE_LOW);
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    // Registering an id that already exists does not create a second channel, so
                    // this can be called again without duplicating it.
                    notificationManager.createNotificationChannel(channel);
                } else {
                    // A missing NotificationManager throws a NullPointerException instead of
                    // skipping channel creation.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }

        /**
         * The marker argument is ignored; it only gives the constructor a distinct signature.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
