/*
 * Returns a new PremiumViewModelInjectorFactory tied to one PremiumActivitySubcomponent on every
 * get(); that subcomponent maps PremiumFragment to this provider.
 */
package app.di;

import javax.inject.Provider;

public class PremiumViewModelFactoryProvider implements Provider {
    public final AppComponent.PremiumActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new PremiumViewModelInjectorFactory(null);
    }

    public PremiumViewModelFactoryProvider(AppComponent.PremiumActivitySubcomponent premiumActivitySubcomponent) {
        this.subcomponent = premiumActivitySubcomponent;
    }
}
