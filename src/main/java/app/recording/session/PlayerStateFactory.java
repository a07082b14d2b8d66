package app.recording.session;

import android.content.Context;

import app.recording.Exporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final
class PlayerStateFactory
           implements Factory<Player> {

    public final Provider<Context> contextProvider;

    public final Provider<Exporter> storeProvider;

    @Override
    public
    Player get() {
        return new Player(this.contextProvider.get(),
                          this.storeProvider.get());
    }

    public
    PlayerStateFactory(Provider<Context> contextProvider,
                       Provider<Exporter> storeProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }
}
