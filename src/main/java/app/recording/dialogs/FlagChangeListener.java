package app.recording.dialogs;

/**
 * Passes a flag name together with its new selected state.
 */
public interface FlagChangeListener {
  void onFlagChanged(String flagName, boolean selected);
}
