/*
 * Application subclass that only runs the default startup and adds nothing of its own.
 */
package com.lorranor.luan2;

import android.app.Application;

public class AppBaseData extends Application{

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
