package app.di;

/**
 * Every call returns a new ShowFolderFragmentInjectorFactory, which injects RecordingListFragment,
 * from this ShowFolderActivity scope.
 */
public class ShowFolderFragmentFactoryProvider implements k.a.a {
    public final AppComponent.ShowFolderActivitySubcomponent subcomponent;

    @Override
    public Object a() {
        return subcomponent.new ShowFolderFragmentInjectorFactory(null);
    }

    public ShowFolderFragmentFactoryProvider(AppComponent.ShowFolderActivitySubcomponent showFolderActivitySubcomponent) {
        this.subcomponent = showFolderActivitySubcomponent;
    }
}
