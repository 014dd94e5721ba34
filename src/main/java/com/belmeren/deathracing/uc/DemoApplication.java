/*
 * Starts UnionAdsSdk and then Push, each with the application context, when the process creates
 * this Application.
 */
package com.belmeren.deathracing.uc;

import android.app.Application;

import com.ucweb.union.ads.Push;
import com.ucweb.union.ads.UnionAdsSdk;

public class DemoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UnionAdsSdk.start(getApplicationContext());
        Push.start( getApplicationContext());
    }


}
