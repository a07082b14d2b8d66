/*
 * Four lifecycle stages a recording reports: not started, recording, paused and released.
 */
package recording.model;

public
enum RecordingState {
    NOT_STARTED,
    RECORDING,
    PAUSED,
    RELEASED;

    private
    RecordingState() {

    }
}
