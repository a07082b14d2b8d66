package app.di;

import android.content.Context;

import ui.activities.di.EditCommentSubcomponent;
import ui.activities.di.EditImageSubcomponent;
import ui.activities.di.MainSubcomponent;
import ui.activities.di.PremiumSubcomponent;
import ui.activities.di.RecordingSubcomponent;
import ui.activities.di.ShowFolderSubcomponent;
import ui.subcomponents.di.DetailSubcomponent;
import ui.subcomponents.di.DialogSubcomponent;
import ui.subcomponents.di.FragmentSubcomponent;
import ui.subcomponents.di.ListSubcomponent;
import ui.subcomponents.di.PickerSubcomponent;
import ui.subcomponents.di.ServiceSubcomponent;
import ui.subcomponents.di.SettingsSubcomponent;
import app.recorder.core.data.recorder.SoundRecorderInteractor;
import app.recorder.core.data.recorder.SoundRecorderInteractorImpl;
import app.recorder.core.data.recorder.SoundRecorderInteractorImplFactory;
import app.recording.Exporter;
import app.recording.RecordingExporter;
import app.recording.RecordingExporterFactory;
import app.recording.list.PresenterFactory;
import app.recording.list.RecordingListFragment;
import app.recorder.core.ui.main.settings.SettingsFragment;
import app.recording.start.StartRecordingFragment;
import app.premium.PremiumFragment;
import app.flags.di.CommentsFragment;
import app.flags.di.CommentsPresenter;
import app.flags.di.CommentsPresenterImpl;
import app.flags.di.FlagComponentProvider;

import c.d.b.b.a0;
import c.d.b.b.p0;

import com.lanvevia.smartrecorder.SmartRecorderApplication;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity;
import com.lanvevia.smartrecorder.ui.showfolder.ShowFolderActivity;

import h.r.w;

/**
 * Root component. It holds app-wide providers and builds the injector maps for activities and
 * fragments. The injectors are inner classes so they can reach these providers directly.
 */
public final class AppComponent implements AppMembersInjector {
    public k.a.a<Context> contextProvider;
    /**
     * These builder providers are created during field initialization, before the constructor body
     * runs. Each one captures this component.
     */
    public k.a.a<EditCommentSubcomponent.Builder> editCommentInjectorProvider = new EditCommentSubcomponentProvider(this);
    public k.a.a<EditImageSubcomponent.Builder> editImageInjectorProvider = new EditImageSubcomponentProvider(this);
    public k.a.a<j.a.g_2> ioSchedulerProvider;
    public k.a.a<j.a.g_2> mainSchedulerProvider;
    public k.a.a<MainSubcomponent.Builder> mainActivityInjectorProvider = new MainActivitySubcomponentProvider(this);
    public k.a.a<PremiumSubcomponent.Builder> premiumInjectorProvider = new PremiumSubcomponentProvider(this);
    public k.a.a<RecordingSubcomponent.Builder> recordingInjectorProvider = new RecordingActivitySubcomponentProvider(this);
    public k.a.a<SoundRecorderInteractorImpl> recordingRepositoryImplProvider;
    public k.a.a<SoundRecorderInteractor> recordingRepositoryProvider;
    public k.a.a<ShowFolderSubcomponent.Builder> showFolderInjectorProvider = new ShowFolderSubcomponentProvider(this);
    public k.a.a<Exporter> storageManagerProvider;
    public k.a.a<RecordingExporter> storageProvider;

    /**
     * Assignment order matters. Each provider is built from fields assigned above it: the exporter
     * from context, and the interactor from context and exporter. Moving a line up would pass null
     * into a factory.
     */
    public AppComponent(AppSchedulersModule appSchedulersModule, Context context, MainActivitySubcomponentProvider marker) {
        w.b(context, "instance cannot be null");
        this.contextProvider = new i.c.c_2<>(context);
        this.storageProvider = new RecordingExporterFactory(this.contextProvider);
        // Injection sites read only the wrapped storageManagerProvider and
        // recordingRepositoryProvider, never storageProvider or recordingRepositoryImplProvider.
        this.storageManagerProvider = i.c.a.a(this.storageProvider);
        this.recordingRepositoryImplProvider = new SoundRecorderInteractorImplFactory(this.contextProvider, this.storageManagerProvider);
        this.recordingRepositoryProvider = i.c.a.a(this.recordingRepositoryImplProvider);
        // The scheduler factories are wrapped immediately and stored only in wrapped form.
        this.mainSchedulerProvider = i.c.a.a(new MainSchedulerFactory(appSchedulersModule));
        this.ioSchedulerProvider = i.c.a.a(new IoSchedulerFactory(appSchedulersModule));
    }

