package app.di;

/**
 * Every call returns a new MainActivityInjectorFactory bound to the given component.
 */
public class MainActivitySubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new MainActivityInjectorFactory(null);
    }

    public MainActivitySubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
