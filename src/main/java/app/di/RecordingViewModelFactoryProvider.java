package app.di;

/**
 * Every call returns a new RecordingViewModelInjectorFactory, which injects CommentsFragment, from
 * this RecordingActivity scope.
 */
public class RecordingViewModelFactoryProvider implements k.a.a {
    public final AppComponent.RecordingActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new RecordingViewModelInjectorFactory(null);
    }

    public RecordingViewModelFactoryProvider(AppComponent.RecordingActivitySubcomponent recordingActivitySubcomponent) {
        this.subcomponent = recordingActivitySubcomponent;
    }
}
