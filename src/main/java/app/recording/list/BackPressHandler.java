package app.recording.list;

/**
 * Declares no methods. handleBackPress is a public method of the fragment itself.
 */
public interface BackPressHandler {
}
