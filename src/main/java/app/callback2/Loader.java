/*
 * Defines a loader that passes a DependencyProvider to a callback.
 */
package app.callback2;

import androidx.annotation.NonNull;

public interface Loader<T> {
   void load(@NonNull Callback<T> callback);

   interface Callback<T> {
      void onResult(DependencyProvider<T> dp);
   }
}
