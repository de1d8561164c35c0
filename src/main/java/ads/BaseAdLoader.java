/*
 * Gives each ad loader a shared load step. load builds an ad request that carries the signals
 * token and the configured format, then passes it with the listener to the subclass's
 * loadWithRequest. When no signals were supplied, no request is built, and the error handler
 * receives a missing-signals error made from the config.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import adcore.AdConfig;
import adcore.AdLoadListener;
import adcore.AdLoader;

import aderrors.AdErrors;
import aderrors.ErrorHandler;

import adsignals.AdSignals;

public abstract class BaseAdLoader implements AdLoader {
    public Context context;
    public AdConfig config;
    public ErrorHandler errorHandler;
    public AdSignals signals;

    /**
     * load calls this with a request that already carries the signals token.
     */
    public abstract void loadWithRequest(AdLoadListener adLoadListener, AdRequest adRequest);

    public BaseAdLoader(Context context, AdConfig adConfig, AdSignals adSignals, ErrorHandler errorHandler) {
        this.context = context;
        this.config = adConfig;
        this.signals = adSignals;
        this.errorHandler = errorHandler;
    }

    @Override
    public void load(AdLoadListener adLoadListener) {
        AdSignals adSignals = this.signals;
        if (adSignals != null) {
            loadWithRequest(adLoadListener, new AdRequest.Builder().setAdInfo(new AdInfo(adSignals.token, this.config.format)).build());
        } else {
            this.errorHandler.handleError(AdErrors.missingSignalsError(this.config));
        }
    }
}
