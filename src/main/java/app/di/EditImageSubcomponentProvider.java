/*
 * Returns a new EditImageActivityInjectorFactory bound to the stored AppComponent on every get(),
 * caching nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class EditImageSubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new EditImageActivityInjectorFactory(null);
    }

    public EditImageSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
