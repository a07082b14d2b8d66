package app.recording.dialogs;

/**
 * Three callbacks, with no arguments, for export, rename and delete.
 */
public interface PlayerListener {
  void onExportClick();

  void onRenameClick();

  void onDeleteClick();
}
