package app.di;

/**
 * Every call returns a new PremiumViewModelInjectorFactory, which injects PremiumFragment, from
 * this PremiumActivity scope.
 */
public class PremiumViewModelFactoryProvider implements k.a.a {
    public final AppComponent.PremiumActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new PremiumViewModelInjectorFactory(null);
    }

    public PremiumViewModelFactoryProvider(AppComponent.PremiumActivitySubcomponent premiumActivitySubcomponent) {
        this.subcomponent = premiumActivitySubcomponent;
    }
}
