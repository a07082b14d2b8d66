/*
 * View action that opens the stored file for the recording list screen, using the list fragment's
 * context to hand the file to FileOpener.
 */
package app.recording.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.review.FileOpener;

import mvp.core.action.ViewAction;

import java.io.File;

public final class FileShareAction<V> implements ViewAction {

	public final File file;

	public FileShareAction(File file) {
		this.file = file;
	}

	@Override
	public void execute(Object target) {
		// The target must be a RecordingListFragment; any other view type fails these casts with
		// ClassCastException.
		RecordingListView view = (RecordingListView) target;
		Fragment fragment = (RecordingListFragment) view;
		Context context = fragment.getContext();
		// A fragment not attached to its host returns a null context, which ends the action with
		// NullPointerException.
		if (context == null) throw new NullPointerException();
		FileOpener.INSTANCE.open(context, file);
	}
}
