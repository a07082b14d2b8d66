/*
 * Dagger Android subcomponent that injects members into EditImageActivity; Dagger uses its nested
 * Builder, an AndroidInjector.Factory, to create it.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditImageActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link EditImageActivity}.
 */
public interface EditImageSubcomponent
                     extends AndroidInjector<EditImageActivity> {

    interface Builder
                         extends AndroidInjector
                                 .Factory<EditImageActivity> {}
}
