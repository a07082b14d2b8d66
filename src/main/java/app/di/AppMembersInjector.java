package app.di;

import com.lanvevia.smartrecorder.SmartRecorderApplication;

/**
 * Members-injection contract for the application. AppComponent implements it by assigning the
 * activity injector map.
 */
public interface AppMembersInjector extends i.b.a<SmartRecorderApplication> {
}
