/*
 * Hosts one RecordingListFragment for the folder named in FOLDER_NAME_EXTRA, which
 * Companion.createIntent puts in and onCreate reads back. The fragment is added only on a fresh
 * start, and back presses go to it first.
 */
package com.lanvevia.smartrecorder.ui.showfolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.mvp.base.InjectableActivity;
import app.recording.list.RecordingListFragment;

import com.lecty.app.R;

/**
 * Lists one folder's recordings with the same list fragment as the Files tab.
 */
public final class ShowFolderActivity extends InjectableActivity {
    private static final String FOLDER_NAME_EXTRA = "FOLDER_NAME_EXTRA";

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_folder);
        // On recreation the fragment manager restores the list itself; adding it again would stack
        // a second copy in R.id.content.
        if (savedInstanceState == null) {
            String folderName = getIntent().getStringExtra(FOLDER_NAME_EXTRA);
            // No back-stack entry, so a back press never pops the list and leaves an empty screen.
            addFragment(RecordingListFragment.Factory.newInstance(folderName), false, R.id.content);
        }
    }

    @Override
    public void onBackPressed() {
        // In edit mode the list takes the back press to leave it, as on the Files tab.
        RecordingListFragment list = (RecordingListFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (list == null || !list.handleBackPress()) {
            super.onBackPressed();
        }
    }

    public static final class Companion {
        private Companion() {}

        public final Intent createIntent(Context context, String folderName) {
            Intent intent = new Intent(context, ShowFolderActivity.class);
            intent.putExtra(FOLDER_NAME_EXTRA, folderName);
            return intent;
        }
    }
}
