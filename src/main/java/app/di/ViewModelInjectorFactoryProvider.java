/*
 * Returns a new ViewModelInjectorFactory tied to one MainActivitySubcomponent on every get(); that
 * subcomponent maps StartRecordingFragment to this provider.
 */
package app.di;

import javax.inject.Provider;

public class ViewModelInjectorFactoryProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new ViewModelInjectorFactory(null);
    }

    public ViewModelInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
