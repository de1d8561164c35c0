/*
 * Draws a cell's number, using the inherited rectangles as text anchors. setBounds insets the cell
 * rectangle so that its left and top give the text start and baseline. The scale and morph
 * overrides also scale the font size. Colors are kept as ints and as HSV so blendColors can
 * interpolate them, and drawLabel picks one of five colors from the cell's flags. layoutText must
 * run before setBounds, since setBounds reads the offsets it computes.
 */
package ui.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import app.puzzle.model.Cell;

public final class LabelRenderer extends BoxRenderer {

    public float[] startHsv = new float[3];
    public float[] endHsv = new float[3];
    public float[] mixedStartHsv = new float[3];
    public float[] mixedEndHsv = new float[3];
    public int startColor;
    public int endColor;
    public int baseColor;
    public int dimmedColor;
    public int highlightColor;
    public float textSize;
    public float scaledTextSize;

    public float offsetX;
    public float offsetY;

    public LabelRenderer(int size, Typeface typeface) {
        super(size);
        paint.setTypeface(typeface);
    }

    @Override
    public void setBounds(int index, RectF rect) {
        currentBounds.get(index).set(
                rect.left + offsetX,
                rect.top + offsetY,
                rect.right - offsetX,
                rect.bottom - offsetY
        );
        targetBounds.get(index).set(currentBounds.get(index));
    }

    @Override
    public void scaleToCenter(int index, float progress){
        super.scaleToCenter(index, progress);
        scaledTextSize=textSize*progress;
    }

    @Override
    public void morphToCell(int index, float progress){
        super.morphToCell(index, progress);
        scaledTextSize=textSize*progress;
    }

    /**
     * setAlpha comes after setColor because setting a color replaces the paint's alpha. NG cells
     * take the highlight color; marked or filled cells take endColor while changing and
     * dimmedColor otherwise; other cells take startColor or baseColor.
     */
    public void drawLabel(@NonNull Canvas canvas, int alpha, Cell c) {
        final boolean marked = c.filled || c.marked;
        final boolean markedChanged = c.markedChanged;
        final boolean shouldUseScaledText = c.userValueChanged || c.state != 1;

        paint.setColor(c.isNg ? highlightColor : marked ?
                (markedChanged ? endColor : dimmedColor) : (markedChanged ? startColor : baseColor));
        paint.setTextSize(shouldUseScaledText ? scaledTextSize : textSize);
        paint.setAlpha(alpha);
        canvas.drawText(String.valueOf(c.userValue),currentBounds.get(c.index).left,currentBounds.get(c.index).top,paint);
    }

    /**
     * The two colors move in opposite directions and meet at progress 0.5. Hue is blended as a
     * plain number, so from 350 to 10 degrees it passes 180 rather than wrapping through 0.
     */
    public void blendColors(float progress) {
        mixedStartHsv[0] = lerp(endHsv[0], startHsv[0], progress);
        mixedStartHsv[1] = lerp(endHsv[1], startHsv[1], progress);
        mixedStartHsv[2] = lerp(endHsv[2], startHsv[2], progress);
        startColor = Color.HSVToColor(mixedStartHsv);

        mixedEndHsv[0] = lerp(startHsv[0], endHsv[0], progress);
        mixedEndHsv[1] = lerp(startHsv[1], endHsv[1], progress);
        mixedEndHsv[2] = lerp(startHsv[2], endHsv[2], progress);
        endColor = Color.HSVToColor(mixedEndHsv);
    }

    // Linear interpolation from {@code from} to {@code to}
    private static float lerp(float from, float to, float progress) {
        return (to - from) * progress + from;
    }

    /**
     * The plain int is kept as well, so a marked cell can show the unblended end color when it
     * isn't animating.
     */
    public void setEndColor(int color) {
        Color.colorToHSV(color, endHsv);
        dimmedColor = color;
    }

    public void setStartColor(int color) {
        Color.colorToHSV(color, startHsv);
        baseColor = color;
    }

    /**
     * offsetX centers the width of a "9" in the box: a 100 box and a 40 glyph give 30. With ascent
     * -36 and descent 9, the sum -27 divided by 2.25 gives -12, so offsetY is 62, a baseline below
     * the middle.
     */
    public void layoutText(float boxSize, float fontSize) {
        textSize = fontSize;
        scaledTextSize = fontSize;
        paint.setTextSize(fontSize);
        offsetX = (boxSize - paint.measureText("9")) / 2f;
        offsetY = boxSize / 2f - (paint.ascent() + paint.descent()) / 2.25f;
    }
}
