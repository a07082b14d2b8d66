/*
 * Base fragment injected from the nearest host injector during onAttach. Through the same injector
 * field it can serve injection to child fragments of its own.
 */
package app.mvp.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * Gets its fields from its host's injector map when it is attached.
 */
public abstract class InjectableFragment extends Fragment implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach means every injected field is set by the time onCreate
        // and the view callbacks run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * Drops views a subclass keeps between onCreateView and onDestroyView.
     */
    public void clearCache() {
    }
}
