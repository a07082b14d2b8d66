package app.di;

/**
 * Every call returns a new PremiumActivityInjectorFactory bound to the given component.
 */
public class PremiumSubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new PremiumActivityInjectorFactory(null);
    }

    public PremiumSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
