/*
 * Presenter contract typed to CommentsView; it adds no methods beyond MvpPresenter.
 */
package app.flags.di;

import mvp.core.MvpPresenter;

public interface CommentsPresenter extends MvpPresenter<CommentsView> {
}
