// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * Returns without doing anything, whereas StartApp's real showSplash displays a splash ad over
     * the activity.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }
}
