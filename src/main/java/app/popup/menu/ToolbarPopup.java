/*
 * Shows a small toolbar menu in a PopupWindow whose content is this layout. The constructor
 * inflates the layout, checks that each required child exists, stores them in a NumberPadBinding
 * and attaches a click handler to each of the five buttons. showAt recolors the views from the
 * selected ColorSelector scheme, sets the music and sound icons, shows or hides the change button
 * and opens the window near an x anchor. dispatchAction reports a chosen MenuItem to the callback
 * and then closes the window, reinstalling a fresh dismiss listener afterward.
 */
package app.popup.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.NumberPadBinding;
import theme.ColorSelector;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * Popup menu with music, sound, change, settings and help buttons.
 */
public final class ToolbarPopup extends ConstraintLayout {

    /**
     * Listener notified of popup menu item selection.
     */
    public Listener callback;
    /**
     * The window that hosts this view; it is configured once in the constructor and reused by
     * every showAt call.
     */
    public final PopupWindow popup = new PopupWindow();

    /**
     * Assigned only once every required child has been found, so it is never null after
     * construction succeeds.
     */
    public final NumberPadBinding binding;

    /**
     * Defines the available menu items and their corresponding actions.
     */
    public enum MenuItem {
        MUSIC,
        SOUND,
        CHANGE,
        SETTINGS,
        HELP
    }

    /**
     * Interface for handling popup menu item selection events.
     */
    public interface Listener {
        /**
         * Called when a menu item is selected.
         *
         * @param item
         *         The selected menu item.
         */
        void onSelect(MenuItem item);

        /**
         * dispatchAction passes true here, right after onSelect has been called.
         */
        void onClosed(boolean clickedInside);
    }

    public ToolbarPopup(Context context) {
        // With mask 0 the given default style attribute, here also 0, is passed through unchanged.
        this(context, null, 0, 0);
    }

