/*
 * Returns a new ShowFolderFragmentInjectorFactory tied to one ShowFolderActivitySubcomponent on
 * every get(); that subcomponent maps RecordingListFragment here, apart from MainActivity's own
 * entry.
 */
package app.di;

import javax.inject.Provider;

public class ShowFolderFragmentFactoryProvider implements Provider {
    public final AppComponent.ShowFolderActivitySubcomponent subcomponent;

    @Override
    public Object get() {
        return subcomponent.new ShowFolderFragmentInjectorFactory(null);
    }

    public ShowFolderFragmentFactoryProvider(AppComponent.ShowFolderActivitySubcomponent showFolderActivitySubcomponent) {
        this.subcomponent = showFolderActivitySubcomponent;
    }
}
