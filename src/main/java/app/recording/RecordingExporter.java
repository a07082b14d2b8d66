/*
 * Exports a recording folder as a zip archive. exportArchive checks its arguments at once but
 * defers all file work to a Single: on subscription it writes tags.txt into the folder, listing
 * the tracks and then the flags sorted by time, and zips the folder's files, tags.txt among them,
 * into a new temporary file under the app's external documents directory. describeFlag supplies
 * each flag's text through TagLineFormatter.
 */
package app.recording;

import android.content.Context;
import android.os.Environment;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import recording.model.Flag;
import recording.model.GeoLocation;
import recording.model.Track;

public final class RecordingExporter implements Exporter {
  public final Context context;

  public RecordingExporter(Context context) {
    if (context == null) {
      Intrinsics.checkNotNullParameter(context, "context");
      throw null;
    }
    this.context = context;
  }

  /**
   * Each subscription runs the callable again, producing a fresh archive and rewriting tags.txt.
   */
  public Single<File> exportArchive(final Date date, final HashSet<Flag> flags, final List<Track> tracks, final File folder) {
    if (date == null) {
      Intrinsics.checkNotNullParameter(date, "date");
      throw null;
    } else if (flags == null) {
      Intrinsics.checkNotNullParameter(flags, "flags");
      throw null;
    } else if (tracks == null) {
      Intrinsics.checkNotNullParameter(tracks, "tracks");
      throw null;
    } else if (folder != null) {
      Single<File> single = Single.fromCallable(new Callable<File>() {
        @Override
        public final File call() throws IOException {
          // getExternalFilesDir returns null when shared storage is unavailable; the Single then
          // fails with a NullPointerException.
          File externalFilesDir = RecordingExporter.this.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
          if (externalFilesDir == null) {
            Intrinsics.throwNpe();
            throw null;
          }
          StringBuilder prefix = new StringBuilder("rec_");
          prefix.append(new SimpleDateFormat("dd-MM-yyyy_HH-mm-ss", Locale.getDefault()).format(date));
          prefix.append('_');
          // createTempFile adds a unique part after the prefix, so exports within the same second
          // still get distinct names.
          File zipFile = File.createTempFile(prefix.toString(), ".zip", externalFilesDir);
          // Gives "Tracks:" then one line per track; the limit -1 means no truncation, so the
          // "..." text never appears.
          String trackLines = CollectionsKt.joinToString(tracks, "\n", "Tracks:\n", "", -1, "...", TrackLabelFormatter.INSTANCE);
          // A HashSet has no stable order, so the flags are copied and sorted by realTime; the
          // prefix leaves a blank line after the tracks, and with no flags only the Tags: header
          // remains.
          String tagLines = CollectionsKt.joinToString(CollectionsKt.sortedWith(CollectionsKt.toMutableList(flags), new RecordingTimeComparator<>()), "\n", "\n\nTags:\n", "", -1, "...", new TagLineFormatter(RecordingExporter.this));
          File tagsFile = FilesKt.resolve(folder, "tags.txt");
          String text = trackLines + tagLines;
          Intrinsics.checkExpressionValueIsNotNull(text, "sb.toString()");
          // writeText replaces any earlier tags.txt rather than appending.
          FilesKt.writeText(tagsFile, text, Charsets.UTF_8);
          String absolutePath = folder.getAbsolutePath();
          Intrinsics.checkExpressionValueIsNotNull(absolutePath, "folder.absolutePath");
          Intrinsics.checkExpressionValueIsNotNull(zipFile, "createTempFile");
          String zipPath = zipFile.getAbsolutePath();
          Intrinsics.checkExpressionValueIsNotNull(zipPath, "createTempFile.absolutePath");
          // An IO error while zipping deletes the unfinished zip and fails the export, so no
          // partial archive is shared. Both streams are closed either way.
          try (FileOutputStream fileOutputStream = new FileOutputStream(zipPath);
               ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream)) {
            // listFiles returns null when folder is not a readable directory; the zip then has no
            // entries.
            File[] listFiles = new File(absolutePath).listFiles();
            if (listFiles != null) {
              // oldest files go into the archive first
              if (listFiles.length > 1) {
                ArraysKt.sortWith(listFiles, new FileModifiedComparator<>());
              }
              int length = listFiles.length;
              for (int i = 0; i < length; i++) {
                // Copies up to 1024 bytes per read until read returns -1 at the end of the file.
                byte[] buffer = new byte[1024];
                try (FileInputStream fileInputStream = new FileInputStream(listFiles[i])) {
                  File entryFile = listFiles[i];
                  Intrinsics.checkExpressionValueIsNotNull(entryFile, "files[i]");
                  // Entries carry only the file name, so the archive is flat.
                  ZipEntry zipEntry = new ZipEntry(entryFile.getName());
                  zipOutputStream.putNextEntry(zipEntry);
                  while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                      break;
                    }
                    zipOutputStream.write(buffer, 0, read);
                  }
                  zipOutputStream.closeEntry();
                }
              }
            }
          } catch (IOException e) {
            zipFile.delete();
            throw e;
          }
          // On success the zip is kept in the documents directory; nothing here deletes it.
          return zipFile;
        }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  \u2026 createTempFile\n        }");
      return single;
    } else {
      Intrinsics.checkNotNullParameter(folder, "folder");
      throw null;
    }
  }

  /**
   * Picks the first available of: the comment, the image file's name, "latitude :: longitude",
   * else an empty string. Example: no comment and imagePath "/x/pic.jpg" give "pic.jpg".
   */
  public final String describeFlag(Flag flag) {
    String label = flag.comment;
    if (label == null) {
      String imagePath = flag.imagePath;
      if (imagePath != null) {
        label = new java.io.File(imagePath).getName();
      } else {
        label = null;
      }
    }
    String description = label;
    if (description == null) {
      GeoLocation geoLocation = flag.location;
      if (geoLocation != null) {
        // Default string conversion, e.g. 48.1 and 11.5 give "48.1 :: 11.5".
        description = geoLocation.latitude + " :: " + geoLocation.longitude;
      } else {
        description = null;
      }
    }
    String result = description;
    return result != null ? result : "";
  }
}
