package app.di;

/**
 * Every call returns a new DialogInjectorFactory, which injects SettingsFragment, from this
 * MainActivity scope.
 */
public class DialogInjectorFactoryProvider implements k.a.a {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new DialogInjectorFactory(null);
    }

    public DialogInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
