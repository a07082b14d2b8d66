package app.recording.list;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import kotlin.io.FilesKt;
import kotlin.io.OnErrorAction;

/**
 * Moves each named entry from the resolved folder into subfolder under the tracks folder.
 */
public final class RecordingCopyTask implements io.reactivex.functions.Action {

	public final RecordingPresenter presenter;
	public final Collection names;
	public final String subfolder;

	public RecordingCopyTask(RecordingPresenter presenter, Collection names, String subfolder) {
		this.presenter = presenter;
		this.names = names;
		this.subfolder = subfolder;
	}

	@Override
	public final void run() {
		File sourceFolder = presenter.getRecordingFolder();
		// Nothing is moved when the source folder cannot be resolved.
		if (sourceFolder == null) return;

		for (String fileName : (Iterable<String>) names) {
			File source = FilesKt.resolve(sourceFolder, fileName);
			File tracksFolder = presenter.getTracksFolder();
			// Without a tracks folder this name is skipped, but the loop goes on.
			if (tracksFolder == null) continue;
			File destinationFolder = FilesKt.resolve(tracksFolder, subfolder);
			File destination = FilesKt.resolve(destinationFolder, fileName);

			// copy the whole tree, then delete the source once everything was copied. Files are
			// never overwritten, and any error is rethrown with the source kept.
			boolean copied = FilesKt.copyRecursively(source, destination, false, RecordingCopyTask::rethrow);
			// The source is deleted only after its whole tree was copied.
			if (copied) {
				FilesKt.deleteRecursively(source);
			}
		}
	}

	/** copyRecursively's default onError: the exception is rethrown, unchecked as in Kotlin. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> OnErrorAction rethrow(File file, IOException exception) throws T {
		throw (T) exception;
	}
}
