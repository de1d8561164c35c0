/*
 * Packs ten shared singletons into one class, with modes 0 to 9 held in c. The class fills the
 * interpolator, extractor-factory, bundle-creator, event-store operation, version-extractor,
 * predicate, transformer and tab-configuration roles. Callers pick a singleton and hand it to
 * whichever API expects one of those interfaces. Only apply and fromBundle branch on the mode, and
 * every other method behaves the same whichever instance is used. apply either rebuilds transport
 * contexts from database rows or serializes a metrics message.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.p_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialDialogFragment;

import internal.InstallationIdResult;

import java.util.ArrayList;
import java.util.Map;

import persistence.EventStore;

import runtime.AutoValueTransportContext;
import runtime.TransportContext;

import transport.Encoding;

/**
 * Implements several callback interfaces at once; {@link #c} selects the behaviour of the shared methods.
 */
public final class c_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, l_2, EventStore.Operation,
        platform.LibraryVersion.VersionExtractor, functions.Predicate, transport.Transformer,
        TabLayoutMediator.TabConfigurationStrategy {

   public static final c_2 d = new c_2(0);

   public static final c_2 e = new c_2(1);

   public static final c_2 f = new c_2(2);

   public static final c_2 g = new c_2(3);

   public static final c_2 h = new c_2(4);

   public static final c_2 i = new c_2(5);

   public static final c_2 j = new c_2(6);

   public static final c_2 k = new c_2(7);

   public static final c_2 l = new c_2(8);

   public static final c_2 m = new c_2(9);

   /**
    * Mode fixed at construction. apply checks only for 5 and fromBundle only for 1 and 2, and any
    * other value falls to their default branch.
    */
   public final int c;

   public c_2(int mode) {

      this.c = mode;
   }

   @Override
   public boolean test(Object obj) {
      // Passes only when both the installation id and its token are non-empty. TextUtils.isEmpty
      // counts null as empty, so a missing value also fails.
      InstallationIdResult result = (InstallationIdResult) obj;
      return !TextUtils.isEmpty(result.getInstallationId()) && !TextUtils.isEmpty(result.getTokenResult().getToken());
   }

   @Override
   public String extract(Object obj) {
      ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
      // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a null
      // ApplicationInfo both give an empty string instead of a number.
      return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion)
              : "";
   }

   @Override
   public Object apply(Object obj) {
      switch (this.c) {
         // Mode 5 yields one transport context per remaining cursor row, reading the backend name
         // from column 1, the priority code from column 2 and the extras from column 3. An empty
         // cursor gives an empty list.
         case 5: {
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;
            ArrayList list = new ArrayList<>();

            while (cursor.moveToNext()) {
               TransportContext.Builder builder = TransportContext.builder();
               builder.setBackendName(cursor.getString(1));
               builder.setPriority(priority.PriorityMapping.valueOf(cursor.getInt(2)));
               String extrasString = cursor.getString(3);
               // A null extras column stays null instead of being decoded; flag 0 is
               // Base64.DEFAULT.
               byte[] extras = extrasString == null ? null : Base64.decode(extrasString, 0);
               // The cast relies on TransportContext.builder() returning the AutoValue builder, so
               // extras can be written straight into its field before build.
               AutoValueTransportContext.Builder contextBuilder = (AutoValueTransportContext.Builder) builder;
               contextBuilder.extras = extras;
               list.add(contextBuilder.build());
            }

            return list;
         }
         // Every mode other than 5 treats the input as a metrics message and returns its
         // serialized bytes.
         default:
            return ((metrics.MetricsMessage) obj).toByteArray();
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      return b0_2.a(this, uri, map);
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      return ac_2.e();
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
      // Mode 1 uses ab_2.c_2 and mode 2 builds an ak directly from the bundle; all other modes go
      // to p_2.b.
      switch (this.c) {
         case 1:
            return ab_2.c_2.b(bundle);
         case 2:
            return new ak(bundle);
         default:
            return p_2.b(bundle);
      }
   }

   @Override
   public float getInterpolation(float fraction) {
      // The easing curve comes from Transition.a for every instance.
      return Transition.a(fraction);
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      int defaultIndex = TutorialDialogFragment.DEFAULT_INDEX;
   }
}
