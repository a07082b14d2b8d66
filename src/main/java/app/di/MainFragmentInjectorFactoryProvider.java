/*
 * Returns a new MainFragmentInjectorFactory tied to one MainActivitySubcomponent on every get();
 * that subcomponent maps PremiumFragment to this provider.
 */
package app.di;

import javax.inject.Provider;

public class MainFragmentInjectorFactoryProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new MainFragmentInjectorFactory(null);
    }

    public MainFragmentInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
