package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Stands in for the IronSource SDK's AdInfo (not served): what an ad callback says about its ad.
 */
public class AdInfo {

    private final String adUnit;

    public AdInfo(String adUnit) {
        this.adUnit = adUnit;
    }

    public String getAdUnit() {
        return adUnit;
    }
}
