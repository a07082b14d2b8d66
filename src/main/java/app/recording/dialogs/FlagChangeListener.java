package app.recording.dialogs;

/**
 * Passes the name entered in the naming dialog together with whether it names a new recording.
 */
public interface FlagChangeListener {
  void onNameEntered(String name, boolean newRecording);
}
