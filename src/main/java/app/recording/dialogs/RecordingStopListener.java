package app.recording.dialogs;

/**
 * Single callback, with no arguments, raised through onStopped.
 */
public interface RecordingStopListener {
  void onStopped();
}
