/*
 * Same boxes as BoxRenderer, drawn as stroked outlines with round caps instead of fills.
 */
package ui.grid;

import android.graphics.Paint;

public class OutlineBoxRenderer extends BoxRenderer{
    public OutlineBoxRenderer(int size){
        super(size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }
}
