package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.view.NestedScrollableHost;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

/**
 * The daily challenge page (R.layout.fragment_daily_challenge). rootView and innerScrollHost are
 * the same NestedScrollableHost, and subtitle and title are both TextView.
 */
public final class NestedPagerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SquareButton actionButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollableHost innerScrollHost;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Arguments bind by position, so exchanging rootView with innerScrollHost, or subtitle with
   * title, compiles without error but stores the wrong view in each field.
   */
  public NestedPagerBinding(@NonNull NestedScrollableHost rootView,
      @NonNull TextView subtitle, @NonNull SquareButton actionButton,
      @NonNull TextView title, @NonNull NestedScrollableHost innerScrollHost,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.title = title;
    this.innerScrollHost = innerScrollHost;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_daily_challenge, null, false));
  }

  @NonNull
  public static NestedPagerBinding bind(@NonNull View view) {
    NestedScrollableHost host = (NestedScrollableHost) view;
    return new NestedPagerBinding(host, view.findViewById(R.id.subtitle),
        view.findViewById(R.id.action_button), view.findViewById(R.id.title), host,
        view.findViewById(R.id.pager));
  }
}
