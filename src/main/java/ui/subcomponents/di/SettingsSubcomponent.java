/*
 * Dagger Android subcomponent for SettingsFragment; Dagger creates it through its nested Builder,
 * an AndroidInjector.Factory.
 */
package ui.subcomponents.di;

import app.recording.settings.SettingsFragment;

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
