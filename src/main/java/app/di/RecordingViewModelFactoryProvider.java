/*
 * Returns a new RecordingViewModelInjectorFactory tied to one RecordingActivitySubcomponent on
 * every get(); each factory then creates CommentsFragment injectors, each with its own presenter
 * cache.
 */
package app.di;

import javax.inject.Provider;

public class RecordingViewModelFactoryProvider implements Provider {
    public final AppComponent.RecordingActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new RecordingViewModelInjectorFactory(null);
    }

    public RecordingViewModelFactoryProvider(AppComponent.RecordingActivitySubcomponent recordingActivitySubcomponent) {
        this.subcomponent = recordingActivitySubcomponent;
    }
}