    /*
     * The attribute set is passed on; when bit 4 of defaultsMask is set,
     * the default style attribute 0 is used instead of defaultStyleAttribute.
     */
    public ToolbarPopup(Context context, AttributeSet attributeSet, int defaultStyleAttribute, int defaultsMask) {
        // Example: a defaultsMask of 6 gives 6 & 4 = 4, so the superclass gets 0; a mask of 2
        // gives 0, so defaultStyleAttribute is kept.
        super(context, attributeSet, (defaultsMask & 4) != 0 ? 0 : defaultStyleAttribute);
        popup.setAnimationStyle(R.style.MusicMenuAnimation);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup displays this layout itself, so the view inflated below becomes the popup's
        // visible content.
        popup.setContentView(this);
        popup.setFocusable(true);
        popup.setTouchable(true);
        // Together with focusable, this lets a touch outside the window dismiss it, which runs the
        // dismiss listener.
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupDismissListener(this));
        // Inflating with attachToRoot false and then calling addView keeps the layout parameters
        // resolved against this parent.
        View view = LayoutInflater.from(context).inflate(R.layout.toolbar_popup, this, false);
        this.addView(view);
        // missingId always holds the ID being looked up at that moment, so the error below can
        // name the first child that is absent.
        int missingId = R.id.change_button;
        SoundEffectButton digitOneButton = (SoundEffectButton) ViewBindings.findChildViewById(view, R.id.change_button);
        if (digitOneButton != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.divider1;
                View spacerOne = ViewBindings.findChildViewById(view, R.id.divider1);
                if (spacerOne != null) {
                    missingId = R.id.divider2;
                    View spacerTwo = ViewBindings.findChildViewById(view, R.id.divider2);
                    if (spacerTwo != null) {
                        missingId = R.id.divider3;
                        View spacerThree = ViewBindings.findChildViewById(view, R.id.divider3);
                        if (spacerThree != null) {
                            missingId = R.id.item_back_button;
                            SoundEffectButton digitTwoButton = (SoundEffectButton) ViewBindings.findChildViewById(view,
                                    R.id.item_back_button);
                            if (digitTwoButton != null) {
                                missingId = R.id.menu_layout;
                                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.menu_layout);
                                if (buttonRow != null) {
                                    missingId = R.id.menu_separator;
                                    View separatorView = ViewBindings.findChildViewById(view, R.id.menu_separator);
                                    if (separatorView != null) {
                                        missingId = R.id.music_button;
                                        SoundEffectButton digitThreeButton = (SoundEffectButton) ViewBindings
                                                .findChildViewById(view, R.id.music_button);
                                        if (digitThreeButton != null) {
                                            missingId = R.id.restart_button;
                                            SoundEffectButton digitFourButton = (SoundEffectButton) ViewBindings
                                                    .findChildViewById(view, R.id.restart_button);
                                            if (digitFourButton != null) {
                                                missingId = R.id.sound_button;
                                                SoundEffectButton digitFiveButton = (SoundEffectButton) ViewBindings
                                                        .findChildViewById(view, R.id.sound_button);
                                                if (digitFiveButton != null) {
                                                    // Reached only when all eleven child lookups
                                                    // succeeded.
                                                    NumberPadBinding binding = new NumberPadBinding(
                                                            (ConstraintLayout) view, digitOneButton, divider,
                                                            spacerOne, spacerTwo, spacerThree, digitTwoButton,
                                                            buttonRow, separatorView, digitThreeButton,
                                                            digitFourButton, digitFiveButton);
                                                    // Each button gets its own handler: music, sound,
                                                    // change, restart (settings) and back (help).
                                                    digitThreeButton.setOnClick(new MusicToggleHandler(this));
                                                    digitFiveButton.setOnClick(new SoundToggleHandler(this));
                                                    digitOneButton.setOnClick(new ChangeToggleHandler(this));
                                                    digitFourButton.setOnClick(new SettingsToggleHandler(this));
                                                    digitTwoButton.setOnClick(new HelpToggleHandler(this));
                                                    this.binding = binding;
                                                    // Returning here skips the exception at the end,
                                                    // which only a failed lookup can reach.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if divider2 is absent from the layout, missingId is R.id.divider2 and the
        // message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static so the button handlers can call it with their popup. With a callback, onSelect runs
     * before onClosed(true), and the dismiss listener is cleared so that closing does not also run
     * it. The listener is reinstalled after dismissing whether or not a callback exists, so the
     * next showing is handled again.
     */
    public static final void dispatchAction(ToolbarPopup toolbarPopup, MenuItem menuItem) {
        Listener callback = toolbarPopup.callback;
        if (callback != null) {
            callback.onSelect(menuItem);
            callback.onClosed(true);
            toolbarPopup.popup.setOnDismissListener(null);
        }
        toolbarPopup.popup.dismiss();
        toolbarPopup.popup.setOnDismissListener(new PopupDismissListener(toolbarPopup));
    }

    /**
     * The background color goes to the separator tint, the divider and the three spacers. The
     * accent color tints the button row, and every button gets accent, ripple and stroke.
     */
    private final void setViewColor(ColorSelector.ColorScheme colors) {
        binding.separatorView.setBackgroundTintList(ColorStateList.valueOf(colors.getBackground()));
        binding.buttonRow.setBackgroundTintList(ColorStateList.valueOf(colors.getAccent()));
        binding.divider.setBackgroundColor(colors.getBackground());
        binding.spacerOne.setBackgroundColor(colors.getBackground());
        binding.spacerTwo.setBackgroundColor(colors.getBackground());
        binding.spacerThree.setBackgroundColor(colors.getBackground());
        binding.digitThreeButton.setColors(colors.getAccent(), colors.getRipple(), colors.getStroke());
        binding.digitFiveButton.setColors(colors.getAccent(), colors.getRipple(), colors.getStroke());
        binding.digitOneButton.setColors(colors.getAccent(), colors.getRipple(), colors.getStroke());
        binding.digitFourButton.setColors(colors.getAccent(), colors.getRipple(), colors.getStroke());
        binding.digitTwoButton.setColors(colors.getAccent(), colors.getRipple(), colors.getStroke());
    }

    /**
     * The y value is passed unchanged, while x is shifted left from anchorX. Colors and icons are
     * reapplied on each call, so theme or setting changes made while the menu was closed show up
     * the next time it opens.
     */
    public final void showAt(int anchorX, int y, boolean isMusicEnabled, boolean isSoundEnabled,
                       boolean isChangeEnabled) {
        ColorSelector colorSelector = ColorSelector.colorSelector;
        // Reads the shared ColorSelector instance and uses the scheme at its selectedIndex.
        setViewColor(colorSelector.schemes.get(colorSelector.selectedIndex));
        binding.digitThreeButton.setIcon(ContextCompat.getDrawable(getContext(),
            isMusicEnabled ? R.drawable.ic_music_on : R.drawable.ic_music_off));
        binding.digitFiveButton.setIcon(ContextCompat.getDrawable(getContext(),
            isSoundEnabled ? R.drawable.ic_sound_on : R.drawable.ic_sound_off));
        // The change button and spacerTwo are hidden or shown together, so no spare divider is
        // left when the button is gone.
        binding.digitOneButton.setVisibility(
            (isChangeEnabled) ? VISIBLE : GONE);
        binding.spacerTwo.setVisibility(
            (isChangeEnabled) ? VISIBLE : GONE);
        int popupWidth = getContext().getResources()
            .getDimensionPixelSize(R.dimen.numberpad_width);
        int offsetX = getContext().getResources()
            .getDimensionPixelSize(R.dimen.button_margin_medium);
        // Example: anchorX 500, width 300 and margin 16 give 500 - 150 - 16 = 334. The integer
        // division drops odd halves, so a width of 301 also subtracts 150.
        int x = anchorX - (popupWidth / 2) - offsetX;
        // NO_GRAVITY makes x and y plain offsets within the window of the root view.
        popup.showAtLocation(getRootView(), Gravity.NO_GRAVITY, x, y);
    }

    public final Listener getCallback() {
        return callback;
    }

    /**
     * If this is null, dispatchAction only dismisses the popup and notifies nobody.
     */
    public final void setCallback(Listener callback) {
        this.callback = callback;
    }
}
