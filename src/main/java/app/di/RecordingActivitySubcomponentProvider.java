package app.di;

/**
 * Every call returns a new RecordingActivityInjectorFactory bound to the given component.
 */
public class RecordingActivitySubcomponentProvider implements k.a.a {
    public final AppComponent component;

    @Override
    public Object a() {
        return component.new RecordingActivityInjectorFactory(null);
    }

    public RecordingActivitySubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
