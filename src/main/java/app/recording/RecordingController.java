/*
 * Contract for a recorder: set quality, start into a file, stop, read elapsed time.
 */
package app.recording;

import java.io.File;

import recording.model.Quality;

/**
 * Type implemented by RecordingManager.
 */
public interface RecordingController {
  void setQuality(Quality newQuality);

  void start(File file);

  void stop();

  long getElapsedTime();
}
