package app.di;

/**
 * Every call returns a new EditCommentActivityInjectorFactory bound to the given component.
 */
public class EditCommentSubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new EditCommentActivityInjectorFactory(null);
    }

    public EditCommentSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
