package ui.subcomponents.di;

import com.recorder.core.ui.recording.settings.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link SettingsFragment}.
 */
public
interface SettingsSubcomponent
              extends AndroidInjector<SettingsFragment> {

    interface Builder
               extends AndroidInjector
                       .Factory<SettingsFragment> {}
}
