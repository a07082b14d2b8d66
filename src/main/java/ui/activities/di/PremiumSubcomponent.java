/*
 * Dagger Android subcomponent for PremiumActivity; Dagger creates it through its nested Builder,
 * an AndroidInjector.Factory.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link PremiumActivity}.
 */
public
interface PremiumSubcomponent
              extends AndroidInjector<PremiumActivity> {

    interface Builder
               extends AndroidInjector
                       .Factory<PremiumActivity> {}
}
