/*
 * Dagger Android subcomponent for CommentsFragment; Dagger creates it through its nested Builder,
 * an AndroidInjector.Factory.
 */
package ui.subcomponents.di;

import app.flags.di.CommentsFragment;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link CommentsFragment}.
 */
public
interface FragmentSubcomponent
              extends AndroidInjector<CommentsFragment> {

    interface Builder
               extends AndroidInjector
                       .Factory<CommentsFragment> {}
}
