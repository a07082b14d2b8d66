/*
 * onCreate injects the application itself, which fills injector. Each InjectableActivity's
 * AndroidInjection.inject then takes its injectors from that field. Android runs
 * Application.onCreate before creating any activity, so the field is filled before the first
 * activity asks for it.
 */
package com.lanvevia.smartrecorder;

import android.app.Application;

import app.di.AppComponent;
import app.di.AppSchedulersModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the app's component once and serves its activity injector map to every activity.
 */
public class SmartRecorderApplication extends Application implements HasAndroidInjector {
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppComponent(new AppSchedulersModule(), this, null).inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
