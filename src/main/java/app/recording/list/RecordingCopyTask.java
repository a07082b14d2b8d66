package app.recording.list;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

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
		File it = presenter.getRecordingFolder();
		// Nothing is moved when the source folder cannot be resolved.
		if (it == null) return;

		for (String fileName : (Iterable<String>) names) {
			File source = l.k.h_2.a(it, fileName);
			File basePath = presenter.getTracksFolder();
			// Without a tracks folder this name is skipped, but the loop goes on.
			if (basePath == null) continue;
			File destinationFolder = l.k.h_2.a(basePath, subfolder);
			File destination = l.k.h_2.a(destinationFolder, fileName);

			// copy the whole tree, then delete the source once everything was copied
			l.k.i_2 onError = l.k.i_2.b;
			if (!source.exists()) {
				onError.a(source, new l.k.k_2(source, null, "The source file doesn't exist.", 2));
				// reached only if the error handler returns
				throw new NullPointerException();
			}
			boolean copied;
			try {
				if (false) {
					throw (l.k.m_2) null;
				}
				// The top-down walk yields a directory before its contents, so parents are created
				// first.
				l.k.e walk = h.r.w.a(source, l.k.g_2.TOP_DOWN);
				l.k.j_2 onFail = new l.k.j_2(onError);
				l.k.e walkWithErrors = new l.k.e(walk.a, walk.b, walk.c, walk.d, onFail, walk.f_3);
				Iterator iterator = walkWithErrors.new b();
				while (iterator.hasNext()) {
					File file = (File) iterator.next();
					if (!file.exists()) {
						onError.a(file, new l.k.k_2(file, null, "The source file doesn't exist.", 2));
						throw new NullPointerException();
					}
					String relativePath = l.k.h_2.b(file, source);
					File target = new File(destination, relativePath);
					// An existing target is allowed only when both sides are directories; files
					// are never overwritten.
					if (target.exists() && (!file.isDirectory() || !target.isDirectory())) {
						onError.a(target, new l.k.b(file, target, "The destination file already exists."));
						throw new NullPointerException();
					}
					if (file.isDirectory()) {
						target.mkdirs();
						continue;
					}
					l.k.h_2.a(file, target, false, 0, 4);
					// A length mismatch after copying is treated as a partial copy.
					if (target.length() != file.length()) {
						onError.a(file,
								new IOException("Source file wasn't copied completely, length of destination file differs."));
						throw new NullPointerException();
					}
				}
				copied = true;
			} catch (l.k.m_2 e) {
				// A failed copy leaves copied false, so the source is kept.
				copied = false;
			}
			// The source is deleted only after its whole tree was copied.
			if (copied) {
				l.k.h_2.a(source);
			}
		}
	}
}
