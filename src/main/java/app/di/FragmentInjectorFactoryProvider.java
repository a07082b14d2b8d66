/*
 * Returns a new FragmentInjectorFactory tied to one MainActivitySubcomponent on every get(); that
 * subcomponent maps RecordingListFragment to this provider.
 */
package app.di;

import javax.inject.Provider;

public class FragmentInjectorFactoryProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new FragmentInjectorFactory(null);
    }

    public FragmentInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
