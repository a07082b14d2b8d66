/*
 * Contract for playing back tracks stored under a root directory: loading them, transport control,
 * position, duration and speed queries, and a final release.
 */
package app.recording;

import java.io.File;
import java.util.List;

import recording.model.Track;

/**
 * Type implemented by PlaybackManager.
 */
public interface PlaybackController {
  void addTrack(File rootDirectory, Track track);

  void loadTracks(File rootDirectory, List<Track> tracks);

  long getDuration();

  long getPosition();

  float getSpeed();

  void setSpeed(float speed);

  boolean isPlaying();

  void play();

  void pause();

  void seekTo(int position, boolean keepPaused);

  void release();
}
