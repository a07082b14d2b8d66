/*
 * Dagger Factory that builds a new RecordingSession on every get() call. It takes a Context and an
 * Exporter from its two providers at the moment of each call, not when the factory is constructed,
 * so a call never reuses an earlier session.
 */
package app.recording.session;

import android.content.Context;

import app.recording.Exporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final
class PlayerStateFactory
           implements Factory<RecordingSession> {

    public final Provider<Context> contextProvider;

    public final Provider<Exporter> exporterProvider;

    @Override
    public
    RecordingSession get() {
        return new RecordingSession(this.contextProvider.get(),
                          this.exporterProvider.get());
    }

    public
    PlayerStateFactory(Provider<Context> contextProvider,
                       Provider<Exporter> exporterProvider) {
        this.contextProvider = contextProvider;
        this.exporterProvider = exporterProvider;
    }
}
