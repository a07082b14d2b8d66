/*
 * Returns a new DialogInjectorFactory tied to one MainActivitySubcomponent on every get(); that
 * subcomponent maps SettingsFragment to this provider.
 */
package app.di;

import javax.inject.Provider;

public class DialogInjectorFactoryProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new DialogInjectorFactory(null);
    }

    public DialogInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
