package app.di;

/**
 * Every call returns a new ShowFolderActivityInjectorFactory bound to the given component.
 */
public class ShowFolderSubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new ShowFolderActivityInjectorFactory(null);
    }

    public ShowFolderSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
