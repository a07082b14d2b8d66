package app.di;

/**
 * Every call returns a new EditImageActivityInjectorFactory bound to the given component.
 */
public class EditImageSubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new EditImageActivityInjectorFactory(null);
    }

    public EditImageSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
