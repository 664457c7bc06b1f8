/*
 * Stand-in for PieChart of the MPAndroidChart library (com.github.mikephil.charting.charts), which
 * no registry serves. Written from this app's calls only: a View that draws the slices of its
 * PieData (values as percentages when asked), the hole with its see-through ring and centre text,
 * the values inside or outside the slices, and the description. A tap on a slice moves it out and
 * tells the OnChartValueSelectedListener; dragging turns the pie when rotation is enabled;
 * animateY lets the slices grow in.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final int touchSlop;

    private PieData data;
    private boolean usePercentValues;
    private String description = "";
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private boolean rotationEnabled = true;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private OnChartValueSelectedListener selectedListener;
    private int highlighted = -1;
    private float phase = 1f;

    // layout of the last draw, for taps
    private float centerX, centerY, radius;
    private float[] startAngles = new float[0];
    private float[] sweepAngles = new float[0];

    // touch
    private float downX, downY, lastAngle;
    private boolean rotating;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- settings ----

    public void setData(PieData data) {
        this.data = data;
        this.highlighted = -1;
        invalidate();
    }

    /** Writes each value as its share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    /** Text written in the bottom right corner (empty: none). */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /** Room kept free around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
    }

    /** Slowing of the turn after a fling (the pie here stops turning when the finger lifts). */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /** Angle where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** Hole radius, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    /** A tap on a slice chooses it. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Chooses these values (null or empty: none), without telling the listener. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    /** Lets the slices grow from nothing over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.round(300 * density);
        int width = resolveSize(wanted, widthMeasureSpec);
        int height = resolveSize(Math.min(wanted, width), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + offsetLeft * density;
        float top = getPaddingTop() + offsetTop * density;
        float right = getWidth() - getPaddingRight() - offsetRight * density;
        float bottom = getHeight() - getPaddingBottom() - offsetBottom * density;
        centerX = (left + right) / 2;
        centerY = (top + bottom) / 2;
        PieDataSet set = data == null ? null : data.getDataSet();
        boolean outside = set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = set == null ? 0 : set.getSelectionShift() * density;
        float room = Math.min(right - left, bottom - top) / 2 - shift;
        // Outside values need room for their lines and labels: the pie keeps 60 % of the space.
        radius = Math.max(0, outside ? room * 0.6f : room);

        if (set != null && !set.getEntries().isEmpty()) {
            drawSlices(canvas, set, shift);
        }
        if (drawHole) {
            drawHole(canvas);
        }
        if (drawCenterText && centerText.length() > 0) {
            drawCenterText(canvas);
        }
        if (set != null && !set.getEntries().isEmpty()) {
            drawValues(canvas, set, outside);
        }
        if (description.length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(8 * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 5 * density,
                    getHeight() - getPaddingBottom() - 5 * density, textPaint);
        }
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getY());
        }
        return total;
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float shift) {
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        startAngles = new float[entries.size()];
        sweepAngles = new float[entries.size()];
        float angle = rotationAngle;
        float gap = set.getSliceSpace() * density;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 0 : Math.abs(entries.get(i).getY()) / total * 360f * phase;
            startAngles[i] = angle;
            sweepAngles[i] = sweep;
            if (sweep > 0) {
                float cx = centerX;
                float cy = centerY;
                if (i == highlighted) {
                    double mid = Math.toRadians(angle + sweep / 2);
                    cx += (float) Math.cos(mid) * shift;
                    cy += (float) Math.sin(mid) * shift;
                }
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                // The gap is taken off both edges of the slice, as an angle at the rim.
                float gapAngle = radius > 0 && entries.size() > 1 ? (float) Math.toDegrees(gap / radius) / 2 : 0;
                float drawSweep = Math.max(0, sweep - 2 * gapAngle);
                paint.setColor(set.getColor(i));
                if (entries.size() == 1 || sweep >= 360f) {
                    canvas.drawCircle(cx, cy, radius, paint);
                } else {
                    Path path = new Path();
                    path.moveTo(cx, cy);
                    path.arcTo(oval, angle + gapAngle, drawSweep);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }
            angle += sweep;
        }
    }

    private void drawHole(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(transparentCircleColor);
        paint.setAlpha(transparentCircleAlpha);
        canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
        paint.setColor(holeColor);
        canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
    }

    private void drawCenterText(Canvas canvas) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        int width = Math.max(1, Math.round(radius * (drawHole ? holeRadiusPercent / 100f : 1f) * 1.4f));
        StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawValues(Canvas canvas, PieDataSet set, boolean outside) {
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        textPaint.setTypeface(data.getValueTypeface());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1 * density);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < entries.size() && i < sweepAngles.length; i++) {
            if (sweepAngles[i] <= 0) {
                continue;
            }
            float value = entries.get(i).getY();
            String text = data.formatValue(usePercentValues && total != 0 ? Math.abs(value) / total * 100f : value);
            double mid = Math.toRadians(startAngles[i] + sweepAngles[i] / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (outside) {
                String label = set.getEntryLabel(i);
                if (label != null && label.length() > 0) {
                    text = label + " " + text;
                }
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius + radius * set.getValueLinePart1Length();
                float x1 = centerX + cos * r1, y1 = centerY + sin * r1;
                float x2 = centerX + cos * r2, y2 = centerY + sin * r2;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x3 + (cos >= 0 ? 2 : -2) * density, y2 + textPaint.getTextSize() / 3, textPaint);
            } else {
                float inner = drawHole ? radius * holeRadiusPercent / 100f : 0;
                float r = (radius + inner) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, centerX + cos * r, centerY + sin * r + textPaint.getTextSize() / 3, textPaint);
            }
        }
    }

    // ---- touch ----

    private float angleAt(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return (float) ((degrees + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleAt(downX, downY);
                rotating = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!rotating && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    rotating = rotationEnabled;
                    if (rotating) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (rotating) {
                    float angle = angleAt(event.getX(), event.getY());
                    rotationAngle = (rotationAngle + angle - lastAngle + 360) % 360;
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    if (highlightPerTap) {
                        tapAt(event.getX(), event.getY());
                    }
                }
                rotating = false;
                return true;
            default:
                rotating = false;
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Chooses the slice under (x, y), or none; a second tap on the chosen slice chooses none. */
    private void tapAt(float x, float y) {
        int index = -1;
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (data != null && distance <= radius) {
            float angle = angleAt(x, y);
            for (int i = 0; i < sweepAngles.length; i++) {
                float from = ((startAngles[i] % 360) + 360) % 360;
                float offset = ((angle - from) % 360 + 360) % 360;
                if (sweepAngles[i] > 0 && offset < sweepAngles[i]) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (selectedListener != null) {
                selectedListener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (selectedListener != null) {
            selectedListener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index, 0));
        }
    }
}
