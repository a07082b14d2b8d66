/*
 * Contract turning a date, flags, tracks and a folder into a File delivered through an RxJava
 * Single.
 */
package app.recording;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import io.reactivex.Single;
import recording.model.Flag;
import recording.model.Track;

/**
 * Type implemented by RecordingExporter.
 */
public interface Exporter {
  Single<File> exportArchive(Date date, HashSet<Flag> flags, List<Track> tracks, File folder);
}
