/*
 * A single calendar day cell that shows a square button with the day number, a status icon and a
 * Lottie overlay, all inflated from view_calendar_day. The status (NotPlay, Playing, Completed)
 * and the playable flag drive updateViewState, which sets the text and icon and then colors the
 * cell through setViewColor with the scheme selected in ColorSelector. Clicks pass through
 * DayClickHandler to onClickListener along with the day number. The animating and animationPending
 * flags are shared with StartDayAnimationCoroutine, which starts the pulse, and
 * DayAnimationListener, which stops it.
 */
package app.daily;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.database.PuzzleStatus;
import com.melvanex.sudoku.kingdom.ui.view.SquareButton;

import theme.ColorSelector;
import app.ui.binding.LottieButtonBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayView extends FrameLayout {

    public static final int DEFAULT_DAY;

    public final LottieButtonBinding binding;
    /**
     * The constructor shows this value before any caller can set it, so the button reads 0 until
     * setDay is called.
     */
    public int day;
    public Function1<? super Integer, Unit> onClickListener;
    /**
     * Set by StartDayAnimationCoroutine when the pulse starts and cleared by DayAnimationListener
     * when it stops.
     */
    public boolean animating;
    /**
     * A stop request that DayAnimationListener acts on at the pulse's next repeat.
     */
    public boolean animationPending;
    public PuzzleStatus status;
    public boolean playable;

    static {
        DEFAULT_DAY = 0;
    }

    public CalendarDayView(Context context) {
        // Passes null attrs and mask 4, so the view is built with no attributes and style 0.
        this(context, null, 0, 4);
    }

    public CalendarDayView(Context context, AttributeSet attrs, int defStyleAttr, int i) {
        // Bit 4 of the mask means the style attribute was left at its default.
        super(context, attrs, (i & 4) != 0 ? 0 : defStyleAttr);
        this.status = PuzzleStatus.NotPlay.INSTANCE;
        // Inflated with attachToRoot false and then added explicitly, so the inflated FrameLayout
        // becomes this view's child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_calendar_day, this, false);
        addView(inflate);
        // i2 always holds the id currently being looked up, so if a child is missing the exception
        // names that resource.
        int i2 = R.id.button;
        SquareButton squareButton = (SquareButton) ViewBindings.findChildViewById(inflate, R.id.button);
        if (squareButton != null) {
            i2 = R.id.animation_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view);
            if (lottieAnimationView != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                i2 = R.id.icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (imageView != null) {
                    this.binding = new LottieButtonBinding(frameLayout, squareButton, lottieAnimationView, frameLayout, imageView);
                    squareButton.setText(String.valueOf(this.day));
                    squareButton.setOnClick(new DayClickHandler(this));
                    imageView.setEnabled(true);
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Completed hides the number and shows the completed icon untinted, Playing keeps the number
     * and shows the playing icon mirrored, and any other status shows only the number with the
     * icon GONE (8). Colors are then reapplied, and the button is enabled only for a playable day.
     */
    public final void updateViewState() {
        if (Intrinsics.areEqual(this.status, PuzzleStatus.Completed.INSTANCE)) {
            this.binding.button.setText("");
            this.binding.icon.setVisibility(0);
            this.binding.icon.setImageResource(R.drawable.ic_daily_completed);
            // Resets the mirroring that the Playing state applies with scaleX -1.
            this.binding.icon.setScaleX(1.0f);
            // Removes the accent tint that setViewColor puts on the icon in the Playing state.
            ImageViewCompat.setImageTintList(this.binding.icon, null);
        } else if (Intrinsics.areEqual(this.status, PuzzleStatus.Playing.INSTANCE)) {
            this.binding.button.setText(String.valueOf(this.day));
            this.binding.icon.setVisibility(0);
            this.binding.icon.setImageResource(R.drawable.ic_daily_playing);
            this.binding.icon.setScaleX(-1.0f);
        } else {
            this.binding.button.setText(String.valueOf(this.day));
            this.binding.icon.setVisibility(8);
        }
        ColorSelector colorSelector = ColorSelector.colorSelector;
        // ColorSelector.colorSelector must be initialized before any status or playable change, or
        // this throws an uninitialized-property exception.
        if (colorSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorSelector");
            throw null;
        }
        setViewColor(colorSelector.schemes.get(colorSelector.selectedIndex));
        this.binding.button.setEnabled(this.playable);
    }

    public final boolean getAnimating() {
        return this.animating;
    }

    public final int getDay() {
        return this.day;
    }

    public final Function1<Integer, Unit> getOnClick() {
        return (Function1<Integer, Unit>) this.onClickListener;
    }

    public final boolean getPlayable() {
        return this.playable;
    }

    public final PuzzleStatus getStatus() {
        return this.status;
    }

    /**
     * Only the button text changes, so on a Completed day the number comes back until setStatus or
     * setPlayable calls updateViewState again.
     */
    public final void setDay(int i) {
        this.day = i;
        this.binding.button.setText(String.valueOf(i));
    }

    public final void setOnClick(Function1<? super Integer, Unit> function1) {
        this.onClickListener = function1;
    }

    public final void setPlayable(boolean z) {
        this.playable = z;
        updateViewState();
    }

    public final void setStatus(PuzzleStatus puzzleStatus) {
        Intrinsics.checkNotNullParameter(puzzleStatus, "value");
        this.status = puzzleStatus;
        updateViewState();
    }

    /**
     * Picks the button fill by status: 0 for Completed, the highlight color for Playing (which
     * also tints the icon with the accent color), and for NotPlay the button color if the day is
     * playable or daily_day_disabled if it is not. Any other PuzzleStatus subtype throws
     * NoWhenBranchMatchedException.
     */
    public final void setViewColor(ColorSelector.ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "colors");
        int color;
        if (Intrinsics.areEqual(this.status, PuzzleStatus.Completed.INSTANCE)) {
            color = 0;
        } else if (Intrinsics.areEqual(this.status, PuzzleStatus.Playing.INSTANCE)) {
            color = colorScheme.highlightColor;
            ImageViewCompat.setImageTintList(this.binding.icon, ColorStateList.valueOf(colorScheme.accentColor));
        } else if (Intrinsics.areEqual(this.status, PuzzleStatus.NotPlay.INSTANCE)) {
            color = this.playable ? colorScheme.getButtonColor() : ContextCompat.getColor(getContext(), R.color.daily_day_disabled);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        this.binding.button.setColors(0, color, colorScheme.buttonTextColor);
        ColorFilter colorFilter = LottieProperty.COLOR_FILTER;
        LottieAnimationView lottieAnimationView = this.binding.animationView;
        // Both callbacks target every layer through the "**" key path. The first returns null, and
        // the second recolors the overlay with the scheme's accent color in SRC_ATOP mode.
        lottieAnimationView.addValueCallback(new KeyPath("**"), colorFilter, frameInfo -> null);
        LottieAnimationView lottieAnimationView2 = this.binding.animationView;
        lottieAnimationView2.addValueCallback(new KeyPath("**"), colorFilter, frameInfo -> new PorterDuffColorFilter(colorScheme.accentColor, PorterDuff.Mode.SRC_ATOP));
    }
}
