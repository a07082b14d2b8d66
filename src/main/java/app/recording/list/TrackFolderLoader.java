/*
 * Builds the folder entries for the tracks directory inside the app's files directory. It lists
 * that directory, keeps only subdirectories whose names lack the marker prefix, and turns each one
 * into a Folder holding its name and how many entries it contains. As a Callable it returns null,
 * not an empty list, when the tracks directory cannot be listed.
 */
package app.recording.list;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import app.recordings.adapter.Folder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackFolderLoader<V> implements Callable<List<Folder>> {

	public final RecordingPresenter presenter;

	public TrackFolderLoader(RecordingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public List<Folder> call() {
		File filesFolder = presenter.getContext().getFilesDir();
		File tracksFolder = filesFolder != null ? FilesKt.resolve(filesFolder, "tracks") : null;
		if (tracksFolder == null) return null;

		File[] filesInFolder = tracksFolder.listFiles();
		// listFiles returns null when tracks does not exist or is not a directory, so a missing
		// folder yields null.
		if (filesInFolder == null) return null;

		List<File> onlyFolders = new ArrayList<>();
		for (File file : filesInFolder) {
			String name = file.getName();
			// entries marked with the red circle are left out
			boolean notRecording = !StringsKt.startsWith(name, "\ud83d\udd34", false);
			// Plain files are dropped even without the prefix; only directories become folders.
			boolean isFolder = notRecording && file.isDirectory();
			if (isFolder) onlyFolders.add(file);
		}

		// For a collection, the size hint is its exact size; 10 is only the fallback for other
		// iterables.
		List<Folder> folders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(onlyFolders, 10));
		for (File file : onlyFolders) {
			String folderName = file.getName();
			String[] entries = file.list();
			// list() can return null on an I/O error, and the count then falls back to 0; files
			// and subdirectories are counted alike.
			Folder folderInfo = new Folder(folderName, entries != null ? entries.length : 0);
			folders.add(folderInfo);
		}

		return folders;
	}
}