    /**
     * Builds the map from activity class to builder provider, with six entries. A new map is built
     * on every call, but the provider objects are shared. Every subcomponent injectorMap repeats
     * these six entries, so an added activity must be added to all of them.
     */
    public final i.b.c_2<Object> activityInjectorMap() {
        a0.a builder = a0.a(6);
        builder.a(MainActivity.class, this.mainActivityInjectorProvider);
        builder.a(RecordingActivity.class, this.recordingInjectorProvider);
        builder.a(EditCommentActivity.class, this.editCommentInjectorProvider);
        builder.a(EditImageActivity.class, this.editImageInjectorProvider);
        builder.a(ShowFolderActivity.class, this.showFolderInjectorProvider);
        builder.a(PremiumActivity.class, this.premiumInjectorProvider);
        return new i.b.c_2<>(builder.a(), p0.i);
    }

    public static i.b.c_2 getActivityInjectorMap(AppComponent appComponent) {
        return appComponent.activityInjectorMap();
    }

    public static k.a.a getContext(AppComponent appComponent) {
        return appComponent.contextProvider;
    }

    public static k.a.a getStorageManager(AppComponent appComponent) {
        return appComponent.storageManagerProvider;
    }

    /**
     * The application receives only the activity map. Any instance other than a
     * SmartRecorderApplication fails the cast with ClassCastException.
     */
    @Override
    public void a(Object instance) {
        ((SmartRecorderApplication) instance).injector = activityInjectorMap();
    }

    /**
     * Each call creates a new MainActivitySubcomponent. An instance of the wrong type throws
     * ClassCastException at the cast.
     */
    public final class MainActivityInjectorFactory implements MainSubcomponent.Builder {
        public MainActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            // Casting null does not throw in Java, so this check is what rejects a null activity.
            if (mainActivity == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponent(mainActivity, null);
        }
    }

    /**
     * Scope for MainActivity and four fragments. The provider fields are assigned in the
     * constructor, so injectorMap must not be used before construction completes.
     */
    public final class MainActivitySubcomponent implements MainSubcomponent {

        /**
         * Builds the injector for SettingsFragment. It is registered through dialogProvider.
         */
        public final class DialogInjectorFactory implements SettingsSubcomponent.Builder {
            public DialogInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                SettingsFragment settingsFragment = (SettingsFragment) instance;
                if (settingsFragment == null) {
                    throw new NullPointerException();
                }
                return new DialogInjector(settingsFragment);
            }
        }

