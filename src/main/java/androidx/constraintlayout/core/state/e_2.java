/*
 * Packs eight shared singletons into one class, with modes 0 to 7 in c. The class acts as
 * interpolator, listener, extractor factory, bundle creator, loader callback, action and function.
 * Only createExtractors and a read the mode, and a makes the same call in both branches. The
 * remaining methods act the same for every instance.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;

import components.OptionalProvider;

import app.callback2.DependencyProvider;
import app.callback2.Loader;

import java.util.Map;

import app.util.Utils;

/**
 * Implements several callback interfaces at once; {@link #c} selects the behaviour of the shared methods.
 */
public final class e_2 implements Interpolator, com.applovin.exoplayer2.l.h_2, l_2, com.applovin.exoplayer2.g_2.a_2,
        Loader.Callback, functions.Action, functions.Function {

   public static final e_2 d;

   public static final e_2 e;

   public static final e_2 f;

   public static final e_2 g;

   public static final e_2 h;

   public static final e_2 i;

   public static final e_2 j;

   public static final e_2 k;

   public final int c;

   static {
      d = new e_2(0);
      e = new e_2(1);
      f = new e_2(2);
      g = new e_2(3);
      h = new e_2(4);
      i = new e_2(5);
      j = new e_2(6);
      k = new e_2(7);
   }

   public e_2(int mode) {

      this.c = mode;
   }

   @Override
   public void run() {
      // Logs a fixed debug line each time the action runs.
      Utils.logDebug("Rate limiter client write success");
   }

   @Override
   public Object apply(Object obj) {
      // Maps a fetch response to its message list.
      return ((fetch.FetchResponse) obj).getMessages();
   }

   @Override
   public void onResult(DependencyProvider provider) {
      int empty = OptionalProvider.EMPTY;
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      // Both branches pass this instance, the uri and the map to b0_2.a.
      switch (this.c) {
         case 2:
            return b0_2.a(this, uri, map);
         default:
            return b0_2.a(this, uri, map);
      }
   }

   /**
    * Calls a() on each listener it receives, whatever the mode.
    */
   @Override
   public void accept(Object obj) {

      ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      com.applovin.exoplayer2.e.h_2[] extractors;
      // Mode 2, the f singleton, gets the e.e.d_2 extractors; all other modes share w_2.b().
      if (this.c != 2) {
         extractors = w_2.b();
      } else {
         extractors = com.applovin.exoplayer2.e.e.d_2.i();
      }

      return extractors;
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
      return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
   }

   @Override
   public float getInterpolation(float fraction) {
      // Easing comes from Transition.h for all eight instances.
      return Transition.h(fraction);
   }
}
