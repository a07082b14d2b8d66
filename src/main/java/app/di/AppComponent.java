/*
 * Wires the recorder app's objects by hand around dagger.android's DispatchingAndroidInjector,
 * whose map links each activity or fragment class to a provider of a builder. To inject an
 * instance, the dispatcher calls get() on that provider, create(instance) on the builder it
 * returns, and then inject(instance) on the resulting injector, which fills the instance's fields.
 * AppComponent builds the application-wide providers once, in its constructor. Each activity
 * subcomponent is an inner class that reaches those providers through AppComponent.this and adds
 * the fragment classes it serves to its own map. The exporter, the recording session and both
 * schedulers are cached with DoubleCheck, so all injection sites in one AppComponent share them.
 */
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
import app.recording.session.PlayerCallback;
import app.recording.session.PlayerStateFactory;
import app.recording.session.RecordingSession;
import app.recording.Exporter;
import app.recording.RecordingExporter;
import app.recording.RecordingExporterFactory;
import app.recording.list.PresenterFactory;
import app.recording.list.RecordingListFragment;
import app.recording.settings.SettingsFragment;
import app.recording.start.StartRecordingFragment;
import app.premium.PremiumFragment;
import app.flags.di.CommentsFragment;
import app.flags.di.CommentsPresenter;
import app.flags.di.CommentsPresenterImpl;
import app.flags.di.FlagComponentProvider;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import com.lanvevia.smartrecorder.SmartRecorderApplication;
import com.lanvevia.smartrecorder.ui.main.MainActivity;
import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity;
import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity;
import com.lanvevia.smartrecorder.ui.showfolder.ShowFolderActivity;

public final class AppComponent implements AppMembersInjector {
    /**
     * Returns the same Context on every get(). The constructor rejects a null context before this
     * provider is built.
     */
    public Provider<Context> contextProvider;
    /**
     * Field initializers run before the constructor body, so the six activity builder providers
     * exist as soon as the object does. Each one holds this component and makes a new builder on
     * every get().
     */
    public Provider<EditCommentSubcomponent.Builder> editCommentInjectorProvider = new EditCommentSubcomponentProvider(this);
    public Provider<EditImageSubcomponent.Builder> editImageInjectorProvider = new EditImageSubcomponentProvider(this);
    /**
     * The constructor wraps both scheduler providers in DoubleCheck, so every get() returns the
     * scheduler produced by the first call.
     */
    public Provider<Scheduler> ioSchedulerProvider;
    public Provider<Scheduler> mainSchedulerProvider;
    public Provider<MainSubcomponent.Builder> mainActivityInjectorProvider = new MainActivitySubcomponentProvider(this);
    public Provider<PremiumSubcomponent.Builder> premiumInjectorProvider = new PremiumSubcomponentProvider(this);
    public Provider<RecordingSubcomponent.Builder> recordingInjectorProvider = new RecordingActivitySubcomponentProvider(this);
    public Provider<RecordingSession> recordingSessionProvider;
    /**
     * Holds the single cached RecordingSession, typed as PlayerCallback through a raw cast.
     * StartRecordingFragment, RecordingActivity, both edit activities and every comments presenter
     * receive it.
     */
    public Provider<PlayerCallback> recorderInteractorProvider;
    public Provider<ShowFolderSubcomponent.Builder> showFolderInjectorProvider = new ShowFolderSubcomponentProvider(this);
    /**
     * Caches the first exporter that RecordingExporterFactory yields. PlayerStateFactory and every
     * PresenterFactory receive this provider, so they share that one exporter.
     */
    public Provider<Exporter> exporterProvider;
    public Provider<RecordingExporter> recordingExporterProvider;

