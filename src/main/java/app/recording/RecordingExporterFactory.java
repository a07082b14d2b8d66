package app.recording;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RecordingExporter from the provided Context; no instance is cached here.
 */
public final class RecordingExporterFactory implements Factory {
  public final Provider<Context> contextProvider;

  public RecordingExporterFactory(Provider<Context> provider) {
    this.contextProvider = provider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    RecordingExporter recordingExporter = new RecordingExporter(context);
    return recordingExporter;
  }
}
