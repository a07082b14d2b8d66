/*
 * Returns a new EditCommentActivityInjectorFactory bound to the stored AppComponent on every
 * get(), caching nothing between calls.
 */
package app.di;

import javax.inject.Provider;

public class EditCommentSubcomponentProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new EditCommentActivityInjectorFactory(null);
    }

    public EditCommentSubcomponentProvider(AppComponent appComponent) {
        this.component = appComponent;
    }
}
