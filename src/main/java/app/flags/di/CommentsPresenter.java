package app.flags.di;

/**
 * Presenter bound to CommentsView, with no members of its own.
 */
public interface CommentsPresenter extends c.e.a.c.b<CommentsView> {
}
