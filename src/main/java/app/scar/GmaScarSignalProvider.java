package app.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import collector.SignalProviderBase;

import callback.SignalCallback;

import request.PlayRequest;

import query.SignalQueryCallback;

import factory.RequestFactory;

public final class GmaScarSignalProvider extends SignalProviderBase {
    /**
     * A new AdRequest is built from this factory on every query, so replacing it affects only
     * later queries.
     */
    public RequestFactory requestFactory;

    /**
     * @param requestFactory a factory for {@link AdRequest}s.
     */
    public GmaScarSignalProvider(RequestFactory requestFactory) {
        // No null check here, so a null factory fails only when the first query is made.
        this.requestFactory = requestFactory;
    }

    // Collects the bidding signal for the interstitial or the rewarded format.
    @Override
    public final void generateSignals(final Context context, final boolean isVideo, SignalCallback callback, PlayRequest playRequest) {
        // isVideo true selects the interstitial signal name and false the rewarded one;
        // queryBiddingSignals maps the same flag to AdFormat.INTERSTITIAL or AdFormat.REWARDED, so
        // the two choices must be changed together.
        String signalName = isVideo ? "gmaScarBiddingInterstitialSignal"
                : "gmaScarBiddingRewardedSignal";

        queryBiddingSignals(context, signalName, isVideo, callback, playRequest);
    }

    // Generates query info for the chosen format; the result goes to a new query callback, which
    // hands the signal under its name to the caller's callback.
    @Override
    public final void queryBiddingSignals(final Context context, final String signalName,
                                          final boolean isVideo,
                                          final SignalCallback signalCallback, PlayRequest playRequest) {
        // Build the ad request.
        AdRequest adRequest = requestFactory.createAdRequest();

        // Generate query info.
        QueryInfo.generate(
                context,
                isVideo ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest,
                new SignalQueryCallback(signalName, signalCallback));
    }
}
