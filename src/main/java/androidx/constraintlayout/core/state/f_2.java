/*
 * Packs twenty-one shared singletons into one class, with modes 0 to 20 in c. The class serves as
 * interpolator, bundle creator, extractor factory, event-store operation, version extractor,
 * component processor, task listener, continuation, function, predicate and several player
 * callbacks. apply, createExtractors, fromBundle and a branch on the mode, while the other methods
 * behave the same for every instance. apply covers two single-value cursor reads, wrapping a list
 * as a Flowable, and filtering headless sessions down to displayable messages.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import campaigns.HeadlessSession;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.d.g0_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import components.ComponentProcessor;

import enums.EnumOrdinals;

import flowable.FlowableFromIterable;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util.Utils;

import operators.MaybeJust;

import persistence.EventStore;

import reactive.Maybe;

import reporting.TaskHelper;

import transport.Encoding;

/**
 * Implements several callback interfaces at once; {@link #c} selects the behaviour of the shared methods.
 */
public final class f_2 implements Interpolator, p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.applovin.exoplayer2.d.h_2.a_2, l_2, EventStore.Operation, platform.LibraryVersion.VersionExtractor,
        ComponentProcessor, OnSuccessListener, functions.Function, functions.Predicate, Continuation {

   public static final f_2 d;

   public static final f_2 e;

   public static final f_2 f;

   public static final f_2 g;

   public static final f_2 h;

   public static final f_2 i;

   public static final f_2 j;

   public static final f_2 k;

   public static final f_2 l_3;

   public static final f_2 m;

   public static final f_2 n;

   public static final f_2 o;

   public static final f_2 p;

   public static final f_2 q;

   public static final f_2 r;

   public static final f_2 s;

   public static final f_2 t;

   public static final f_2 u;

   public static final f_2 v;

   public static final f_2 w;

   public static final f_2 x;

   public final int c;

   static {
      d = new f_2(0);
      e = new f_2(1);
      f = new f_2(2);
      g = new f_2(3);
      h = new f_2(4);
      i = new f_2(5);
      j = new f_2(6);
      k = new f_2(7);
      l_3 = new f_2(8);
      m = new f_2(9);
      n = new f_2(10);
      o = new f_2(11);
      p = new f_2(12);
      q = new f_2(13);
      r = new f_2(14);
      s = new f_2(15);
      t = new f_2(16);
      u = new f_2(17);
      v = new f_2(18);
      w = new f_2(19);
      x = new f_2(20);
   }

   public f_2(int mode) {

      this.c = mode;
   }

   @Override
   public boolean test(Object input) {
      // Inverts a Boolean; a null input throws NullPointerException on unboxing.
      return !(Boolean) input;
   }

   @Override
   public String extract(Object obj) {
      Context context = (Context) obj;
      // A null installer package gives an empty string. Otherwise the name passes through
      // FirebaseCommonRegistrar.a before being returned.
      String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
   }

   @Override
   public List process(ComponentRegistrar componentRegistrar) {
      // Returns the registrar's component list without filtering it.
      return componentRegistrar.getComponents();
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      // Modes 8 and 9 have their own extractor sets; every other mode uses e.i.e_2.
      switch (this.c) {
         case 8:
            return com.applovin.exoplayer2.e.c.b_2.e();
         case 9:
            return com.applovin.exoplayer2.e.g.g_2.g();
         default:
            return com.applovin.exoplayer2.e.i.e_2.b();
      }
   }

   @Override
   public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
      com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
   }

   @Override
   public Object apply(Object obj) {
      switch (this.c) {
         // Mode 12 reads a long from column 0 of the first row and treats an empty result as 0.
         case 12: {
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
         }
         // Mode 13 reads the same value but returns null when there is no row, so callers can tell
         // a missing row from a stored 0.
         case 13: {
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;
            return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
         }
         // Mode 17 wraps the list as a Flowable that emits its elements. A null list fails at once
         // with the message "source is null".
         case 17: {
            List list = (List) obj;
            Objects.requireNonNull(list, "source is null");
            return new FlowableFromIterable<>(list);
         }
         // The default mode keeps a session only when its message-details case has ordinal 0 to 3.
         // Any other case is logged and yields an empty Maybe, so later steps receive nothing. For
         // example, ordinal 2 gives a Maybe holding the session, while ordinal 5 gives an empty
         // one.
         default: {
            HeadlessSession session = (HeadlessSession) obj;
            int detailsCase = EnumOrdinals.ordinal(session.getContent().getMessageDetailsCase());
            Maybe result;
            if (detailsCase != 0 && detailsCase != 1 && detailsCase != 2 && detailsCase != 3) {
               Utils.logDebug("Filtering non-displayable message");
               result = Maybe.empty();
            } else {
               result = new MaybeJust<>(session);
            }
            return result;
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      // All three branches make the same call with this instance, the uri and the map.
      switch (this.c) {
         case 8:
            return b0_2.a(this, uri, map);
         case 9:
            return b0_2.a(this, uri, map);
         default:
            return b0_2.a(this, uri, map);
      }
   }

   @Override
   public void accept(Object obj) {

      ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {

      // Modes 2 to 5 each restore a different type from the bundle; all other modes use the
      // h.a.a_2.a_3 creator.
      switch (this.c) {
         case 2:
            return ac_2.b(bundle);
         case 3:
            return an.a_2.b(bundle);
         case 4:
            return com.applovin.exoplayer2.b.d_2.b(bundle);
         case 5:
            return ba_2.b(bundle);
         default:
            return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
      }
   }

   @Override
   public float getInterpolation(float fraction) {
      return Transition.g(fraction);
   }

   @Override
   public Object then(Task task) {
      // Ignores the task and its outcome and always yields the boxed integer 403.
      Object instance = TaskHelper.INSTANCE;
      return 403;
   }

   @Override
   public void onSuccess(Object obj) {
      // Receives the installation id as the success value and logs it at info level.
      Utils.logInfo("Starting InAppMessaging runtime with Installation ID " + (String) obj);
   }

   @Override
   public void release() {
      // Release delegates to the static g0_2.a() in every mode.
      g0_2.a();
   }
}