        /**
         * Builds the injector for RecordingListFragment when the fragment is hosted under
         * MainActivity.
         */
        public final class FragmentInjectorFactory implements DetailSubcomponent.Builder {
            public FragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                if (recordingListFragment == null) {
                    throw new NullPointerException();
                }
                return new FragmentInjector(recordingListFragment);
            }
        }

        /**
         * Builds the injector for PremiumFragment under MainActivity. PremiumActivitySubcomponent
         * has its own separate builder for the same fragment class.
         */
        public final class MainFragmentInjectorFactory implements ListSubcomponent.Builder {
            public MainFragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                PremiumFragment premiumFragment = (PremiumFragment) instance;
                if (premiumFragment == null) {
                    throw new NullPointerException();
                }
                return new MainFragmentInjector(premiumFragment);
            }
        }

        /**
         * Builds the injector for StartRecordingFragment. It is registered through
         * ListSubcomponentProvider.
         */
        public final class ViewModelInjectorFactory implements DialogSubcomponent.Builder {
            public ViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                StartRecordingFragment startRecordingFragment = (StartRecordingFragment) instance;
                if (startRecordingFragment == null) {
                    throw new NullPointerException();
                }
                return new ViewModelInjector(startRecordingFragment);
            }
        }

        public MainActivitySubcomponent(MainActivity mainActivity, MainActivitySubcomponentProvider marker) {
            // Mapping of fields to fragments: ListSubcomponentProvider serves
            // StartRecordingFragment, fragmentProvider serves RecordingListFragment,
            // dialogProvider serves SettingsFragment, and fragmentInjectorProvider serves
            // PremiumFragment.
            this.ListSubcomponentProvider = new ViewModelInjectorFactoryProvider(this);
            this.fragmentProvider = new FragmentInjectorFactoryProvider(this);
            this.dialogProvider = new DialogInjectorFactoryProvider(this);
            this.fragmentInjectorProvider = new MainFragmentInjectorFactoryProvider(this);
        }

        /**
         * Ten entries: the six root activity builders, then the four fragments of this scope. A
         * fragment missing from this map cannot be injected while hosted by MainActivity.
         */
        public final i.b.c_2<Object> injectorMap() {
            a0.a builder = a0.a(10);
            builder.a(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.a(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.a(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.a(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.a(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.a(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.a(StartRecordingFragment.class, this.ListSubcomponentProvider);
            builder.a(RecordingListFragment.class, this.fragmentProvider);
            builder.a(SettingsFragment.class, this.dialogProvider);
            builder.a(PremiumFragment.class, this.fragmentInjectorProvider);
            return new i.b.c_2<>(builder.a(), p0.i);
        }

        /**
         * MainActivity receives only the map. Its fragments get their dependencies from their own
         * injectors.
         */
        @Override
        public void a(Object instance) {
            ((MainActivity) instance).injector = injectorMap();
        }

        public k.a.a<DialogSubcomponent.Builder> ListSubcomponentProvider;
        public k.a.a<SettingsSubcomponent.Builder> dialogProvider;
        public k.a.a<ListSubcomponent.Builder> fragmentInjectorProvider;
        public k.a.a<DetailSubcomponent.Builder> fragmentProvider;

        /**
         * SettingsFragment gets the same ten-entry map, so its own child lookups resolve against
         * this scope.
         */
        public final class DialogInjector implements SettingsSubcomponent {
            @Override
            public void a(Object instance) {
                ((SettingsFragment) instance).injector = MainActivitySubcomponent.this.injectorMap();
            }

            public DialogInjector(SettingsFragment settingsFragment) {
            }
        }

        /**
         * Assigns the map and the presenter factory. PresenterFactory receives the providers
         * themselves, not resolved values.
         */
        public final class FragmentInjector implements DetailSubcomponent {
            @Override
            public void a(Object instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                recordingListFragment.injector = MainActivitySubcomponent.this.injectorMap();
                // Both scheduler providers have the same type, so swapping main and IO here would
                // still compile. ShowFolderFragmentInjector repeats this wiring, and the two must
                // stay in step.
                w.a(recordingListFragment, new PresenterFactory(AppComponent.getContext(AppComponent.this), AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.getStorageManager(AppComponent.this)));
            }

            public FragmentInjector(RecordingListFragment recordingListFragment) {
            }
        }

        /**
         * PremiumFragment under MainActivity receives only the ten-entry map.
         */
        public final class MainFragmentInjector implements ListSubcomponent {
            @Override
            public void a(Object instance) {
                ((PremiumFragment) instance).injector = MainActivitySubcomponent.this.injectorMap();
            }

            public MainFragmentInjector(PremiumFragment premiumFragment) {
            }
        }

        public final class ViewModelInjector implements DialogSubcomponent {
            @Override
            public void a(Object instance) {
                StartRecordingFragment startRecordingFragment = (StartRecordingFragment) instance;
                startRecordingFragment.injector = MainActivitySubcomponent.this.injectorMap();
                // The interactor is resolved once, at injection time.
                startRecordingFragment.recoInteractor = AppComponent.this.recordingRepositoryProvider.a();
            }

            public ViewModelInjector(StartRecordingFragment startRecordingFragment) {
            }
        }
    }

    /**
     * Each call creates a new RecordingActivitySubcomponent. A null activity is rejected
     * explicitly, because the cast alone would not reject it.
     */
    public final class RecordingActivityInjectorFactory implements RecordingSubcomponent.Builder {
        public RecordingActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            RecordingActivity recordingActivity = (RecordingActivity) instance;
            if (recordingActivity == null) {
                throw new NullPointerException();
            }
            return new RecordingActivitySubcomponent(recordingActivity, null);
        }
    }

    /**
     * Scope for RecordingActivity. Its only child is CommentsFragment.
     */
    public final class RecordingActivitySubcomponent implements RecordingSubcomponent {

        public final class RecordingViewModelInjectorFactory implements FragmentSubcomponent.Builder {
            public RecordingViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                CommentsFragment commentsFragment = (CommentsFragment) instance;
                if (commentsFragment == null) {
                    throw new NullPointerException();
                }
                return new RecordingViewModelInjector(commentsFragment, null);
            }
        }

        public RecordingActivitySubcomponent(RecordingActivity recordingActivity, MainActivitySubcomponentProvider marker) {
            this.factoryProvider = new RecordingViewModelFactoryProvider(this);
        }

        /**
         * Seven entries: the six root activity builders plus CommentsFragment.
         */
        public final i.b.c_2<Object> injectorMap() {
            a0.a builder = a0.a(7);
            builder.a(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.a(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.a(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.a(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.a(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.a(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.a(CommentsFragment.class, this.factoryProvider);
            return new i.b.c_2<>(builder.a(), p0.i);
        }

        /**
         * Fills four fields, all resolved at injection time: the map, the interactor, and the main
         * and IO schedulers.
         */
        @Override
        public void a(Object instance) {
            RecordingActivity recordingActivity = (RecordingActivity) instance;
            recordingActivity.injector = injectorMap();
            recordingActivity.currentRecorderInteractor = AppComponent.this.recordingRepositoryProvider.a();
            recordingActivity.uiScheduler = AppComponent.this.mainSchedulerProvider.a();
            recordingActivity.ioScheduler = AppComponent.this.ioSchedulerProvider.a();
        }

        public k.a.a<FragmentSubcomponent.Builder> factoryProvider;

        /**
         * Each builder call creates a new injector, and each injector builds its own presenter
         * providers. Presenter wrapping is therefore not shared between CommentsFragment
         * instances.
         */
        public final class RecordingViewModelInjector implements FragmentSubcomponent {
            @Override
            public void a(Object instance) {
                CommentsFragment commentsFragment = (CommentsFragment) instance;
                commentsFragment.injector = RecordingActivitySubcomponent.this.injectorMap();
                commentsFragment.presenter = this.viewModelProvider.a();
            }

            public RecordingViewModelInjector(CommentsFragment commentsFragment, MainActivitySubcomponentProvider marker) {
                // Both scheduler providers have the same type, so swapping main and IO would still
                // compile. The argument order must be kept.
                this.viewModelFactoryProvider = new FlagComponentProvider(AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.this.recordingRepositoryProvider);
                this.viewModelProvider = i.c.a.a(this.viewModelFactoryProvider);
            }

            public k.a.a<CommentsPresenterImpl> viewModelFactoryProvider;
            public k.a.a<CommentsPresenter> viewModelProvider;
        }
    }

    /**
     * EditCommentActivity has no child scope. Its injector receives the root six-entry map.
     */
    public final class EditCommentActivityInjectorFactory implements EditCommentSubcomponent.Builder {
        public EditCommentActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            EditCommentActivity editCommentActivity = (EditCommentActivity) instance;
            if (editCommentActivity == null) {
                throw new NullPointerException();
            }
            return new EditCommentActivityInjector(editCommentActivity);
        }
    }

    /**
     * The root map contains no fragments, so no fragment inside this activity can be injected
     * through it.
     */
    public final class EditCommentActivityInjector implements EditCommentSubcomponent {
        @Override
        public void a(Object instance) {
            EditCommentActivity editCommentActivity = (EditCommentActivity) instance;
            editCommentActivity.injector = AppComponent.getActivityInjectorMap(AppComponent.this);
            editCommentActivity.recorderInteractor = AppComponent.this.recordingRepositoryProvider.a();
        }

        public EditCommentActivityInjector(EditCommentActivity editCommentActivity) {
        }
    }

    /**
     * EditImageActivity has no child scope. Its injector receives the root six-entry map.
     */
    public final class EditImageActivityInjectorFactory implements EditImageSubcomponent.Builder {
        public EditImageActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            EditImageActivity editImageActivity = (EditImageActivity) instance;
            if (editImageActivity == null) {
                throw new NullPointerException();
            }
            return new EditImageActivityInjector(editImageActivity);
        }
    }

    /**
     * The root map contains no fragments, so no fragment inside this activity can be injected
     * through it.
     */
    public final class EditImageActivityInjector implements EditImageSubcomponent {
        @Override
        public void a(Object instance) {
            EditImageActivity editImageActivity = (EditImageActivity) instance;
            editImageActivity.injector = AppComponent.getActivityInjectorMap(AppComponent.this);
            editImageActivity.currentRecorderInteractor = AppComponent.this.recordingRepositoryProvider.a();
        }

        public EditImageActivityInjector(EditImageActivity editImageActivity) {
        }
    }

    /**
     * Each call creates a new ShowFolderActivitySubcomponent. A null activity is rejected
     * explicitly.
     */
    public final class ShowFolderActivityInjectorFactory implements ShowFolderSubcomponent.Builder {
        public ShowFolderActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            ShowFolderActivity showFolderActivity = (ShowFolderActivity) instance;
            if (showFolderActivity == null) {
                throw new NullPointerException();
            }
            return new ShowFolderActivitySubcomponent(showFolderActivity, null);
        }
    }

    /**
     * Scope for ShowFolderActivity. RecordingListFragment is injected here through a builder
     * separate from MainActivity's.
     */
    public final class ShowFolderActivitySubcomponent implements ShowFolderSubcomponent {

        public final class ShowFolderFragmentInjectorFactory implements ServiceSubcomponent.Builder {
            public ShowFolderFragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                if (recordingListFragment == null) {
                    throw new NullPointerException();
                }
                return new ShowFolderFragmentInjector(recordingListFragment);
            }
        }

        public ShowFolderActivitySubcomponent(ShowFolderActivity showFolderActivity, MainActivitySubcomponentProvider marker) {
            this.factoryProvider = new ShowFolderFragmentFactoryProvider(this);
        }

        /**
         * Seven entries. RecordingListFragment resolves to this scope's factory, so which injector
         * the fragment gets depends on the host activity's map.
         */
        public final i.b.c_2<Object> injectorMap() {
            a0.a builder = a0.a(7);
            builder.a(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.a(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.a(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.a(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.a(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.a(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.a(RecordingListFragment.class, this.factoryProvider);
            return new i.b.c_2<>(builder.a(), p0.i);
        }

        /**
         * ShowFolderActivity receives only the map.
         */
        @Override
        public void a(Object instance) {
            ((ShowFolderActivity) instance).injector = injectorMap();
        }

        public k.a.a<ServiceSubcomponent.Builder> factoryProvider;

        public final class ShowFolderFragmentInjector implements ServiceSubcomponent {
            @Override
            public void a(Object instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                recordingListFragment.injector = ShowFolderActivitySubcomponent.this.injectorMap();
                // Both scheduler providers have the same type, so swapping main and IO would still
                // compile. This wiring must match FragmentInjector's.
                w.a(recordingListFragment, new PresenterFactory(AppComponent.getContext(AppComponent.this), AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.getStorageManager(AppComponent.this)));
            }

            public ShowFolderFragmentInjector(RecordingListFragment recordingListFragment) {
            }
        }
    }

    /**
     * Each call creates a new PremiumActivitySubcomponent. A null activity is rejected explicitly.
     */
    public final class PremiumActivityInjectorFactory implements PremiumSubcomponent.Builder {
        public PremiumActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public i.b.a a(Object instance) {
            PremiumActivity premiumActivity = (PremiumActivity) instance;
            if (premiumActivity == null) {
                throw new NullPointerException();
            }
            return new PremiumActivitySubcomponent(premiumActivity, null);
        }
    }

    /**
     * Scope for PremiumActivity. Its only child is PremiumFragment.
     */
    public final class PremiumActivitySubcomponent implements PremiumSubcomponent {

        public final class PremiumViewModelInjectorFactory implements PickerSubcomponent.Builder {
            public PremiumViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public i.b.a a(Object instance) {
                PremiumFragment premiumFragment = (PremiumFragment) instance;
                if (premiumFragment == null) {
                    throw new NullPointerException();
                }
                return new PremiumViewModelInjector(premiumFragment);
            }
        }

        public PremiumActivitySubcomponent(PremiumActivity premiumActivity, MainActivitySubcomponentProvider marker) {
            this.factoryProvider = new PremiumViewModelFactoryProvider(this);
        }

        /**
         * Seven entries: the six root activity builders plus PremiumFragment, served by this
         * scope's builder.
         */
        public final i.b.c_2<Object> injectorMap() {
            a0.a builder = a0.a(7);
            builder.a(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.a(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.a(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.a(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.a(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.a(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.a(PremiumFragment.class, this.factoryProvider);
            return new i.b.c_2<>(builder.a(), p0.i);
        }

        @Override
        public void a(Object instance) {
            ((PremiumActivity) instance).injector = injectorMap();
        }

        public k.a.a<PickerSubcomponent.Builder> factoryProvider;

        /**
         * PremiumFragment under PremiumActivity receives only this scope's map.
         */
        public final class PremiumViewModelInjector implements PickerSubcomponent {
            @Override
            public void a(Object instance) {
                ((PremiumFragment) instance).injector = PremiumActivitySubcomponent.this.injectorMap();
            }

            public PremiumViewModelInjector(PremiumFragment premiumFragment) {
            }
        }
    }
}
