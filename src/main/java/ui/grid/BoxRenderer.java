/*
 * Keeps a fixed set of rounded rectangles that share one Paint and corner radius. Each has a
 * resting target rectangle and a current rectangle, and draw paints the current one. setBounds
 * places a box, then scaleToCenter and morphToCell rebuild the current rectangle from the target
 * and a progress value, where 0 is a point and 1 is full size.
 */
package ui.grid;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BoxRenderer {

    public final List<RectF> currentBounds = new ArrayList<>();
    public final List<RectF> targetBounds = new ArrayList<>();
    public final Paint paint = new Paint();
    public float cornerRadius;
    public final int columns;

    /**
     * Both lists get size rectangles, so valid indexes run from 0 to size-1; for 729 boxes,
     * columns is 9.
     */
    public BoxRenderer(int size){
        // cube root of the number of boxes
        columns=(int) (float) Math.pow(size, 1f/3f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < size; ++i) {
            targetBounds.add(new RectF());
            currentBounds.add(new RectF());
        }
    }

    public void draw(@NonNull Canvas canvas, int index) {
        canvas.drawRoundRect(currentBounds.get(index), cornerRadius, cornerRadius, paint);
    }

    public void setBounds(int index, RectF rect) {
        targetBounds.get(index).set(rect);
        currentBounds.get(index).set(rect);
    }

    public void scaleToCenter(int index, float progress){
        // Negative progress collapses the box to its target's center, and 1 or more snaps it to
        // the target.
        if(progress < 0){
            progress = 0f;
        }
        final RectF bounds1 = currentBounds.get(index);
        final RectF bounds2 = targetBounds.get(index);
        if(progress >= 1f){
            bounds1.set(bounds2);
        }else {
            // Each edge sits half the target's size times progress from the target's center, so a
            // 40-wide box at progress 0.5 is 20 wide.
            bounds1.left = bounds2.centerX()-bounds2.width()/2*progress;
            bounds1.top = bounds2.centerY()-bounds2.height()/2*progress;
            bounds1.right = bounds2.centerX()+bounds2.width()/2*progress;
            bounds1.bottom = bounds2.centerY()+bounds2.height()/2*progress;
        }
    }

    public void morphToCell(int index, float progress){
        final RectF bounds1 = currentBounds.get(index);
        final RectF bounds2 = targetBounds.get(index);
        if(progress >= 1f){
            bounds1.set(bounds2);
        }else if(progress <= 0f){
            bounds1.left = bounds2.centerX();
            bounds1.top = bounds2.centerY();
            bounds1.right = bounds2.centerX();
            bounds1.bottom = bounds2.centerY();
        }else {
            // c is the position within a run of columns consecutive indexes. With columns 9, index
            // 20 gives c 2 and grows out of box 22.
            final int c = index%columns;
            // grows out of the box at offset 4 within its group
            final RectF box = targetBounds.get(index-c+4);
            bounds1.left = box.centerX()+(bounds2.left-box.centerX())*progress;
            bounds1.top = box.centerY()+(bounds2.top-box.centerY())*progress;
            bounds1.right = box.centerX()+(bounds2.right-box.centerX())*progress;
            bounds1.bottom = box.centerY()+(bounds2.bottom-box.centerY())*progress;
        }
    }
}
