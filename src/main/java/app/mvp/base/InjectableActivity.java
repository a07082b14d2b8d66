/*
 * Base activity that fills its own injected fields from the application's injector at the start of
 * onCreate. Fragments then look up the injector this activity returns when they attach.
 * addFragment is the shared way to put a fragment into a container, with an optional back-stack
 * entry.
 */
package app.mvp.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Gets its fields from the application's injector before it is created, and serves its own
 * injector map to the fragments it hosts.
 */
public abstract class InjectableActivity extends AppCompatActivity implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because restored fragments are reattached inside
        // it and need this activity's injector already set.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    public final void addFragment(Fragment fragment, boolean addToBackStack, int containerId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
