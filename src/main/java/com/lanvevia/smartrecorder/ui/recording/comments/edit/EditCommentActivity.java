/*
 * Edits the comment text of one recording flag passed in the launching intent.
 * Companion.createIntent stores the flag as a Serializable extra, and the screen shows its text
 * and its time formatted from milliseconds. Leaving by the top back button or the system back key
 * saves a new Flag with the edited text through replaceFlag. Delete removes the flag and share
 * sends its text to another app.
 */
package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import app.mvp.base.InjectableActivity;
import app.recording.session.PlayerCallback;
import app.recording.session.RecordingSession;
import app.smartrecorder.core.util.FormattedStringKt;
import recording.model.Flag;

import com.lecty.app.R;

import java.io.Serializable;

public final class EditCommentActivity extends InjectableActivity {
    private static final String FLAG_ARG = "FLAG_ARG";

    public static final Companion Companion = new Companion();

    /**
     * Every save and delete casts this to RecordingSession before calling it.
     */
    public PlayerCallback currentRecorderInteractor;
    public EditText editText;
    public Flag flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_flag);

        Bundle extras = getIntent().getExtras();
        Serializable flagExtra = extras != null ? extras.getSerializable(FLAG_ARG) : null;
        // Without a flag extra, setup stops early: no views are bound and no click listeners are
        // set.
        if (flagExtra == null) {
            return;
        }
        this.flag = (Flag) flagExtra;
        editText = findViewById(R.id.edit_flag_text);
        editText.setText(this.flag.comment);

        View bottomPanel = findViewById(R.id.edit_flag_bottom_panel);
        ImageView deleteButton = bottomPanel.findViewById(R.id.edit_flag_delete);
        ImageView shareButton = bottomPanel.findViewById(R.id.edit_flag_share);
        TextView originalTime = bottomPanel.findViewById(R.id.edit_flag_title);

        deleteButton.setOnClickListener(view -> deleteFlagClick());
        shareButton.setOnClickListener(view -> shareClick());
        // flag.time is treated as milliseconds, so 65000 becomes a 65-second Duration before
        // formatting.
        originalTime.setText(FormattedStringKt.formattedString(DurationKt.toDuration(this.flag.time, DurationUnit.MILLISECONDS)));

        ImageView backButton = findViewById(R.id.edit_flag_back);
        // A new Flag replaces the old one rather than editing it in place. It copies time,
        // realTime, imagePath and location and takes only the edited text, while the old instance
        // tells the session which flag to replace.
        backButton.setOnClickListener(view -> {
            ((RecordingSession) currentRecorderInteractor).replaceFlag(
                    this.flag,
                    new Flag(
                            this.flag.time,
                            this.flag.realTime,
                            editText.getText().toString(),
                            this.flag.imagePath,
                            this.flag.location
                    )
            );

            // The screen closes only after the replacement has been handed to the session.
            finish();
        });
    }

    private void deleteFlagClick() {
        ((RecordingSession) currentRecorderInteractor).removeFlag(flag);
        finish();
    }

    private void shareClick() {
        String text = editText.getText().toString();

        // Empty text sends nothing. Otherwise a plain-text ACTION_SEND intent is started directly,
        // without a chooser.
        if (!text.isEmpty()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
        }
    }

    /**
     * The system back key saves exactly like the top back button, so both exits keep the edit.
     */
    @Override
    public void onBackPressed() {
        ((RecordingSession) currentRecorderInteractor).replaceFlag(
                this.flag,
                new Flag(
                        this.flag.time,
                        this.flag.realTime,
                        editText.getText().toString(),
                        this.flag.imagePath,
                        this.flag.location
                )
        );

        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume, so returning to the screen puts the cursor back in
        // the text field.
        editText.requestFocus();
    }

    public static final class Companion {
        private Companion() {}

        public static Intent createIntent(Context context, Flag flag) {
            Intent intent = new Intent(context, EditCommentActivity.class);
            // The flag is stored under FLAG_ARG, the same key onCreate reads back with
            // getSerializable.
            intent.putExtra(FLAG_ARG, flag);
            return intent;
        }
    }
}
