/*
 * Decides once, in the constructor, whether data collection starts enabled, and keeps the answer
 * in a public field. A value saved in a private preferences file wins. Without one, the app
 * manifest's meta-data entry is read, and if that is absent too, collection defaults to enabled.
 */
package app.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import v4.c_2;

public class DataCollectionPreferences {
   public final Context context ;
    public final c_2 deferredProvider;
    public final SharedPreferences preferences;
    public boolean dataCollectionEnabled;

    public DataCollectionPreferences(Context context, String name, c_2 deferred) {
        Context ctx;
        // From API 24 the preferences live in device-protected storage, so they can be read before
        // the user unlocks the device.
        if (Build.VERSION.SDK_INT >= 24) {
           ctx = ContextCompat.createDeviceProtectedStorageContext(context);
        } else {
            ctx = context;
        }
        this.context = ctx;
      preferences =
                this.context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE);

      deferredProvider = deferred;
      boolean containsDefault = preferences.contains("firebase_data_collection_default_enabled");
        // The fallback true passed to getBoolean is never used, since the key was just found
        // present.
        dataCollectionEnabled = (containsDefault) ? preferences.getBoolean("firebase_data_collection_default_enabled", true) :
                this.readManifestDefaultSetting();
    }

    private boolean readManifestDefaultSetting()
    {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager != null) {
                // Flag 128 asks the package manager to fill in metaData; without it the bundle
                // would be null.
                ApplicationInfo appInfo = manager.getApplicationInfo(context.getPackageName(), 128);
                if (appInfo != null)
                {
                    Bundle metaData = appInfo.metaData;
                    if ((metaData != null) &&
                            (metaData.containsKey("firebase_data_collection_default_enabled"))) {
                        return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException localNameNotFoundException)
        {
            // Fall back to the default below.
        }
        // Reached when the package, meta-data bundle or key is missing, so the default is enabled.
        return true;
    }
}
