/*
 * Packs twenty shared singletons into one class, with modes 0 to 19 kept in c. The class serves as
 * interpolator, bundle creator, listener, extractor factory, schedule callback, event-store
 * operation, transformer, action and predicate. apply, fromBundle, createExtractors and
 * getInterpolation branch on the mode, so the same method gives different results per instance,
 * while run, test and accept act the same for all. The event-store modes of apply turn a cursor
 * into a flag or a joined byte array, or raise a lock timeout.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.exoplayer2.v_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import encoders.DataEncoder;

import events.EventExtension;

import internal.DisplayState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import persistence.EventStore;

import reporting.EventEncoders;

import transport.Encoding;

/**
 * Implements several callback interfaces at once; {@link #c} selects the behaviour of the shared methods.
 */
public final class d_2 implements Interpolator, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, l_2,
        transport.ScheduleCallback, EventStore.Operation, transport.Transformer, functions.Action,
        functions.Predicate {

   public static final d_2 d;

   public static final d_2 e;

   public static final d_2 f;

   public static final d_2 g;

   public static final d_2 h;

   public static final d_2 i;

   public static final d_2 j;

   public static final d_2 k;

   public static final d_2 l;

   public static final d_2 m;

   public static final d_2 n;

   public static final d_2 o;

   public static final d_2 p;

   public static final d_2 q;

   public static final d_2 r;

   public static final d_2 s;

   public static final d_2 t;

   public static final d_2 u;

   public static final d_2 v;

   public static final d_2 w;

   /**
    * Mode fixed at construction. Each switch below gives only a few modes their own branch and
    * sends the rest to a shared default.
    */
   public final int c;

   static {
      d = new d_2(0);
      e = new d_2(1);
      f = new d_2(2);
      g = new d_2(3);
      h = new d_2(4);
      i = new d_2(5);
      j = new d_2(6);
      k = new d_2(7);
      l = new d_2(8);
      m = new d_2(9);
      n = new d_2(10);
      o = new d_2(11);
      p = new d_2(12);
      q = new d_2(13);
      r = new d_2(14);
      s = new d_2(15);
      t = new d_2(16);
      u = new d_2(17);
      v = new d_2(18);
      w = new d_2(19);
   }

   public d_2(int mode) {

      this.c = mode;
   }

   @Override
   public void run() {
      // Sets a static flag, so the change is seen by every reader of DisplayState and not just by
      // this instance.
      DisplayState.completed = true;
   }

   @Override
   public boolean test(Object obj) {
      // Inverts a Boolean input; a null input throws NullPointerException when unboxed.
      return !(Boolean) obj;
   }

   @Override
   public void onSchedule(Exception e) {
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
      // Every mode makes the same call, passing this instance together with the uri and map.
      switch (this.c) {
         case 5:
            return b0_2.a(this, uri, map);
         case 6:
            return b0_2.a(this, uri, map);
         default:
            return b0_2.a(this, uri, map);
      }
   }

   @Override
   public Object apply(Object obj) {

      int mode = this.c;
      boolean hasRows = false;
      switch (mode) {
         // Mode 13 never returns: it wraps the incoming throwable as the cause of a lock-timeout
         // SynchronizationException.
         case 13: {
            Throwable cause = (Throwable) obj;
            Encoding encoding = EventStore.ENCODING;
            throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
         }
         // Mode 14 reports whether the query matched anything without moving the cursor. An empty
         // cursor gives false, and one or more rows give true.
         case 14: {
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;
            if (cursor.getCount() > 0) {
               hasRows = true;
            }

            return hasRows;
         }
         // Mode 15 joins the blobs in column 0 in row order. The first pass collects them and sums
         // their lengths, so the result can be allocated once at its exact size. For example,
         // blobs of 3 and 5 bytes give an 8-byte array, with the second blob copied at offset 3.
         // No rows give an empty array.
         case 15: {
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;
            ArrayList list = new ArrayList<>();
            int totalLength = 0;

            while (cursor.moveToNext()) {
               byte[] blob = cursor.getBlob(0);
               list.add(blob);
               totalLength += blob.length;
            }

            byte[] bytes = new byte[totalLength];
            int offset = 0;

            for (int index = 0; index < list.size(); ++index) {
               byte[] chunk = (byte[]) list.get(index);
               System.arraycopy(chunk, 0, bytes, offset, chunk.length);
               offset += chunk.length;
            }

            return bytes;
         }
         case 16:
            return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
         // The default mode encodes an event extension with the shared encoder into memory. A null
         // extension or encoder fails in requireNonNull before any bytes are written.
         default: {
            EventExtension extension = (EventExtension) obj;
            Objects.requireNonNull(extension);
            DataEncoder encoder = EventEncoders.ENCODER;
            Objects.requireNonNull(encoder);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
               encoder.encode(extension, stream);
            } catch (IOException e) {
               // Writing to an in-memory stream; the exception is ignored.
            }
            return stream.toByteArray();
         }
      }
   }

   @Override
   public com.applovin.exoplayer2.e.h_2[] createExtractors() {
      // Modes 5 and 6 get their own extractor sets; every other mode uses the e.j.a_2 set.
      switch (this.c) {
         case 5:
            return com.applovin.exoplayer2.e.f.d_2.e();
         case 6:
            return com.applovin.exoplayer2.e.h.c_2.b();
         default:
            return com.applovin.exoplayer2.e.j.a_2.d();
      }
   }

   @Override
   public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {

      // Modes 2, 3, 8, 9 and 10 each restore a different type from the bundle; all other modes
      // fall back to v_2.b.
      switch (this.c) {
         case 2:
            return aq.b(bundle);
         case 3:
            return ba_2.c_2.b(bundle);
         case 8:
            return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
         case 9:
            return com.applovin.exoplayer2.m.b_2.b(bundle);
         case 10:
            return o_2.b(bundle);
         default:
            return v_2.b(bundle);
      }
   }

   @Override
   public float getInterpolation(float fraction) {
      float result;
      // Mode 0, the d singleton, eases with Transition.c, and every other mode uses Transition.e.
      if (this.c != 0) {
         result = Transition.e(fraction);
      } else {
         result = Transition.c(fraction);
      }

      return result;
   }

   /**
    * Calls b() on the listener it receives, whatever the mode; e_2 and f_2 call a() and c() on the
    * same listener type.
    */
   @Override
   public void accept(Object obj) {

      ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
   }
}
