/*
 * Draws a round toggle as stacked circles plus a check path, and animates between its two states.
 * onSizeChanged derives every radius and the three tick points from the view size, then
 * resetAnimationState sets the resting geometry for the current checked flag. A click or
 * setChecked flips the flag, fires onCheck or onUncheck, and calls animateToggle. animateToggle
 * builds an AnimatorSet whose update listeners rewrite the shared radius fields and checkPath,
 * which onDraw reads. The set's end listener calls resetAnimationState again, and while a set
 * runs, clicks are ignored and no new set starts.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CheckToggleView extends View {
    public static final int MODE_CHECK = 0;
    /**
     * Holds the last started set, and onToggleClick and animateToggle both check its isRunning
     * before doing anything.
     */
    public Animator animator;
    public final Paint backPaint;
    /**
     * Outer radius of the unchecked ring, 0.7 of maxRadius; maxRadius is 0.4 of the shorter side
     * and is the checked ring's outer radius.
     */
    public float baseRadius;
    public float centerX;
    public float centerY;
    public long checkDuration;
    public final Path checkPath;
    public boolean checked;
    public final Paint fillPaint;
    public float fillRadius;
    public float innerRadius;
    public float maxRadius;
    /**
     * Set to 1 in the constructor; nothing in this class changes it afterward.
     */
    public int mode;
    public Function0<Unit> onCheck;
    public Function0<Unit> onUncheck;
    public float outerRadius;
    public float ringRadius;
    /**
     * Ring thickness, 0.3 of baseRadius; the tick stroke is 1.35 times as wide.
     */
    public float strokeInset;
    public final Paint strokePaint;
    public float tickRadius;
    /**
     * The check mark's corners as fractions of the measured size are start (0.32, 0.47), bend
     * (0.45, 0.62) and end (0.68, 0.38).
     */
    public float tickX1;
    public float tickX2;
    public float tickX3;
    public float tickY1;
    public float tickY2;
    public float tickY3;

    // The attribute set is passed on to the base view; bit 4 of defaultsMask selects the default style attribute.
    public CheckToggleView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        super(context, attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.fillPaint = new Paint();
        this.backPaint = new Paint();
        this.strokePaint = new Paint();
        this.checkPath = new Path();
        this.mode = 1;
        this.checkDuration = 400;
        // An empty set that never started reports isRunning false, so the first toggle is not
        // blocked.
        Animator emptyAnimator = new AnimatorSet();
        this.animator = emptyAnimator;
        this.onCheck = OnCheckDefault.INSTANCE;
        this.onUncheck = OnUncheckDefault.INSTANCE;
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(Color.parseColor("#38D1A6"));
        this.backPaint.setAntiAlias(true);
        this.backPaint.setColor(-1);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setColor(Color.parseColor("#38D1A6"));
        // Every click goes to onToggleClick, which drops taps while an animation runs.
        setOnClickListener(view -> onToggleClick());
    }

    /**
     * The flag flips before the callback runs, so a callback that reads getChecked sees the new
     * value.
     */
    private void onToggleClick() {
        if (!this.animator.isRunning()) {
            this.checked = !this.checked;
            if (this.checked) {
                this.onCheck.invoke();
            } else {
                this.onUncheck.invoke();
            }
            animateToggle();
        }
    }

    public final Animator getAnimator() {
        return this.animator;
    }

    public final long getCheckDuration() {
        return this.checkDuration;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final Function0<Unit> getOnCheck() {
        return this.onCheck;
    }

    public final Function0<Unit> getOnUncheck() {
        return this.onUncheck;
    }

    public final void setBackColor(int color) {
        this.backPaint.setColor(color);
    }

    public final void setCheckDuration(long checkDuration) {
        this.checkDuration = checkDuration;
    }

    /**
     * Does nothing when the value is unchanged, but unlike a click it also runs while an animation
     * is playing. In that case the flag and callback change, but animateToggle starts nothing. The
     * running set's end listener then calls resetAnimationState, which snaps to the new state.
     */
    public final void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (this.checked) {
                this.onCheck.invoke();
            } else {
                this.onUncheck.invoke();
            }
            animateToggle();
        }
    }

    public final void setOnCheck(Function0<Unit> onCheck) {
        Intrinsics.checkNotNullParameter(onCheck, "<set-?>");
        this.onCheck = onCheck;
    }

    public final void setOnUncheck(Function0<Unit> onUncheck) {
        Intrinsics.checkNotNullParameter(onUncheck, "<set-?>");
        this.onUncheck = onUncheck;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (!isInEditMode()) {
            // Later circles cover earlier ones, so a smaller back-colored circle over a
            // fill-colored one leaves a ring. Checked at rest, fillRadius and innerRadius are 0,
            // leaving the ring from outerRadius to ringRadius plus the path or dot.
            canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.fillPaint);
            canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, this.backPaint);
            canvas.drawCircle(this.centerX, this.centerY, this.fillRadius, this.fillPaint);
            canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.backPaint);
            // Mode 1 draws the check mark, any other mode a filled dot.
            if (this.mode == 1) {
                canvas.drawPath(this.checkPath, this.strokePaint);
            } else {
                canvas.drawCircle(this.centerX, this.centerY, this.tickRadius, this.fillPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Makes the view square. Whichever spec has the smaller size is passed for both sides, so
        // a 300 by 200 offer measures as 200 by 200.
        if (View.MeasureSpec.getSize(widthMeasureSpec) > View.MeasureSpec.getSize(heightMeasureSpec)) {
            widthMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 100 by 100 view, maxRadius is 40, baseRadius 28 and strokeInset 8.4, with a stroke
        // width of 11.34 and a corner radius of about 3.4.
        this.maxRadius = ((float) Math.min(w, h)) * 0.4f;
        this.baseRadius = this.maxRadius * 0.7f;
        this.strokeInset = this.baseRadius * 0.3f;
        this.strokePaint.setStrokeWidth(this.strokeInset * 1.35f);
        Paint paint = this.strokePaint;
        paint.setPathEffect(new CornerPathEffect(paint.getStrokeWidth() * 0.3f));
        // For the same view the center is (50, 50), and the tick runs from (32, 47) to (45, 62) to
        // (68, 38).
        this.centerX = ((float) getMeasuredWidth()) / 2.0f;
        this.centerY = ((float) getMeasuredHeight()) / 2.0f;
        this.tickX1 = ((float) getMeasuredWidth()) * 0.32f;
        this.tickX2 = ((float) getMeasuredWidth()) * 0.45f;
        this.tickX3 = ((float) getMeasuredWidth()) * 0.68f;
        this.tickY1 = ((float) getMeasuredHeight()) * 0.47f;
        this.tickY2 = ((float) getMeasuredHeight()) * 0.62f;
        this.tickY3 = ((float) getMeasuredHeight()) * 0.38f;
        // Recomputes the resting geometry so that a resize keeps the current state without
        // animating.
        resetAnimationState();
    }

    /**
     * Sets the rest picture for the current flag without calling invalidate. Checked gives a ring
     * from maxRadius to maxRadius minus strokeInset, tickRadius of maxRadius minus twice
     * strokeInset, and the full two-segment path; for the 100 view these are 40, 31.6 and 23.2.
     * Unchecked gives only a ring from baseRadius to baseRadius minus strokeInset (28 to 19.6),
     * with no dot and an empty path.
     */
    public final void resetAnimationState() {
        if (this.checked) {
            this.outerRadius = this.maxRadius;
            this.ringRadius = this.maxRadius - this.strokeInset;
            this.fillRadius = 0.0f;
            this.innerRadius = 0.0f;
            this.tickRadius = this.maxRadius - (this.strokeInset * 2.0f);
            this.checkPath.rewind();
            this.checkPath.moveTo(this.tickX1, this.tickY1);
            this.checkPath.lineTo(this.tickX2, this.tickY2);
            this.checkPath.lineTo(this.tickX3, this.tickY3);
            return;
        }
        this.outerRadius = this.baseRadius;
        this.ringRadius = this.outerRadius - this.strokeInset;
        this.fillRadius = 0.0f;
        this.innerRadius = 0.0f;
        this.tickRadius = 0.0f;
        this.checkPath.rewind();
    }

    public final void animateToggle() {
        // The set starts all children together. With checkDuration 400 the timings are about: the
        // old ring shrinks over 0 to 280 ms and the fill disk grows over 0 to 280. The back disk
        // grows over 70 to 330, tickRadius over 140 to 400, and the path is drawn over 280 to 400.
        if (this.checked) {
            if (!this.animator.isRunning()) {
                this.checkPath.rewind();
                ValueAnimator ringToCenterAnim = new ValueAnimator();
                ringToCenterAnim.setDuration((long) (((float) this.checkDuration) * 0.7f));
                ringToCenterAnim.setInterpolator(new DecelerateInterpolator());
                // updateShrinkingRing keeps ringRadius strokeInset inside, so for the 100 view
                // outerRadius goes from 28 to 14 and ringRadius from 19.6 to 5.6.
                ringToCenterAnim.setFloatValues(this.baseRadius, this.baseRadius * 0.5f);
                ringToCenterAnim.addUpdateListener(this::updateShrinkingRing);
                ValueAnimator centerToLineAnim = new ValueAnimator();
                centerToLineAnim.setDuration((long) (((float) this.checkDuration) * 0.7f));
                centerToLineAnim.setInterpolator(new DecelerateInterpolator(1.4f));
                // The fill disk grows to maxRadius, and innerRadius later grows to maxRadius minus
                // strokeInset, leaving exactly the checked rest ring, 40 over 31.6.
                centerToLineAnim.setFloatValues(new float[]{0.0f, this.maxRadius});
                centerToLineAnim.addUpdateListener(this::updateFillRadius);
                ValueAnimator ringAnim = new ValueAnimator();
                // The delay is half the leftover time, (400 * 0.35) / 2 = 70 ms, which centers
                // this 260 ms run inside the 400 ms.
                ringAnim.setStartDelay((long) ((((float) this.checkDuration) * (1 - 0.65f)) / 2.0f));
                ringAnim.setDuration((long) (((float) this.checkDuration) * 0.65f));
                ringAnim.setInterpolator(new DecelerateInterpolator(1.2f));
                ringAnim.setFloatValues(new float[]{0.0f, this.maxRadius - this.strokeInset});
                ringAnim.addUpdateListener(this::updateInnerRadius);
                ValueAnimator tickAnim = new ValueAnimator();
                // After a 140 ms delay this ends with the whole set at about 400 ms. Mode 1 does
                // not draw tickRadius, but updateTickRadius still invalidates each frame.
                tickAnim.setStartDelay((long) (((float) this.checkDuration) * (1 - 0.65f)));
                tickAnim.setDuration((long) (((float) this.checkDuration) * 0.65f));
                tickAnim.setInterpolator(new DecelerateInterpolator());
                tickAnim.setFloatValues(new float[]{0.0f, this.maxRadius - (this.strokeInset * 2.0f)});
                tickAnim.addUpdateListener(this::updateTickRadius);
                ValueAnimator revealCheckPhase1 = new ValueAnimator();
                // The two stroke phases split the last 30 percent 40:60, about 48 ms for the short
                // leg and 72 ms for the long one at 400.
                revealCheckPhase1.setDuration((long) (((float) this.checkDuration) * (1 - 0.7f) * 0.4f));
                revealCheckPhase1.setInterpolator(new DecelerateInterpolator());
                revealCheckPhase1.setFloatValues(new float[]{0.0f, 1.0f});
                revealCheckPhase1.addUpdateListener(this::drawFirstStroke);
                ValueAnimator revealCheckPhase2 = new ValueAnimator();
                revealCheckPhase2.setDuration((long) (((float) this.checkDuration) * (1 - 0.7f) * 0.6f));
                revealCheckPhase2.setInterpolator(new DecelerateInterpolator());
                revealCheckPhase2.setFloatValues(new float[]{0.0f, 1.0f});
                revealCheckPhase2.addUpdateListener(this::drawSecondStroke);
                AnimatorSet revealAnim = new AnimatorSet();
                // Starts once the 0.7 share has passed, when the ring and fill animators end, then
                // plays the two phases one after the other.
                revealAnim.setStartDelay((long) (((float) this.checkDuration) * 0.7f));
                revealAnim.playSequentially(revealCheckPhase1, revealCheckPhase2);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(ringToCenterAnim, centerToLineAnim, ringAnim, tickAnim, revealAnim);
                // When the set ends, resetAnimationState snaps every field to the rest values.
                animatorSet.addListener(new CheckAnimEndListener(this));
                animatorSet.start();
                this.animator = animatorSet;
            }
        } else if (!this.animator.isRunning()) {
            // Uncheck animation: the path is cleared at once. At 400 ms, tickRadius falls from
            // maxRadius to 0 over 280 ms and a back disk grows from 0 to baseRadius over 300 ms. A
            // new ring grows from 100 to 400 ms.
            this.checkPath.rewind();
            ValueAnimator lineToCenterAnim = new ValueAnimator();
            lineToCenterAnim.setDuration((long) (((float) this.checkDuration) * 0.7f));
            lineToCenterAnim.setInterpolator(new DecelerateInterpolator());
            lineToCenterAnim.setFloatValues(new float[]{this.maxRadius, 0.0f});
            lineToCenterAnim.addUpdateListener(this::updateTickRadius);
            ValueAnimator centerToRingAnim = new ValueAnimator();
            centerToRingAnim.setDuration((long) (0.75f * ((float) this.checkDuration)));
            centerToRingAnim.setInterpolator(new DecelerateInterpolator());
            centerToRingAnim.setFloatValues(new float[]{0.0f, this.baseRadius});
            centerToRingAnim.addUpdateListener(this::updateInnerRadius);
            ValueAnimator fadeInRingAnim = new ValueAnimator();
            // A delay of (1 - 0.75) * 400 = 100 ms makes this animator end with the set at 400 ms.
            fadeInRingAnim.setStartDelay((long) ((1 - 0.75f) * ((float) this.checkDuration)));
            fadeInRingAnim.setDuration((long) (0.75f * ((float) this.checkDuration)));
            fadeInRingAnim.setInterpolator(new DecelerateInterpolator(0.8f));
            fadeInRingAnim.setFloatValues(new float[]{0.0f, this.baseRadius - this.strokeInset});
            fadeInRingAnim.addUpdateListener(this::updateGrowingRing);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.playTogether(lineToCenterAnim, centerToRingAnim, fadeInRingAnim);
            animatorSet2.addListener(new UncheckAnimEndListener(this));
            animatorSet2.start();
            this.animator = animatorSet2;
        }
    }

    /**
     * This and the next two updaters only store values. Redraws come from the invalidate calls in
     * updateTickRadius, the stroke updaters and updateGrowingRing running in the same set.
     */
    private void updateShrinkingRing(ValueAnimator animation) {
        float intermediateRadius = (Float) animation.getAnimatedValue();
        this.outerRadius = intermediateRadius;
        this.ringRadius = intermediateRadius - this.strokeInset;
    }

    private void updateFillRadius(ValueAnimator animation) {
        this.fillRadius = (Float) animation.getAnimatedValue();
    }

    private void updateInnerRadius(ValueAnimator animation) {
        this.innerRadius = (Float) animation.getAnimatedValue();
    }

    private void updateTickRadius(ValueAnimator animation) {
        this.tickRadius = (Float) animation.getAnimatedValue();
        invalidate();
    }

    // Draws the short leg of the check mark up to the current fraction.
    private void drawFirstStroke(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // The path is rebuilt from the first point each frame; at fraction 0.5 for the 100 view
        // the line ends at (38.5, 54.5).
        this.checkPath.rewind();
        this.checkPath.moveTo(this.tickX1, this.tickY1);
        this.checkPath.lineTo(this.tickX1 + (this.tickX2 - this.tickX1) * fraction,
                this.tickY1 + (this.tickY2 - this.tickY1) * fraction);
        invalidate();
    }

    // Draws the full short leg and the long leg up to the current fraction.
    private void drawSecondStroke(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // At fraction 0.5 for the 100 view the long leg ends at (56.5, 50).
        this.checkPath.rewind();
        this.checkPath.moveTo(this.tickX1, this.tickY1);
        this.checkPath.lineTo(this.tickX2, this.tickY2);
        this.checkPath.lineTo(this.tickX2 + (this.tickX3 - this.tickX2) * fraction,
                this.tickY2 + (this.tickY3 - this.tickY2) * fraction);
        invalidate();
    }

    private void updateGrowingRing(ValueAnimator animation) {
        float ringSizeRadius = (Float) animation.getAnimatedValue();
        this.ringRadius = ringSizeRadius;
        // Keeps outerRadius one strokeInset outside the growing ring, so the last frame matches
        // the unchecked rest values: 19.6 gives 28.
        this.outerRadius = this.strokeInset + ringSizeRadius;
        this.checkPath.rewind();
        invalidate();
    }
}
