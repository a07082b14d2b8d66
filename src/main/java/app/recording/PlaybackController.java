package app.recording;

/**
 * Type implemented by PlaybackManager; it declares no methods of its own.
 */
public interface PlaybackController {
}
