package app.recording;

/**
 * Type implemented by RecordingExporter; it declares no methods of its own.
 */
public interface Exporter {
}
