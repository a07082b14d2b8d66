/*
 * Ties a presenter's lifetime to the fragment. The presenter is made once per fragment instance in
 * onCreate and lasts across view rebuilds, but it holds the view only between onViewCreated and
 * onDestroyView.
 */
package app.mvp.base;

import android.os.Bundle;
import android.view.View;

import mvp.core.MvpPresenter;
import mvp.core.MvpView;

/**
 * Creates its presenter once injected, attaches it to this view while the view exists.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends InjectableFragment {
    public P presenter;

    public abstract MvpPresenter createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already injected by now, so createPresenter can use injected fields.
        presenter = (P) createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass must itself implement V for this cast to hold.
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops the presenter from reaching a view that is being torn down.
        presenter.detachView();
        super.onDestroyView();
    }
}
