/*
 * Empty marker interface with no members; CommentsFragment implements it.
 */
package app.flags.di;

public interface CommentsMarker {
}
