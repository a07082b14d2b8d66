/*
 * Injector contract for SmartRecorderApplication, implemented by AppComponent.
 */
package app.di;

import com.lanvevia.smartrecorder.SmartRecorderApplication;

import dagger.android.AndroidInjector;

public interface AppMembersInjector extends AndroidInjector<SmartRecorderApplication> {
}
