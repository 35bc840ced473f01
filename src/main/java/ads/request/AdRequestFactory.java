/*
 * Builds AdMob ad requests from a held AdConfig. newBuilder sets the config's request agent and
 * attaches the extras bundle for AdMobAdapter. build finishes that builder as is, and
 * buildWithAdString first adds the given ad string.
 */
package ads.request;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import je.AdConfig;

public final class AdRequestFactory {

    public AdConfig config;

    public AdRequestFactory(AdConfig config) {
        this.config = config;
    }

    public final AdRequest build() {
        return newBuilder().build();
    }

    public final AdRequest buildWithAdString(String adString) {
        return newBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder newBuilder() {
        AdRequest.Builder requestAgent = new AdRequest.Builder().setRequestAgent(this.config.getRequestAgent());
        Class<AdMobAdapter> cls = AdMobAdapter.class;
        AdConfig adConfig = this.config;
        adConfig.getClass();
        // The extras come from a static AdConfig call, so every request gets the same bundle
        // whichever config instance this factory holds.
        return requestAgent.addNetworkExtrasBundle(cls, AdConfig.getExtras());
    }
}
