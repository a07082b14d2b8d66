/*
 * Returns a new PremiumActivityInjectorFactory bound to the stored AppComponent on every get(),
 * caching nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class PremiumSubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new PremiumActivityInjectorFactory(null);
    }

    public PremiumSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
