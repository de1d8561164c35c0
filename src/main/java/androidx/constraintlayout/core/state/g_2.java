/*
 * Wraps one captured object, d, together with a mode number, c, so a single class can serve as
 * many per-use callbacks. These include interpolator, pipeline step, extractor factory, buffer
 * owner, event-store operation, loader callback, task continuations, completion listener, function
 * and fragment-result listener. Unlike the singleton holders beside it, each instance is built
 * with its own target. Every method casts d to the type it needs, so an instance works only
 * through the interface that matches what was captured, and a mismatch fails with
 * ClassCastException. Only apply reads the mode.
 */
package androidx.constraintlayout.core.state;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import campaigns.HeadlessSession;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.exoplayer2.i.k_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.melvanex.sudoku.kingdom.ui.screen.puzzle.PuzzleFragment;

import remoteconfig.ConfigContainer;

import app.callback2.DependencyProvider;
import app.callback2.Loader;

import internal.ActivationStep;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import logs.Logger;

import persistence.EventStore;

import app.remoteconfig.ConfigValuesLoader;

import transport.Encoding;

/**
 * Implements several callbacks around a captured object {@link #d}; {@link #c} selects the behaviour of the
 * shared methods.
 */
public final class g_2 implements Interpolator, pipeline.Pipeline.Step, s_2.a_2, i_2.a_2, EventStore.Operation,
        Loader.Callback, Continuation, functions.Function, OnCompleteListener, SuccessContinuation,
        FragmentResultListener {

   public final int c;

   /**
    * Captured target; its runtime type depends on which callback the instance was built for.
    */
   public final Object d;

   public g_2(Object target, int mode) {

      this.c = mode;
      this.d = target;
   }

   /**
    * Hands a finished output buffer back to the captured decoder, cast to k_2.
    */
   @Override
   public void releaseOutputBuffer(i_2 buffer) {

      ((com.applovin.exoplayer2.i.d_2) this.d).a((k_2) buffer);
   }

   /**
    * Cancels the captured scheduled future once the task completes, whether it succeeded or
    * failed. It does not interrupt the future if it is already running.
    */
   @Override
   public void onComplete(Task task) {
      ((ScheduledFuture) this.d).cancel(false);
   }

   @Override
   public void onFragmentResult(String requestKey, Bundle bundle) {
      PuzzleFragment fragment = (PuzzleFragment) this.d;
      int resultIndex = PuzzleFragment.RESULT_INDEX;
      // h_2.a null-checks the fragment, key and bundle before building the log text, so a null
      // argument throws before the puzzle is resumed.
      Logger.log(h_2.a(fragment, "this$0", requestKey, "key", bundle, "data", "fragment result -> key:", requestKey, " data:", bundle));
      fragment.resumePuzzle();
      // The dialog reference is cleared only after resuming, leaving the fragment with no current
      // dialog.
      fragment.currentDialog = null;
   }

   @Override
   public Object apply(Object obj) {

      switch (this.c) {
         // Mode 5 works on the supplied database. It first empties the dropped-event table, then
         // stamps the global state row with the store clock's current time as the last metrics
         // upload.
         case 5: {
            EventStore store = (EventStore) this.d;
            SQLiteDatabase database = (SQLiteDatabase) obj;
            Encoding encoding = EventStore.ENCODING;
            Objects.requireNonNull(store);
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                    .execute();
            return null;
         }
         // Mode 6 groups metadata rows into the captured map by the event id in column 0, creating
         // a set the first time an id appears. Columns 1 and 2 become the metadata's two strings.
         case 6: {
            Map metadataByBackend = (Map) this.d;
            Cursor cursor = (Cursor) obj;
            Encoding encoding = EventStore.ENCODING;

            while (cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               // The long id is boxed to Long for both lookup and insert, so the captured map must
               // be keyed by Long.
               Set metadata = (Set) metadataByBackend.get(eventId);
               if (metadata == null) {
                  metadata = new HashSet<>();
                  metadataByBackend.put(eventId, metadata);
               }

               metadata.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
            }

            return null;
         }
         // The default mode ignores the Boolean and passes the captured session on.
         default: {
            HeadlessSession session = (HeadlessSession) this.d;
            Boolean ignored = (Boolean) obj;
            return session;
         }
      }
   }

   @Override
   public Task then(Object obj) {

      ConfigValuesLoader loader = (ConfigValuesLoader) this.d;
      Void unused = (Void) obj;
      Task<ConfigContainer> activeTask = loader.activeCache.get();
      Task<ConfigContainer> defaultsTask = loader.defaultCache.get();
      // whenAllComplete finishes once both cache reads settle, even if one fails. The activation
      // step then runs on the loader's background executor with both tasks available to inspect.
      return Tasks.whenAllComplete(activeTask, defaultsTask).continueWithTask(loader.backgroundExecutor, new ActivationStep(loader, activeTask, defaultsTask));
   }

   @Override
   public void onResult(DependencyProvider provider) {
      AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) this.d, provider);
   }

   @Override
   public Object then(Task task) {

      return SessionReportingCoordinator.a((SessionReportingCoordinator) this.d, task);
   }

   @Override
   public s_2 createProgressiveMediaExtractor() {

      return u_2.a_2.b((l_2) this.d);
   }

   @Override
   public float getInterpolation(float fraction) {
      // The captured object must be a String, passed to Transition.f together with the fraction.
      return Transition.f((String) this.d, fraction);
   }
}
