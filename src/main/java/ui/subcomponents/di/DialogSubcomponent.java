/*
 * Dagger Android subcomponent for StartRecordingFragment, created through its nested Builder,
 * which extends AndroidInjector.Factory.
 */
package ui.subcomponents.di;

import app.recording.start.StartRecordingFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link StartRecordingFragment}.
 */
public
interface DialogSubcomponent
              extends AndroidInjector<StartRecordingFragment> {

    interface Builder
               extends AndroidInjector
                       .Factory<StartRecordingFragment> {}
}
