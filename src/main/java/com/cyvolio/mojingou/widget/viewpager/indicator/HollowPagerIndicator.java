/*
 * Draws a row of hollow ring dots with one highlighted ring that slides between them as the pager
 * scrolls. onSizeChanged fixes the row's start and vertical centre. The owner passes the page
 * count through setCount and the scroll state through setPosition, which triggers the redraw. Ring
 * colours come from XML attributes, and the radius comes from a dimension resource.
 */
package com.cyvolio.mojingou.widget.viewpager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvolio.mojingou.R;

public class HollowPagerIndicator extends View {
	private int radius = 5;
	private int spacing = 5;
	private int count = 3;
	private int startX;
	private int centerY;
	private Paint normalPaint, selectedPaint;
	private int selectedPosition;
	private float positionOffset;
	private RectF r = null;
	private int selectedColor, normalColor;

	public HollowPagerIndicator(Context context) {
		this(context, null);
	}

	public HollowPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		r = new RectF();
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.PagerIndicator);
		// Falls back to white for the selected ring and grey for the others when the layout sets
		// no colour.
		selectedColor = ta.getColor(R.styleable.PagerIndicator_selectedColor, 0xffffffff);
		normalColor = ta.getColor(R.styleable.PagerIndicator_unselectedColor, 0xff888888);
		ta.recycle();
		initPaints(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Dot centres are spacing × radius apart, so with a radius of 5 px each ring sits 25 px
		// right of the previous one.
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(startX + i * spacing * radius, centerY,
					radius, normalPaint);
		}
		// Between pages the highlight is drawn at a fractional position. Example: page 1 at offset
		// 0.4 puts it at startX + 1.4 × 25. On the last page the offset is ignored, so the
		// highlight never passes the final dot.
		if (selectedPosition < count - 1) {
			canvas.drawCircle(
					startX + (selectedPosition + positionOffset) * spacing * radius,
					centerY, radius, selectedPaint);
		} else {
			canvas.drawCircle(startX + selectedPosition * spacing * radius,
					centerY, radius, selectedPaint);
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centres the row using the count at the time of the size change. Example: width 300,
		// radius 5 and count 3 give (300 − 50) / 2 = 125, so the rings sit at 125, 150 and 175.
		startX = (w - spacing * radius * (count - 1)) / 2;
		centerY = h / 2;
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * This neither recomputes startX nor redraws, so it should be called before layout for the row
	 * to be centred.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setPosition(int selectedPosition, float positionOffset) {
		this.selectedPosition = selectedPosition;
		this.positionOffset = positionOffset;
		invalidate();
	}

	private void initPaints(Context context) {
		normalPaint = new Paint();
		normalPaint.setColor(0xff888888);
		normalPaint.setColor(normalColor);
		normalPaint.setAntiAlias(true);
		normalPaint.setStrokeWidth(3);
		normalPaint.setStyle(Paint.Style.STROKE);

		selectedPaint = new Paint();
		selectedPaint.setColor(selectedColor);
		selectedPaint.setAntiAlias(true);
		selectedPaint.setStrokeWidth(3);
		selectedPaint.setStyle(Paint.Style.STROKE);

		// Replaces the default radius of 5, so both spacing and centring use the resource value.
		radius = context.getResources().getDimensionPixelOffset(
				R.dimen.radius_normal);

	}
}
