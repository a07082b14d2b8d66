package mvp.core;

/**
 * Marker for a view that a presenter drives.
 */
public interface MvpView {
}
