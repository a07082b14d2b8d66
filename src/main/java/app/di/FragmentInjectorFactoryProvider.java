package app.di;

/**
 * Every call returns a new FragmentInjectorFactory, which injects RecordingListFragment, from this
 * MainActivity scope.
 */
public class FragmentInjectorFactoryProvider implements k.a.a {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new FragmentInjectorFactory(null);
    }

    public FragmentInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
