/*
 * Dagger Android subcomponent for RecordingActivity, created through its nested Builder, which
 * extends AndroidInjector.Factory.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link RecordingActivity}.
 */
public
interface RecordingSubcomponent
              extends AndroidInjector<RecordingActivity> {

    interface Builder
               extends AndroidInjector
                       .Factory<RecordingActivity> {}
}
