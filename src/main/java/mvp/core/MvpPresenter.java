/*
 * Presenter contract: attachView gets the live view, and detachView releases it.
 */
package mvp.core;

/**
 * A presenter is attached to its view once the view exists and detached before it goes away.
 */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();
}
