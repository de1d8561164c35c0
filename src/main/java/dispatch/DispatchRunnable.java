/*
 * Runnable that packs several deferred calls into one class. kind picks the call, and run casts
 * target and argument to that call's types, so a kind paired with the wrong objects fails with
 * ClassCastException when run, not when built. Kinds 0 to 5 forward the pair to a single method.
 * Kind 6 and every other value fetch a result from target using argument and keep it only when it
 * is non-null.
 */
package dispatch;

import android.content.Intent;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.n_2;

import i6.b_2;

import u5.l_2;

public final class DispatchRunnable implements Runnable {
   // Selects which deferred call run() performs on target and argument.
   public final int kind;
   public final Object target;
   public final Object argument;

   /**
    * kind is the last parameter here, though it is declared first.
    */
   public DispatchRunnable(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            FragmentStrictMode.a((FragmentStrictMode.Policy)this.target, (Violation)this.argument);
            break;
         case 1:
            g_2.a_2.d((g_2.a_2)this.target, (Exception)this.argument);
            break;
         case 2:
            g_2.a_2.b((g_2.a_2)this.target, (e_2)this.argument);
            break;
         case 3:
            com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2)this.target,
                  (com.applovin.exoplayer2.d.g_2)this.argument);
            break;
         case 4:
            n_2.a_2.e((n_2.a_2)this.target, (e_2)this.argument);
            break;
         case 5:
            ((l_2)this.target).a((Intent)this.argument);
            break;
         case 6: {
            f6.a_2 collector = (f6.a_2)this.target;
            h6.g_2 timer = (h6.g_2)this.argument;
            // A null result from b is dropped; only non-null results go into the list a.
            i6.e_2 reading = collector.b(timer);
            if (reading != null) {
               collector.a.add(reading);
            }
            break;
         }
         // Catches every kind other than 0 through 6, negatives included.
         default: {
            f6.e_2 collector = (f6.e_2)this.target;
            h6.g_2 timer = (h6.g_2)this.argument;
            b_2 reading = collector.b(timer);
            if (reading != null) {
               collector.b.add(reading);
            }
            break;
         }
      }

   }
}
