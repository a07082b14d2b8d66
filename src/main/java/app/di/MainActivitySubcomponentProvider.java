/*
 * Returns a new MainActivityInjectorFactory bound to the stored AppComponent on every get();
 * AppComponent maps MainActivity to this provider.
 */
package app.di;

import javax.inject.Provider;

public class MainActivitySubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MainActivityInjectorFactory(null);
    }

    public MainActivitySubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
