/*
 * One-method callback that receives the view to act on; postToView calls it.
 */
package mvp.core.action;

/**
 * Work a presenter hands to its view, run only while a view is attached.
 */
public interface ViewAction<V> {
    void execute(V view);
}
