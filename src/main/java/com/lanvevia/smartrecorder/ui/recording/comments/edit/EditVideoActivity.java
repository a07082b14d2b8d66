package com.lanvevia.smartrecorder.ui.recording.comments.edit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.lecty.app.R;

import recorder.core.app.domain.interactor.CurrentRecorderInteractor;
import recorder.core.app.domain.interactor.CurrentRecorderInteractorImpl;
import recorder.core.app.domain.model.Flag;
import recorder.core.app.ui.base.BaseActivity;
import recorder.core.app.ui.recording.flags.edit.EditFlagPanel;

import j.k.b.e_2;
import j.k.b.i_2;

import java.io.File;

public final class EditVideoActivity extends BaseActivity {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion(e_2 marker) {}

        /**
         * The flag is stored as a Serializable extra under "FLAG_ARG", the same key that onCreate
         * reads back.
         */
        public final Intent createIntent(Context context, Flag flag) {
            Intent intent;
            i_2.c(context, "context");
            i_2.c(flag, "flag");
            intent = new Intent(context, EditVideoActivity.class);
            intent.putExtra("FLAG_ARG", flag);
            return intent;
        }

    }

    public CurrentRecorderInteractor currentRecorderInteractor;
    public VideoView videoView;
    public Flag flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        Object flag = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getSerializable("FLAG_ARG");
        }
        // Without a FLAG_ARG extra, the layout is shown but nothing is bound: no video, no title
        // and no button listeners.
        if (flag != null) {
            this.flag = (Flag) flag;
            View findViewById = findViewById(R.id.edit_flag_video);
            j.k.b.i_2.b(findViewById, "findViewById(R.id.edit_flag_video)");
            this.videoView = (VideoView) findViewById;
            View viewFindViewById = findViewById(R.id.edit_flag_bottom_panel);
            j.k.b.i_2.b(viewFindViewById, "findViewById(R.id.edit_flag_bottom_panel)");
            // The back and share actions hold this activity and read its flag only when clicked,
            // so the flag must be set before these are created.
            j.m.e_2 backAction = new BackClickAction(this);
            j.m.e_2 shareAction = new ShareClickAction(this);
            ImageView backButton = (ImageView) viewFindViewById.findViewById(R.id.edit_flag_back);
            TextView titleText = (TextView) viewFindViewById.findViewById(R.id.edit_flag_title);
            backButton.setOnClickListener(v -> EditFlagPanel.onBackClick(backAction, v));
            ((ImageView) viewFindViewById.findViewById(R.id.edit_flag_share))
                    .setOnClickListener(v -> EditFlagPanel.onShareClick(shareAction, v));
            // Title shows the flag's time, formatted as a duration
            titleText.setText(e.t.a.b(e.t.a.a(this.flag.time, j.p.c.MILLISECONDS)));
            ((ImageView) findViewById(R.id.edit_flag_delete)).setOnClickListener(v -> deleteFlag(this, v));
            String path = this.flag.path;
            // A flag without a path still gets a MediaController and a start() call, with no video
            // source set.
            if (path != null) {
                VideoView videoView = this.videoView;
                if (videoView != null) {
                    videoView.setVideoURI(Uri.fromFile(new File(path)));
                } else {
                    j.k.b.i_2.a("videoView");
                    throw null;
                }
            }
            // The order is controller attached, anchored to the video, focus requested, then
            // playback started.
            MediaController mediaController = new MediaController(this);
            VideoView videoView2 = this.videoView;
            if (videoView2 != null) {
                videoView2.setMediaController(mediaController);
                VideoView videoView3 = this.videoView;
                if (videoView3 != null) {
                    mediaController.setAnchorView(videoView3);
                    VideoView videoView4 = this.videoView;
                    if (videoView4 != null) {
                        videoView4.requestFocus();
                        VideoView videoView5 = this.videoView;
                        if (videoView5 != null) {
                            videoView5.start();
                        } else {
                            j.k.b.i_2.a("videoView");
                            throw null;
                        }
                    } else {
                        j.k.b.i_2.a("videoView");
                        throw null;
                    }
                } else {
                    j.k.b.i_2.a("videoView");
                    throw null;
                }
            } else {
                j.k.b.i_2.a("videoView");
                throw null;
            }
        }
    }

    /**
     * BackClickAction calls this when the panel's back button is used.
     */
    public static final void finishActivity(EditVideoActivity activity) {
        activity.finish();
    }

    public static final void deleteFlag(EditVideoActivity activity, View view) {
        i_2.c(activity, "activity");
        // This public field is never assigned in this class, so it must be set before the delete
        // button is clicked.
        CurrentRecorderInteractor interactor = activity.currentRecorderInteractor;
        if (interactor == null) {
            j.k.b.i_2.a("currentRecorderInteractor");
            throw null;
        }
        // Only CurrentRecorderInteractorImpl is accepted; any other implementation assigned to the
        // field fails this cast.
        CurrentRecorderInteractorImpl interactorImpl = (CurrentRecorderInteractorImpl) interactor;
        interactorImpl.delete(activity.flag);
        // The screen closes right after the delete, so it never keeps showing the removed flag.
        activity.finish();
    }

    /**
     * This getter throws rather than returning null when the interactor was never assigned.
     */
    public final CurrentRecorderInteractor getCurrentRecorderInteractor() {
        CurrentRecorderInteractor interactor = this.currentRecorderInteractor;
        if (interactor == null) {
            i_2.a("currentRecorderInteractor");
            throw null;
        }
        return interactor;
    }
}
