/*
 * Dagger Android subcomponent that injects members into EditCommentActivity; Dagger uses its
 * nested Builder, an AndroidInjector.Factory, to create it.
 */
package ui.activities.di;

import com.lanvevia.smartrecorder.ui.recording.comments.edit.EditCommentActivity;

import dagger.android.AndroidInjector;

/**
 * {@link AndroidInjector} for {@link EditCommentActivity}.
 */
public interface EditCommentSubcomponent
                     extends AndroidInjector<EditCommentActivity> {

    interface Builder
                         extends AndroidInjector
                                 .Factory<EditCommentActivity> {}
}
