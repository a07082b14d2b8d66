/*
 * Dagger Android subcomponent for RecordingListFragment, created through its nested Builder, which
 * extends AndroidInjector.Factory.
 */
package ui.subcomponents.di;

import app.recording.list.RecordingListFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link RecordingListFragment}.
 */
public
interface DetailSubcomponent
              extends AndroidInjector<RecordingListFragment> {

    interface Builder
               extends AndroidInjector
                       .Factory<RecordingListFragment> {}
}
