/*
 * Builds a Google Mobile Ads AdRequest from the stored config and hands it to a subclass's doLoad.
 * When no config is set, it reports a missing-config error through the error handler instead. The
 * constructor sets the four public fields once, and subclasses read them, taking the ad format and
 * ad unit id from the listener.
 */
package ads2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import scarad.ScarAd;
import scarad.ScarAdListener;
import scarad.ScarLoadCallback;
import scarconfig.ScarAdConfig;
import scarerror.ScarErrorHandler;
import scarerror.ScarErrors;

/** Simple base implementation for {@link ScarAd}, to handle basic initialization and loading. */
public abstract class BaseScarAd implements ScarAd {

    public Context context;
    public ScarAdListener listener;

    @Nullable public ScarAdConfig config;
    public ScarErrorHandler errorHandler;

    public BaseScarAd(
            Context context,
            ScarAdListener listener,
            @Nullable ScarAdConfig config,
            ScarErrorHandler errorHandler) {
        this.context = context;
        this.listener = listener;
        this.config = config;
        this.errorHandler = errorHandler;
    }

    public void load(ScarLoadCallback callback) {
        // Copying the public field to a local means the null check and the later use see the same
        // value, even if the field is reassigned meanwhile.
        ScarAdConfig currentConfig = config;
        if (currentConfig != null) {
            AdInfo adInfo = new AdInfo(currentConfig.adString, listener.adFormat);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.setAdInfo(adInfo);
            AdRequest adRequest = builder.build();
            doLoad(callback, adRequest);
        } else {
            // With no config, doLoad is never reached, so this method never invokes the callback
            // passed in.
            errorHandler.handleError(ScarErrors.missingConfigError(listener));
        }
    }

    public abstract void doLoad(ScarLoadCallback callback, AdRequest adRequest);
}
