package app.di;

/**
 * Every call returns a new MainFragmentInjectorFactory, which injects PremiumFragment, from this
 * MainActivity scope.
 */
public class MainFragmentInjectorFactoryProvider implements k.a.a {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new MainFragmentInjectorFactory(null);
    }

    public MainFragmentInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
