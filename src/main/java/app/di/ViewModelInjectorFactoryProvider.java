package app.di;

/**
 * Every call returns a new ViewModelInjectorFactory, which injects StartRecordingFragment, from
 * this MainActivity scope.
 */
public class ViewModelInjectorFactoryProvider implements k.a.a {
    public final AppComponent.MainActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new ViewModelInjectorFactory(null);
    }

    public ViewModelInjectorFactoryProvider(AppComponent.MainActivitySubcomponent mainActivitySubcomponent) {
        this.subcomponent = mainActivitySubcomponent;
    }
}
