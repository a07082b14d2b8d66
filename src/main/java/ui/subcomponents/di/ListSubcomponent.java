/*
 * Dagger Android subcomponent for PremiumFragment; Dagger creates it through its nested Builder,
 * an AndroidInjector.Factory.
 */
package ui.subcomponents.di;

import app.premium.PremiumFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link PremiumFragment}.
 */
public
interface ListSubcomponent
              extends AndroidInjector<PremiumFragment> {

    interface Builder
               extends AndroidInjector
                       .Factory<PremiumFragment> {}
}
