package app.mvp.base;

/**
 * Marks the fragments MainActivity offers the back press to first.
 */
public interface Presentable {
}
