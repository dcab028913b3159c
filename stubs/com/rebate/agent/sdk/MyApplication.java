// Stand-in for the publisher SDK's application class, which cannot be had here: a plain Application.
package com.rebate.agent.sdk;

import android.app.Application;

public class MyApplication extends Application {
}
