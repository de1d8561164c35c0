/*
 * Pairs a FrameLayout with a RecyclerView. content doubles as the root returned by getRoot, so
 * attaching the binding means attaching content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerFrameBinding(@NonNull FrameLayout content, @NonNull RecyclerView recyclerView) {
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return content;
  }

}
