/*
 * Builds the renderers for a puzzle board from the view model's puzzle number n: n*n outline,
 * plain and label boxes, n*n*n sub-boxes and detail labels, two stroke paints, and an arrow icon
 * copied at three quarter turns. applyColors pushes a color scheme into every paint and label, and
 * the constructor runs it once with the selected scheme. The animate methods read a Cell's changed
 * flags and new state and scale the matching box in or out by progress. advanceAnimations runs
 * them all at progress 1 and then calls clearFlags on each cell. setScroll scales a cell's boxes
 * without looking at flags.
 */
package ui.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.puzzle.PuzzleViewModel;
import app.puzzle.model.Cell;
import com.melvanex.sudoku.kingdom.R;

import theme.ColorSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GridRenderer {
    public final Context context;
    public final PuzzleViewModel viewModel;

    /**
     * Of the scroll values, only scrollPosition is read and previousScroll written in this class,
     * both in advanceAnimations.
     */
    public float scrollPosition;
    public float targetX;
    public float targetY;
    public float previousScroll;
    public float scrollVelocity;
    public float pendingScroll;

    public final OutlineBoxRenderer outerBoxes;
    public final OutlineBoxRenderer innerBoxes;
    public final BoxRenderer leftBoxes;
    public final BoxRenderer rightBoxes;
    /**
     * Holds n times more boxes than the other renderers and is addressed by memo index rather than
     * by cell index.
     */
    public final BoxRenderer subBoxes;
    public final BoxRenderer topBoxes;
    public final BoxRenderer bottomBoxes;

    public final LabelRenderer titleLabel;
    public final LabelRenderer subtitleLabel;
    public final LabelRenderer valueLabel;
    public final LabelRenderer detailLabel;

    /**
     * Starts as n*n zeros, one per board cell; nothing in this class changes them afterwards.
     */
    public final List<Integer> cellStates;
    public float fadeAlpha;
    public RectF bounds;
    public int activeIndex;
    // Board and cell sizes, set by the view when its size changes.
    public float boardWidth;
    public float cellWidth;
    public float cellPadding;
    public float memoWidth;
    public float cornerRadius;

    public final Paint primaryStroke;
    public final Paint secondaryStroke;
    public final RectF tempRect;

    /**
     * The arrow icon, with copies turned clockwise by 90, 180 and 270 degrees.
     */
    public final Bitmap iconBitmap;
    public final Bitmap rotated90Bitmap;
    public final Bitmap rotated180Bitmap;
    public final Bitmap rotated270Bitmap;
    /**
     * Alpha 200 of 255 draws the icons partly see-through, and applyColors sets the tint.
     */
    public final Paint bitmapPaint;

    /**
     * The puzzle number must already be set, since every renderer size comes from it. For n = 9
     * that gives 81 boxes per box renderer, 729 sub-boxes and 729 detail label slots.
     */
    public GridRenderer(@NonNull Context ctx, @NonNull PuzzleViewModel vm) {
        context = ctx;
        viewModel = vm;
        bounds = new RectF();

        // outerCount and boxCount are both n*n; innerCount is n*n*n and sizes only the detail
        // label.
        final int outerCount = vm.getPuzzleNumber() * vm.getPuzzleNumber();
        final int innerCount = vm.getPuzzleNumber() * vm.getPuzzleNumber() * vm.getPuzzleNumber();
        final int boxCount = vm.getPuzzleNumber() * vm.getPuzzleNumber();
        outerBoxes = new OutlineBoxRenderer(outerCount);
        innerBoxes = new OutlineBoxRenderer(outerCount);
        leftBoxes = new BoxRenderer(outerCount);
        rightBoxes = new BoxRenderer(outerCount);
        topBoxes = new BoxRenderer(outerCount);
        bottomBoxes = new BoxRenderer(outerCount);
        subBoxes = new BoxRenderer(outerCount* vm.getPuzzleNumber());

        titleLabel = new LabelRenderer(outerCount, ResourcesCompat.getFont(ctx, R.font.nunito_medium));
        subtitleLabel = new LabelRenderer(outerCount, ResourcesCompat.getFont(ctx, R.font.nunito_medium));
        valueLabel = new LabelRenderer(outerCount, ResourcesCompat.getFont(ctx, R.font.jost_medium));
        detailLabel = new LabelRenderer(innerCount, ResourcesCompat.getFont(ctx, R.font.nunito_medium));

        cellStates = new ArrayList<>();
        for (int i = 0; i < boxCount; ++i) {
            cellStates.add(0);
        }

        primaryStroke = new Paint();
        primaryStroke.setAntiAlias(true);
        primaryStroke.setStyle(Paint.Style.STROKE);
        primaryStroke.setStrokeCap(Paint.Cap.ROUND);

        secondaryStroke = new Paint();
        secondaryStroke.setAntiAlias(true);
        secondaryStroke.setStyle(Paint.Style.STROKE);
        secondaryStroke.setStrokeCap(Paint.Cap.ROUND);

        tempRect = new RectF();

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setAlpha(200);

        // If the drawable can't be loaded, the requireNonNull below throws, and construction
        // fails.
        Drawable drawable = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.rotate_right_arrow_solid);
        Bitmap bitmap = null;
        if (drawable != null) {
            // The bitmap is rasterized at the drawable's intrinsic size; createBitmap rejects a
            // width or height of zero or less.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Stretches the drawable over the whole bitmap, since a drawable with empty bounds
            // draws nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        iconBitmap = Objects.requireNonNull(bitmap);

        final Matrix matrix1 = new Matrix();
        matrix1.postRotate(90);
        // Each copy rotates the full icon with filtering on; for a non-square icon, the 90 and 270
        // copies swap width and height.
        Bitmap rotated90 = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight(), matrix1, true);
        rotated90Bitmap = rotated90;

        final Matrix matrix2 = new Matrix();
        matrix2.postRotate(180);
        Bitmap rotated180 = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight(), matrix2, true);
        rotated180Bitmap = rotated180;

        final Matrix matrix3 = new Matrix();
        matrix3.postRotate(270);
        Bitmap rotated270 = Bitmap.createBitmap(iconBitmap, 0, 0, iconBitmap.getWidth(), iconBitmap.getHeight(), matrix3, true);
        rotated270Bitmap = rotated270;

        // Reads the currently selected scheme from the shared static ColorSelector.
        final ColorSelector colorSelector = ColorSelector.colorSelector;
        applyColors(colorSelector.schemes.get(colorSelector.selectedIndex));
    }

    /**
     * Jumps every pending cell animation to its end state. Each animate call runs before
     * clearFlags because the animate methods act only while a changed flag is set.
     */
    public final void advanceAnimations() {
        for (Cell cell : viewModel.game.cells) {
            animateCell(cell, 1f);
            animateBadge(cell, 1f);
            animateIcon(cell, 1f);
            cell.clearFlags();
        }
        // At progress 0, startColor takes the end HSV and endColor the start HSV; drawLabel uses
        // them only while markedChanged is set.
        titleLabel.blendColors(0f);
        subtitleLabel.blendColors(0f);
        valueLabel.blendColors(0f);
        detailLabel.blendColors(0f);
        // Settles the range's end at scrollPosition, the board's size, so signs and block lines show
        // on the whole board.
        previousScroll = scrollPosition;
    }

    /**
     * Both strokes get the same stroke color. subBoxes reuse the right box color, and top and
     * bottom boxes share the vertical color.
     */
    public final void applyColors(@NonNull ColorSelector.ColorScheme colors) {
        primaryStroke.setColor(colors.strokeColor);
        secondaryStroke.setColor(colors.strokeColor);

        // API 29 and up uses BlendModeColorFilter, and older versions PorterDuffColorFilter.
        // SRC_ATOP tints only the icon's opaque pixels.
        bitmapPaint.setColorFilter(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                new BlendModeColorFilter(colors.getFilterColor(), BlendMode.SRC_ATOP) :
                new PorterDuffColorFilter(colors.getFilterColor(), PorterDuff.Mode.SRC_ATOP));
        outerBoxes.paint.setColor(colors.getOuterBoxColor());
        innerBoxes.paint.setColor(colors.getInnerBoxColor());
        leftBoxes.paint.setColor(colors.getLeftBoxColor());
        rightBoxes.paint.setColor(colors.getRightBoxColor());
        subBoxes.paint.setColor(colors.getRightBoxColor());
        topBoxes.paint.setColor(colors.getVerticalBoxColor());
        bottomBoxes.paint.setColor(colors.getVerticalBoxColor());

        titleLabel.setStartColor(colors.getTitleStartColor());
        titleLabel.setEndColor(colors.getTitleEndColor());

        subtitleLabel.setStartColor(colors.getSubtitleStartColor());
        subtitleLabel.setEndColor(colors.getSubtitleEndColor());

        valueLabel.setStartColor(colors.getValueStartColor());
        valueLabel.setEndColor(colors.getValueEndColor());
        // Only valueLabel gets a highlight color; detailLabel reuses the value colors and gets no
        // highlight here.
        valueLabel.highlightColor = colors.highlightColor;

        detailLabel.setStartColor(colors.getValueStartColor());
        detailLabel.setEndColor(colors.getValueEndColor());
    }

    /**
     * axis picks a position in the cells list, and the boxes are addressed by that cell's index
     * field. Left, right and memo sub-boxes follow progressX, and top and bottom boxes follow
     * progressY. This overwrites whatever size the animate methods last left.
     */
    public final void setScroll(int axis, float progressX, float progressY){
        final Cell cell = viewModel.game.cells.get(axis);
        leftBoxes.scaleToCenter(cell.index,progressX);
        rightBoxes.scaleToCenter(cell.index,progressX);
        topBoxes.scaleToCenter(cell.index,progressY);
        bottomBoxes.scaleToCenter(cell.index,progressY);
        for(Cell.Memo memo:cell.memos){
            subBoxes.scaleToCenter(memo.index, progressX);
        }
    }

    /**
     * Runs only while selectedChanged is set. Selecting grows the bottom box with progress, and
     * deselecting shrinks it, so at progress 0.25 a deselected cell's box is at 0.75 of full size.
     */
    public final void animateIcon(Cell cell, float progress){
        if(cell.selectedChanged) {
            if (cell.selected) {
                bottomBoxes.scaleToCenter(cell.index, progress);
            }else {
                bottomBoxes.scaleToCenter(cell.index, 1-progress);
            }
        }
    }

    /**
     * Marking grows the right box and unmarking shrinks it. A memo's sub-box moves only when the
     * memo is inputted and its markedChanged is set.
     */
    public final void animateCell(Cell cell, float progress){
        if(cell.markedChanged) {
            if (cell.marked) {
                rightBoxes.scaleToCenter(cell.index, progress);
            } else {
                rightBoxes.scaleToCenter(cell.index, 1-progress);
            }
        }
        for(Cell.Memo memo:cell.memos){
            if(memo.getInputted() && memo.markedChanged) {
                if(memo.getMarked()) {
                    subBoxes.scaleToCenter(memo.index, progress);
                }else{
                    subBoxes.scaleToCenter(memo.index, 1-progress);
                }
            }
        }
    }

    /**
     * Highlighting grows the top box and unhighlighting shrinks it, in the same way as
     * animateIcon.
     */
    public final void animateBadge(Cell cell, float progress){
        if(cell.highlightedChanged) {
            if (cell.highlighted) {
                topBoxes.scaleToCenter(cell.index, progress);
            }else{
                topBoxes.scaleToCenter(cell.index, 1-progress);
            }
        }
    }
}