    /**
     * Builds the providers in dependency order: context, then exporter, then session, then the two
     * schedulers. DoubleCheck is lazy, so no exporter, session or scheduler is created here; each
     * is built on its first get().
     */
    public AppComponent(AppSchedulersModule appSchedulersModule, Context context, MainActivitySubcomponentProvider marker) {
        // A null context fails here with a NullPointerException that carries this message, before
        // any provider is assigned.
        Preconditions.checkNotNull(context, "instance cannot be null");
        this.contextProvider = InstanceFactory.create(context);
        this.recordingExporterProvider = new RecordingExporterFactory(this.contextProvider);
        // Injection sites read only the wrapped exporterProvider and
        // recorderInteractorProvider, never recordingExporterProvider or recordingSessionProvider.
        this.exporterProvider = DoubleCheck.provider((Provider) this.recordingExporterProvider);
        // This must come after exporterProvider is assigned. The field's current value is passed
        // in, so building the session factory first would hand PlayerStateFactory a null provider.
        this.recordingSessionProvider = new PlayerStateFactory(this.contextProvider, this.exporterProvider);
        // The wrap makes every injection site share one session. That session is built on the
        // first get() and is given the cached exporter.
        this.recorderInteractorProvider = DoubleCheck.provider((Provider) this.recordingSessionProvider);
        // The scheduler providers depend only on the module, so their position after the recording
        // providers does not matter.
        this.mainSchedulerProvider = DoubleCheck.provider(new MainSchedulerFactory(appSchedulersModule));
        this.ioSchedulerProvider = DoubleCheck.provider(new IoSchedulerFactory(appSchedulersModule));
    }

