package app.recording.dialogs;

/**
 * Single callback, with no arguments, raised through onDeleteConfirmed.
 */
public interface RecordingStopListener {
  void onDeleteConfirmed();
}
