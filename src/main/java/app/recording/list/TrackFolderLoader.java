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
		// Returns null, not an empty list, when the tracks folder is missing.
		File filesFolder = presenter.getContext().getFilesDir();
		File tracksFolder = filesFolder != null ? FilesKt.resolve(filesFolder, "tracks") : null;
		if (tracksFolder == null) return null;

		// listFiles gives null when the path is not a directory or cannot be read.
		File[] filesInFolder = tracksFolder.listFiles();
		if (filesInFolder == null) return null;

		List<File> onlyFolders = new ArrayList<>();
		for (File file : filesInFolder) {
			File it = file;
			String itsName = it.getName();
			// entries marked with the red circle are left out
			boolean isFolder = !StringsKt.startsWith(itsName, "\ud83d\udd34", false);
			boolean folderCheck = isFolder && it.isDirectory();
			if (folderCheck) onlyFolders.add(file);
		}

		List<File> itemToBeTransformed = onlyFolders;
		// One Folder is built for each directory that passed the filter, in listing order.
		List<Folder> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemToBeTransformed, 10));
		for (File file : itemToBeTransformed) {
			File it = file;
			String folderName = it.getName();
			// An unreadable folder counts as 0 items; files and subfolders are counted alike.
			String[] list = it.list();
			Folder folderInfo = new Folder(folderName, list != null ? list.length : 0);
			destination.add(folderInfo);
		}

		return destination;
	}
}
