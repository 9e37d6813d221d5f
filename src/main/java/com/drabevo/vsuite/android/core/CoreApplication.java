package com.drabevo.vsuite.android.core;

import com.drabevo.vsuite.flow.model.menu.MenuItem;

/**
 * The app's Application: it is reachable from anywhere through getInstance() and gives the menu
 * that the home screen lists.
 */
public abstract class CoreApplication extends android.app.Application {

    private static CoreApplication instance;

    public static CoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initContext();
    }

    public abstract MenuItem getMainMenu();

    /**
     * Binds the app's services; called once the instance is set.
     */
    protected abstract void initContext();
}
