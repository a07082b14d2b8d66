package app.recording.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.review.FileOpener;

import c.e.a.c.a.a_2;

import java.io.File;

/**
 * Opens the stored file through FileOpener, using the fragment's context.
 */
public final class FileShareAction<V> implements a_2 {

	public final File file;

	public FileShareAction(File file) {
		this.file = file;
	}

	@Override
	public void a(Object o) {
		RecordingListView it = (RecordingListView) o;
		File file = this.file;
		Fragment fragment = (RecordingListFragment) it;
		Context context = fragment.m();
		// A null context throws NullPointerException before FileOpener is called.
		if (context == null) throw new NullPointerException();
		FileOpener.INSTANCE.open(context, file);
	}
}
