/*
 * Dagger Android subcomponent for ShowFolderActivity, created through its nested Builder, which
 * extends AndroidInjector.Factory.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.showfolder.ShowFolderActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link ShowFolderActivity}.
 */
public
interface ShowFolderSubcomponent
              extends AndroidInjector<ShowFolderActivity> {

    interface Builder
               extends AndroidInjector
                       .Factory<ShowFolderActivity> {}
}
