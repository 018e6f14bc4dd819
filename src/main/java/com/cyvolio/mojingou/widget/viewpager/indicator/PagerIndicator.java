/*
 * Draws a row of filled dots with one highlighted dot that slides between them as the pager
 * scrolls. onSizeChanged fixes the row's start and vertical centre. setCount gives the number of
 * dots, and setPosition passes the page and scroll offset and redraws. Dot colours come from XML
 * attributes, with white and grey as defaults.
 */
package com.cyvolio.mojingou.widget.viewpager.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvolio.mojingou.R;

public class PagerIndicator extends View {
	private int radius = 8;
	private int spacing = 3;
	private int count = 3;
	private int startX;
	private int centerY;
	private Paint normalPaint, selectedPaint, backgroundPaint;
	private int selectedPosition;
	private float positionOffset;
	private RectF r = null;
	private int selectedColor, normalColor;

	public PagerIndicator(Context context) {
		this(context, null);
	}

	public PagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		r = new RectF();
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.PagerIndicator);
		selectedColor = ta.getColor(R.styleable.PagerIndicator_selectedColor, 0xffffffff);
		normalColor = ta.getColor(R.styleable.PagerIndicator_unselectedColor, 0xff888888);
		ta.recycle();
		initPaints(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With radius 8 and spacing 3, neighbouring dot centres are 24 px apart.
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(startX + i * spacing * radius, centerY,
					radius, normalPaint);
		}
		// Example: page 0 at offset 0.5 draws the highlight at startX + 12, halfway to the second
		// dot. On the last page the offset is ignored, so the highlight stays on the final dot.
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
		// Example: width 200 and count 3 give (200 − 48) / 2 = 76, so the dots are centred at 76,
		// 100 and 124. The count must already be set at this point, because a later setCount does
		// not re-centre the row.
		startX = (w - spacing * radius * (count - 1)) / 2;
		centerY = h / 2;
		super.onSizeChanged(w, h, oldw, oldh);
	}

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
		// No style is set, so Paint's default fill style draws solid dots.
		normalPaint.setColor(normalColor);
		normalPaint.setAntiAlias(true);
		
		selectedPaint = new Paint();
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.parseColor("#225B7489"));
		backgroundPaint.setStyle(Paint.Style.FILL);
		selectedPaint.setColor(selectedColor);
		selectedPaint.setAntiAlias(true);
	}
}
