package app.recording;

/**
 * Type implemented by RecordingManager; it declares no methods of its own.
 */
public interface RecordingController {
}
