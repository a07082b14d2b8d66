/*
 * Dagger Android subcomponent for MainActivity; Dagger creates it through its nested Builder, an
 * AndroidInjector.Factory.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link MainActivity}.
 */
public
interface MainSubcomponent
              extends AndroidInjector<MainActivity> {

    interface Builder
               extends AndroidInjector
                       .Factory<MainActivity> {}
}
