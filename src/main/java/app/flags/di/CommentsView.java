package app.flags.di;

/**
 * View contract for the comments screen, declaring nothing beyond its parent.
 */
public interface CommentsView extends c.e.a.c.c_2 {
}
