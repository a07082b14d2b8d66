/*
 * Declares no methods, so RecordingListFragment gains no behavior by implementing it.
 */
package app.recording.list;

public interface FolderNameListener {
}
