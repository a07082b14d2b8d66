/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.recording.list;

public interface RecordingSelectionCallback {
}