    /**
     * Builds a new injector on every call. The map holds providers, so a builder is made only when
     * an instance of that class is dispatched. There are exactly six activity entries, no fragment
     * entries, and the second map passed is empty.
     */
    public final DispatchingAndroidInjector<Object> activityInjectorMap() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(6);
        builder.put(MainActivity.class, this.mainActivityInjectorProvider);
        builder.put(RecordingActivity.class, this.recordingInjectorProvider);
        builder.put(EditCommentActivity.class, this.editCommentInjectorProvider);
        builder.put(EditImageActivity.class, this.editImageInjectorProvider);
        builder.put(ShowFolderActivity.class, this.showFolderInjectorProvider);
        builder.put(PremiumActivity.class, this.premiumInjectorProvider);
        return DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
    }

    /**
     * Static accessor used by the two edit-activity injectors. Those activities therefore receive
     * the six-entry map, which has no fragment entries.
     */
    public static DispatchingAndroidInjector getActivityInjectorMap(AppComponent appComponent) {
        return appComponent.activityInjectorMap();
    }

    /**
     * Returns the provider, not the Context itself, because PresenterFactory takes a Provider.
     */
    public static Provider getContext(AppComponent appComponent) {
        return appComponent.contextProvider;
    }

    /**
     * Returns the DoubleCheck-cached provider, so every PresenterFactory built in this file shares
     * one exporter.
     */
    public static Provider getExporter(AppComponent appComponent) {
        return appComponent.exporterProvider;
    }

    /**
     * The application receives the activity-level map. Fragments cannot be dispatched through it;
     * each fragment is handled by a map built inside its activity's subcomponent.
     */
    @Override
    public void inject(SmartRecorderApplication instance) {
        ((SmartRecorderApplication) instance).injector = activityInjectorMap();
    }

    /**
     * Builder for MainActivity. Each create call returns a new MainActivitySubcomponent, so each
     * MainActivity that is injected gets its own four fragment builder providers.
     */
    public final class MainActivityInjectorFactory implements MainSubcomponent.Builder {
        public MainActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(MainActivity instance) {
            MainActivity mainActivity = (MainActivity) instance;
            // A null activity throws a NullPointerException with no message before any
            // subcomponent is built. Every builder in this file checks its argument the same way.
            if (mainActivity == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponent(mainActivity, null);
        }
    }

    /**
     * Injector for one MainActivity. Its map joins the six shared activity entries to four
     * fragment entries whose providers live in this object.
     */
    public final class MainActivitySubcomponent implements MainSubcomponent {

        /**
         * Builds the injector for SettingsFragment. It is registered through settingsInjectorProvider.
         */
        public final class DialogInjectorFactory implements SettingsSubcomponent.Builder {
            public DialogInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(SettingsFragment instance) {
                SettingsFragment settingsFragment = (SettingsFragment) instance;
                if (settingsFragment == null) {
                    throw new NullPointerException();
                }
                return new DialogInjector(settingsFragment);
            }
        }

        /**
         * Builds the RecordingListFragment injector inside MainActivity's graph. Under
         * ShowFolderActivity, the same fragment class is served instead by
         * ShowFolderFragmentInjectorFactory.
         */
        public final class FragmentInjectorFactory implements DetailSubcomponent.Builder {
            public FragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(RecordingListFragment instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                if (recordingListFragment == null) {
                    throw new NullPointerException();
                }
                return new FragmentInjector(recordingListFragment);
            }
        }

        /**
         * Builds the PremiumFragment injector inside MainActivity's graph. Under PremiumActivity,
         * PremiumViewModelInjectorFactory serves the same class.
         */
        public final class MainFragmentInjectorFactory implements ListSubcomponent.Builder {
            public MainFragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(PremiumFragment instance) {
                PremiumFragment premiumFragment = (PremiumFragment) instance;
                if (premiumFragment == null) {
                    throw new NullPointerException();
                }
                return new MainFragmentInjector(premiumFragment);
            }
        }

        /**
         * Builds the injector for StartRecordingFragment. It is registered through
         * startRecordingInjectorProvider.
         */
        public final class ViewModelInjectorFactory implements DialogSubcomponent.Builder {
            public ViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(StartRecordingFragment instance) {
                StartRecordingFragment startRecordingFragment = (StartRecordingFragment) instance;
                if (startRecordingFragment == null) {
                    throw new NullPointerException();
                }
                return new ViewModelInjector(startRecordingFragment);
            }
        }

        public MainActivitySubcomponent(MainActivity mainActivity, MainActivitySubcomponentProvider marker) {
            // Mapping of fields to fragments: startRecordingInjectorProvider serves
            // StartRecordingFragment, recordingListInjectorProvider serves RecordingListFragment,
            // settingsInjectorProvider serves SettingsFragment, and premiumFragmentInjectorProvider serves
            // PremiumFragment.
            this.startRecordingInjectorProvider = new ViewModelInjectorFactoryProvider(this);
            this.recordingListInjectorProvider = new FragmentInjectorFactoryProvider(this);
            this.settingsInjectorProvider = new DialogInjectorFactoryProvider(this);
            this.premiumFragmentInjectorProvider = new MainFragmentInjectorFactoryProvider(this);
        }

        /**
         * Builds a new ten-entry map on every call: six activity providers shared from
         * AppComponent plus this subcomponent's four fragment providers. Each fragment injected
         * here receives such a map as its own injector field.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(10);
            builder.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.put(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.put(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.put(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.put(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.put(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.put(StartRecordingFragment.class, this.startRecordingInjectorProvider);
            builder.put(RecordingListFragment.class, this.recordingListInjectorProvider);
            builder.put(SettingsFragment.class, this.settingsInjectorProvider);
            builder.put(PremiumFragment.class, this.premiumFragmentInjectorProvider);
            return DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        }

        /**
         * MainActivity receives only its injector field here; every other dependency goes to its
         * fragments.
         */
        @Override
        public void inject(MainActivity instance) {
            ((MainActivity) instance).injector = injectorMap();
        }

        public Provider<DialogSubcomponent.Builder> startRecordingInjectorProvider;
        public Provider<SettingsSubcomponent.Builder> settingsInjectorProvider;
        public Provider<ListSubcomponent.Builder> premiumFragmentInjectorProvider;
        public Provider<DetailSubcomponent.Builder> recordingListInjectorProvider;

        /**
         * SettingsFragment injector. It sets only the injector field, to a newly built ten-entry
         * map from the enclosing subcomponent.
         */
        public final class DialogInjector implements SettingsSubcomponent {
            @Override
            public void inject(SettingsFragment instance) {
                ((SettingsFragment) instance).injector = MainActivitySubcomponent.this.injectorMap();
            }

            public DialogInjector(SettingsFragment settingsFragment) {
            }
        }

        public final class FragmentInjector implements DetailSubcomponent {
            /**
             * Every inject builds a new PresenterFactory. It is given the context, both cached
             * schedulers and the cached exporter as providers rather than as resolved values.
             */
            @Override
            public void inject(RecordingListFragment instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                recordingListFragment.injector = MainActivitySubcomponent.this.injectorMap();
                recordingListFragment.presenterFactoryInjection = new PresenterFactory(AppComponent.getContext(AppComponent.this), AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.getExporter(AppComponent.this));
            }

            public FragmentInjector(RecordingListFragment recordingListFragment) {
            }
        }

        /**
         * PremiumFragment injector for MainActivity's graph. It sets only the injector field.
         */
        public final class MainFragmentInjector implements ListSubcomponent {
            @Override
            public void inject(PremiumFragment instance) {
                ((PremiumFragment) instance).injector = MainActivitySubcomponent.this.injectorMap();
            }

            public MainFragmentInjector(PremiumFragment premiumFragment) {
            }
        }

        public final class ViewModelInjector implements DialogSubcomponent {
            /**
             * The session comes from the cached provider, so StartRecordingFragment gets the same
             * RecordingSession instance that RecordingActivity and the edit activities receive.
             */
            @Override
            public void inject(StartRecordingFragment instance) {
                StartRecordingFragment startRecordingFragment = (StartRecordingFragment) instance;
                startRecordingFragment.injector = MainActivitySubcomponent.this.injectorMap();
                startRecordingFragment.currentRecoInteractor = AppComponent.this.recorderInteractorProvider.get();
            }

            public ViewModelInjector(StartRecordingFragment startRecordingFragment) {
            }
        }
    }

    /**
     * Builder for RecordingActivity. Each create returns a new RecordingActivitySubcomponent that
     * has its own CommentsFragment builder provider.
     */
    public final class RecordingActivityInjectorFactory implements RecordingSubcomponent.Builder {
        public RecordingActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(RecordingActivity instance) {
            RecordingActivity recordingActivity = (RecordingActivity) instance;
            if (recordingActivity == null) {
                throw new NullPointerException();
            }
            return new RecordingActivitySubcomponent(recordingActivity, null);
        }
    }

    /**
     * Injector for one RecordingActivity. Its map adds CommentsFragment to the six activity
     * entries.
     */
    public final class RecordingActivitySubcomponent implements RecordingSubcomponent {

        /**
         * Builder for CommentsFragment. Each create makes a new RecordingViewModelInjector, and
         * with it a new presenter cache.
         */
        public final class RecordingViewModelInjectorFactory implements FragmentSubcomponent.Builder {
            public RecordingViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(CommentsFragment instance) {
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
         * Seven entries: the six activities plus CommentsFragment, matching the expected size of
         * 7.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
            builder.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.put(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.put(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.put(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.put(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.put(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.put(CommentsFragment.class, this.factoryProvider);
            return DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        }

        /**
         * Fills four fields: the map, the shared session, and the main and IO schedulers. Both
         * schedulers come from the app-wide caches, so they are the same instances every other
         * consumer gets.
         */
        @Override
        public void inject(RecordingActivity instance) {
            RecordingActivity recordingActivity = (RecordingActivity) instance;
            recordingActivity.injector = injectorMap();
            recordingActivity.currentRecorderInteractor = AppComponent.this.recorderInteractorProvider.get();
            recordingActivity.uiScheduler = AppComponent.this.mainSchedulerProvider.get();
            recordingActivity.ioScheduler = AppComponent.this.ioSchedulerProvider.get();
        }

        public Provider<FragmentSubcomponent.Builder> factoryProvider;

        public final class RecordingViewModelInjector implements FragmentSubcomponent {
            @Override
            public void inject(CommentsFragment instance) {
                CommentsFragment commentsFragment = (CommentsFragment) instance;
                commentsFragment.injector = RecordingActivitySubcomponent.this.injectorMap();
                // The presenter is cached in this injector's own DoubleCheck. Repeated inject
                // calls on one injector return the same presenter, while a second create call
                // yields a new injector and therefore a new presenter.
                commentsFragment.presenterInjection = this.commentsPresenterProvider.get();
            }

            public RecordingViewModelInjector(CommentsFragment commentsFragment, MainActivitySubcomponentProvider marker) {
                // FlagComponentProvider is given the app-wide scheduler and session providers, so
                // every presenter built here gets the same session and schedulers.
                this.commentsPresenterImplProvider = new FlagComponentProvider(AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.this.recorderInteractorProvider);
                // The wrap belongs to this injector instance, so presenters are cached per
                // CommentsFragment injector, not per activity or per application.
                this.commentsPresenterProvider = DoubleCheck.provider((Provider) this.commentsPresenterImplProvider);
            }

            public Provider<CommentsPresenterImpl> commentsPresenterImplProvider;
            public Provider<CommentsPresenter> commentsPresenterProvider;
        }
    }

    /**
     * Builder for EditCommentActivity. Unlike the Main, Recording, ShowFolder and Premium
     * builders, it returns a plain injector with no fragment map of its own.
     */
    public final class EditCommentActivityInjectorFactory implements EditCommentSubcomponent.Builder {
        public EditCommentActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(EditCommentActivity instance) {
            EditCommentActivity editCommentActivity = (EditCommentActivity) instance;
            if (editCommentActivity == null) {
                throw new NullPointerException();
            }
            return new EditCommentActivityInjector(editCommentActivity);
        }
    }

    public final class EditCommentActivityInjector implements EditCommentSubcomponent {
        /**
         * Uses the app-level six-entry map, so no fragment class can be dispatched through this
         * activity's injector. It also hands over the shared session.
         */
        @Override
        public void inject(EditCommentActivity instance) {
            EditCommentActivity editCommentActivity = (EditCommentActivity) instance;
            editCommentActivity.injector = AppComponent.getActivityInjectorMap(AppComponent.this);
            editCommentActivity.currentRecorderInteractor = AppComponent.this.recorderInteractorProvider.get();
        }

        public EditCommentActivityInjector(EditCommentActivity editCommentActivity) {
        }
    }

    /**
     * Builder for EditImageActivity, shaped like the EditComment builder: no subcomponent and no
     * fragment entries.
     */
    public final class EditImageActivityInjectorFactory implements EditImageSubcomponent.Builder {
        public EditImageActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(EditImageActivity instance) {
            EditImageActivity editImageActivity = (EditImageActivity) instance;
            if (editImageActivity == null) {
                throw new NullPointerException();
            }
            return new EditImageActivityInjector(editImageActivity);
        }
    }

    public final class EditImageActivityInjector implements EditImageSubcomponent {
        /**
         * Same wiring as EditCommentActivityInjector: the app-level map plus the shared session.
         */
        @Override
        public void inject(EditImageActivity instance) {
            EditImageActivity editImageActivity = (EditImageActivity) instance;
            editImageActivity.injector = AppComponent.getActivityInjectorMap(AppComponent.this);
            editImageActivity.currentRecorderInteractor = AppComponent.this.recorderInteractorProvider.get();
        }

        public EditImageActivityInjector(EditImageActivity editImageActivity) {
        }
    }

    /**
     * Builder for ShowFolderActivity. Each create returns a new subcomponent whose map serves
     * RecordingListFragment.
     */
    public final class ShowFolderActivityInjectorFactory implements ShowFolderSubcomponent.Builder {
        public ShowFolderActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(ShowFolderActivity instance) {
            ShowFolderActivity showFolderActivity = (ShowFolderActivity) instance;
            if (showFolderActivity == null) {
                throw new NullPointerException();
            }
            return new ShowFolderActivitySubcomponent(showFolderActivity, null);
        }
    }

    /**
     * Injector for one ShowFolderActivity. RecordingListFragment appears both in this map and in
     * MainActivity's, each time with a different provider; the map that dispatches the fragment
     * decides which one applies.
     */
    public final class ShowFolderActivitySubcomponent implements ShowFolderSubcomponent {

        public final class ShowFolderFragmentInjectorFactory implements ServiceSubcomponent.Builder {
            public ShowFolderFragmentInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(RecordingListFragment instance) {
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
         * Seven entries: the six activities plus RecordingListFragment.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
            builder.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.put(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.put(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.put(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.put(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.put(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.put(RecordingListFragment.class, this.factoryProvider);
            return DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        }

        @Override
        public void inject(ShowFolderActivity instance) {
            ((ShowFolderActivity) instance).injector = injectorMap();
        }

        public Provider<ServiceSubcomponent.Builder> factoryProvider;

        public final class ShowFolderFragmentInjector implements ServiceSubcomponent {
            /**
             * Same PresenterFactory wiring as FragmentInjector. The fragment's injector, however,
             * is this subcomponent's seven-entry map, which lacks MainActivity's other three
             * fragment classes.
             */
            @Override
            public void inject(RecordingListFragment instance) {
                RecordingListFragment recordingListFragment = (RecordingListFragment) instance;
                recordingListFragment.injector = ShowFolderActivitySubcomponent.this.injectorMap();
                recordingListFragment.presenterFactoryInjection = new PresenterFactory(AppComponent.getContext(AppComponent.this), AppComponent.this.mainSchedulerProvider, AppComponent.this.ioSchedulerProvider, AppComponent.getExporter(AppComponent.this));
            }

            public ShowFolderFragmentInjector(RecordingListFragment recordingListFragment) {
            }
        }
    }

    /**
     * Builder for PremiumActivity. Each create returns a new PremiumActivitySubcomponent.
     */
    public final class PremiumActivityInjectorFactory implements PremiumSubcomponent.Builder {
        public PremiumActivityInjectorFactory(MainActivitySubcomponentProvider marker) {
        }

        @Override
        public AndroidInjector create(PremiumActivity instance) {
            PremiumActivity premiumActivity = (PremiumActivity) instance;
            if (premiumActivity == null) {
                throw new NullPointerException();
            }
            return new PremiumActivitySubcomponent(premiumActivity, null);
        }
    }

    /**
     * Injector for one PremiumActivity. Its map adds PremiumFragment, which MainActivity's map
     * also serves through its own provider.
     */
    public final class PremiumActivitySubcomponent implements PremiumSubcomponent {

        public final class PremiumViewModelInjectorFactory implements PickerSubcomponent.Builder {
            public PremiumViewModelInjectorFactory(MainActivitySubcomponentProvider marker) {
            }

            @Override
            public AndroidInjector create(PremiumFragment instance) {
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
         * Seven entries: the six activities plus PremiumFragment.
         */
        public final DispatchingAndroidInjector<Object> injectorMap() {
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(7);
            builder.put(MainActivity.class, AppComponent.this.mainActivityInjectorProvider);
            builder.put(RecordingActivity.class, AppComponent.this.recordingInjectorProvider);
            builder.put(EditCommentActivity.class, AppComponent.this.editCommentInjectorProvider);
            builder.put(EditImageActivity.class, AppComponent.this.editImageInjectorProvider);
            builder.put(ShowFolderActivity.class, AppComponent.this.showFolderInjectorProvider);
            builder.put(PremiumActivity.class, AppComponent.this.premiumInjectorProvider);
            builder.put(PremiumFragment.class, this.factoryProvider);
            return DispatchingAndroidInjector_Factory.newInstance(builder.build(), ImmutableMap.of());
        }

        @Override
        public void inject(PremiumActivity instance) {
            ((PremiumActivity) instance).injector = injectorMap();
        }

        public Provider<PickerSubcomponent.Builder> factoryProvider;

        public final class PremiumViewModelInjector implements PickerSubcomponent {
            /**
             * Sets only the injector field, to this subcomponent's newly built seven-entry map.
             */
            @Override
            public void inject(PremiumFragment instance) {
                ((PremiumFragment) instance).injector = PremiumActivitySubcomponent.this.injectorMap();
            }

            public PremiumViewModelInjector(PremiumFragment premiumFragment) {
            }
        }
    }
}
