/*
 * Shows one image flag full screen. The flag arrives as the Serializable FLAG_ARG extra made by
 * Companion.createIntent, and onCreate binds the picture, a duration title, and the back, share
 * and delete actions to it. Back only finishes. Delete hands the flag to the current recording
 * session through currentRecorderInteractor, then finishes. The delete listener and the back and
 * share actions read flag when clicked, so flag is the one value the whole screen shares.
 */
package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import com.lecty.app.R;

import app.mvp.base.InjectableActivity;
import app.recording.session.PlayerCallback;
import app.recording.session.RecordingSession;
import app.smartrecorder.core.util.FormattedStringKt;
import recording.model.Flag;

public final class EditImageActivity extends InjectableActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Holds createIntent so callers can build the launch intent from the class alone.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        /**
         * The flag is stored as a Serializable extra under "FLAG_ARG", the same key that onCreate
         * reads back.
         */
        public static Intent createIntent(Context context, Flag flag) {
            Intent intent;
            // Both checks throw at once on a null argument instead of putting a null extra into
            // the intent.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(flag, "flag");
            intent = new Intent(context, EditImageActivity.class);
            intent.putExtra("FLAG_ARG", flag);
            return intent;
        }

    }

    /**
     * Read only by deleteFlag and the getter below; both throw if it is still null.
     */
    public PlayerCallback currentRecorderInteractor;
    public ImageView imageView;
    public Flag flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        Object flagExtra = null;
        // getExtras returns null when the intent carries no extras at all, which is handled like a
        // missing FLAG_ARG.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flagExtra = extras.getSerializable("FLAG_ARG");
        }
        // Without a FLAG_ARG extra, the layout is shown but nothing is bound: no image, no title
        // and no button listeners.
        if (flagExtra != null) {
            // A FLAG_ARG of any other Serializable type fails this cast with ClassCastException.
            this.flag = (Flag) flagExtra;
            View flagImageView = findViewById(R.id.edit_flag_image);
            // Throws at once if the layout lacks this id, rather than failing later on a null
            // view.
            Intrinsics.checkNotNullExpressionValue(flagImageView, "findViewById(R.id.edit_flag_image)");
            this.imageView = (ImageView) flagImageView;
            View bottomPanel = findViewById(R.id.edit_flag_bottom_panel);
            Intrinsics.checkNotNullExpressionValue(bottomPanel, "findViewById(R.id.edit_flag_bottom_panel)");
            // The back and share actions hold this activity and read its flag only when clicked,
            // so the flag must be set before these are created.
            Function0<?> backAction = new BackClickAction(this);
            Function0<?> shareAction = new ShareClickAction(this);
            ImageView backButton = bottomPanel.findViewById(R.id.edit_flag_back);
            TextView titleText = bottomPanel.findViewById(R.id.edit_flag_title);
            backButton.setOnClickListener(v -> backAction.invoke());
            bottomPanel.findViewById(R.id.edit_flag_share)
                    .setOnClickListener(v -> shareAction.invoke());
            // Title shows the flag's time, formatted as a duration
            titleText.setText(FormattedStringKt.formattedString(DurationKt.toDuration(this.flag.time, DurationUnit.MILLISECONDS)));
            findViewById(R.id.edit_flag_delete).setOnClickListener(v -> deleteFlag(this, v));
            String path = this.flag.imagePath;
            // With no image path the view keeps what the layout shows. decodeFile returns null for
            // a missing or unreadable file, which leaves the view without a bitmap.
            if (path != null) {
                this.imageView.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    /**
     * BackClickAction calls this when the panel's back button is used.
     */
    public static final void finishActivity(EditImageActivity activity) {
        activity.finish();
    }

    public static final void deleteFlag(EditImageActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This public field is never assigned in this class, so it must be set before the delete
        // button is clicked.
        PlayerCallback interactor = activity.currentRecorderInteractor;
        if (interactor == null) {
            // The call always throws, so the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
            throw null;
        }
        // Only RecordingSession is accepted; any other implementation assigned to the field fails
        // this cast.
        RecordingSession session = (RecordingSession) interactor;
        session.removeFlag(activity.flag);
        // The screen closes right after the delete, so it never keeps showing the removed flag.
        activity.finish();
    }

    /**
     * This getter throws rather than returning null when the interactor was never assigned.
     */
    public final PlayerCallback getCurrentRecorderInteractor() {
        PlayerCallback interactor = this.currentRecorderInteractor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentRecorderInteractor");
            throw null;
        }
        return interactor;
    }
}
