package app.recording.dialogs;

/**
 * Three callbacks, with no arguments, for play, pause and stop.
 */
public interface PlayerListener {
  void onPlay();

  void onPause();

  void onStop();
}
