/*
 * Dagger factory that builds a new RecordingExporter on each get call, taking the Context from the
 * injected provider at that moment.
 */
package app.recording;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingExporterFactory implements Factory {
  public final Provider<Context> contextProvider;

  public RecordingExporterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = this.contextProvider.get();
    return new RecordingExporter(context);
  }
}
