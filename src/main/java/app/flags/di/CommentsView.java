/*
 * View contract for this MVP pair; it adds no methods beyond MvpView.
 */
package app.flags.di;

import mvp.core.MvpView;

public interface CommentsView extends MvpView {
}
