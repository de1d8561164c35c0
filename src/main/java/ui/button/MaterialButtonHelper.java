/*
 * Builds and updates the background of a MaterialButton from a shape model, tint, stroke, ripple
 * color and insets. updateBackground stacks an inner stroke layer under an outer filled shape,
 * wraps them in an InsetDrawable and a RippleDrawable whose mask has the same shape, installs the
 * result and keeps it in layerDrawable. The getters dig the shape layers back out of
 * layerDrawable, and the update methods change those layers in place. Until updateBackground has
 * run, the getters return null.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;

import k3.b_2;

import m3.g_2;
import m3.k_2;
import m3.o_2;

/** @hide */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

  /**
   * True on API 22 and below, where a shape change before initialization rebuilds the whole
   * background.
   */
  public static final boolean IS_LEGACY_API = Build.VERSION.SDK_INT <= 22;

  @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
  public static final boolean IS_LOLLIPOP_OR_LATER = true;

  public final MaterialButton button;
  @NonNull public k_2 shapeAppearance;

  /**
   * Inset distances applied to the layers through the InsetDrawable in updateBackground.
   */
  public int insetLeft;
  public int insetTop;
  public int insetRight;
  public int insetBottom;
  public int cornerRadius;
  public int strokeWidth;
  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public Drawable rippleMask;
  public LayerDrawable layerDrawable;
  public int gravity;

  /**
   * Chooses whether the inner layer's stroke takes the color from y2.a_2.c or stays transparent.
   */
  public boolean hasStroke = false;
  /**
   * Once true, updateInsets no longer rebuilds the background, and neither does
   * updateShapeAppearance on legacy API.
   */
  public boolean isInitialized = false;
  public boolean isToggle = false;

  public boolean pressed;

  public MaterialButtonHelper(MaterialButton button, @NonNull k_2 shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  // Update MaterialButton Shape
  public void updateShapeAppearance(@NonNull k_2 shapeAppearance) {
    this.shapeAppearance = shapeAppearance;
    // Otherwise the existing drawables get the new model and are redrawn instead of being
    // replaced.
    if (IS_LEGACY_API && !isInitialized) {
      // Recreating the background can reset the padding, so it is restored afterwards.
      int paddingStart = ViewCompat.getPaddingStart(button);
      int paddingTop = button.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(button);
      int paddingBottom = button.getPaddingBottom();
      updateBackground();
      ViewCompat.setPaddingRelative(
          button, paddingStart, paddingTop, paddingEnd, paddingBottom);
    } else {
      if (getMaterialShape() != null) {
        g_2 materialShape = getMaterialShape();
        materialShape.c.a = shapeAppearance;
        materialShape.invalidateSelf();
      }
      if (getInnerMaterialShape() != null) {
        g_2 innerShape = getInnerMaterialShape();
        innerShape.c.a = shapeAppearance;
        innerShape.invalidateSelf();
      }
      if (getBackgroundDrawable() != null) {
        // This is the ripple mask, so the touch feedback follows the new shape too.
        getBackgroundDrawable().setShapeAppearanceModel(shapeAppearance);
      }
    }
  }

  public final void updateInsets(@Dimension int top, @Dimension int bottom) {
    // The padding is shifted by the change of the insets after the background is rebuilt.
    int paddingStart = ViewCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;
    insetBottom = bottom;
    insetTop = top;
    // After initialization the insets are only stored here; the background is not rebuilt.
    if (!isInitialized) {
      updateBackground();
    }
    // Example: with padding top 10, old inset top 4 and new top 6, the padding top becomes 12, so
    // content keeps its distance from the visible background edge.
    ViewCompat.setPaddingRelative(
        button,
        paddingStart,
        paddingTop + top - oldInsetTop,
        paddingEnd,
        paddingBottom + bottom - oldInsetBottom);
  }


  /**
   * Builds the button's background from the shape and stroke layers, inset by the button's insets,
   * and either wraps it in a {@link RippleDrawable} or adds a ripple mask as a further layer.
   */
  public final void updateBackground() {
    MaterialButton materialButton = button;
    // Layer 1: the filled shape with background tint, tint mode and a stroke in strokeColor.
    g_2 shapeDrawable = new g_2(shapeAppearance);
    shapeDrawable.o(button.getContext());
    DrawableCompat.setTintList(shapeDrawable, backgroundTint);

    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(shapeDrawable, backgroundTintMode);
    }

    shapeDrawable.v(strokeWidth, strokeColor);
    // Layer 0: a transparent-filled copy of the shape that draws only the second stroke, beneath
    // layer 1.
    g_2 shapeDrawable2 = new g_2(shapeAppearance);
    shapeDrawable2.setTint(Color.TRANSPARENT);
    shapeDrawable2.u(
        strokeWidth,
        hasStroke ? y2.a_2.c(button, 2130968865) : Color.TRANSPARENT);

    Drawable realBackground;
    if (IS_LOLLIPOP_OR_LATER) {
      rippleMask = new g_2(shapeAppearance);
      // Only the mask's shape matters; its color is not drawn.
      DrawableCompat.setTint(rippleMask, Color.WHITE);
      RippleDrawable rippleDrawable =
          new RippleDrawable(
              b_2.c(rippleColor),
              new InsetDrawable(
                  new LayerDrawable(new Drawable[] {shapeDrawable2, shapeDrawable}),
                  insetLeft,
                  insetTop,
                  insetRight,
                  insetBottom),
              rippleMask);
      realBackground = rippleDrawable;
      // RippleDrawable is a LayerDrawable, so layerDrawable holds the whole background and the
      // getters unwrap it.
      layerDrawable = rippleDrawable;

    } else {
      k_2 shapeAppearanceModel = this.shapeAppearance;
      k3.a_2 maskDrawable = new k3.a_2(shapeAppearanceModel);
      rippleMask = maskDrawable;

      ColorStateList rippleColorList = b_2.c(rippleColor);
      DrawableCompat.setTintList(maskDrawable, rippleColorList);

      LayerDrawable layers =
          (layerDrawable = new LayerDrawable(new Drawable[] {shapeDrawable2, shapeDrawable, rippleMask}));
      realBackground = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);

    }
    materialButton.setInternalBackground(realBackground);

    // Reads back layer 1, just built, to hand it the gravity.
    g_2 materialShape = getMaterialShape();
    if (materialShape != null) {
      materialShape.q(gravity);
    }
  }

  /**
   * Pushes the current stroke width and colors into the existing shapes without rebuilding them;
   * the inner shape is only touched when the outer one exists.
   */
  public final void updateMaterialShapeTint() {
    g_2 shape = getMaterialShape();
    g_2 innerShape = getInnerMaterialShape();
    if (shape != null) {
      shape.v(strokeWidth, strokeColor);
      if (innerShape != null) {
        int color = hasStroke
            ? y2.a_2.c(button, 2130968865)
            : Color.TRANSPARENT;
        innerShape.u(strokeWidth, color);
      }
    }
  }


  /**
   * Returns the shape drawable of the background, unwrapping the {@link RippleDrawable} and the
   * {@link InsetDrawable} where they are present.
   */
  @Nullable
  public g_2 getMaterialShape() {
    return getMaterialShapeInternal(false);
  }

  @Nullable
  public final g_2 getMaterialShapeInternal(boolean forInnerPart) {
    // Null before the first updateBackground, so callers must check the result.
    if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }

    // Ripple layer 0 is the InsetDrawable, whose wrapped LayerDrawable holds the inner shape at
    // index 0 and the filled shape at index 1.
    if (IS_LOLLIPOP_OR_LATER) {
      // Layer 0 of the ripple is the inset drawable that wraps the shape layers.
      return (g_2)
          ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
              .getDrawable(!forInnerPart ? 1 : 0);
    }

    return (g_2) layerDrawable.getDrawable(!forInnerPart ? 1 : 0);
  }

  @Nullable
  public final g_2 getInnerMaterialShape() {
    return getMaterialShapeInternal(true);
  }

  @Nullable
  public o_2 getBackgroundDrawable() {
    // The RippleDrawable has two layers, content and mask, so index 1 is the mask; in the
    // three-layer stack, index 2 is the mask. Either way the result is rippleMask.
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      return (layerDrawable.getNumberOfLayers() > 2
          ? (o_2) layerDrawable.getDrawable(2)
          : (o_2) layerDrawable.getDrawable(1));
    }
    return null;
  }
}
