/*
 * Returns a new ShowFolderActivityInjectorFactory bound to the stored AppComponent on every get(),
 * caching nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class ShowFolderSubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new ShowFolderActivityInjectorFactory(null);
    }

    public ShowFolderSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
