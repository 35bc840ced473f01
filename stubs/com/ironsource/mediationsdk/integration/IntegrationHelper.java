package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

/**
 * Stands in for the IronSource SDK's integration check (not served): there is no network adapter
 * to check, so it only logs that.
 */
public final class IntegrationHelper {

    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "IronSource stand-in: no ad networks, ads never fill");
    }
}
