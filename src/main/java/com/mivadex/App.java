/*
 * Application class whose onCreate only runs the SDK base class's startup.
 */
package com.mivadex;

import com.rebate.agent.sdk.MyApplication;

public class App extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
