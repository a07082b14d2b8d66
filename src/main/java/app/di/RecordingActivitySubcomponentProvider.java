/*
 * Returns a new RecordingActivityInjectorFactory bound to the stored AppComponent on every get(),
 * caching nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class RecordingActivitySubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new RecordingActivityInjectorFactory(null);
    }

    public RecordingActivitySubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
