/*
 * Places every child in one row, each one centred vertically, starting from an x chosen so that
 * the selected child sits in the horizontal middle. Touch handling only compares the up point with
 * the down point. Past the touch slop it moves the selection by one, and the requestLayout inside
 * setSelection re-centres the row. Otherwise the gesture is a tap on whichever cover holds the
 * point.
 */
package com.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;

/**
 * Shows the covers in one horizontal row, spaced by the spacing, with the selected one centred. A
 * horizontal swipe moves the selection by one cover; a tap tells the click listener which cover
 * was tapped.
 */
public class CoverFlow extends CoverAdapterView<BaseAdapter> {

	private int mSpacing;
	private float mDownX;

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSpacing(int spacing) {
		mSpacing = spacing;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measuring the children first sets the measured sizes that onLayout reads.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// With no children, or with a selection past the last child, nothing is placed.
		if (mSelectedPosition >= getChildCount()) {
			return;
		}
		// For example, with width 300, covers 100 wide, spacing 10 and cover 1 selected, x is 100
		// here and -10 after the loop, so the covers span -10..90, 100..200 and 210..310.
		int x = (r - l - getChildAt(mSelectedPosition).getMeasuredWidth()) / 2;
		for (int i = 0; i < mSelectedPosition; i++) {
			x -= getChildAt(i).getMeasuredWidth() + mSpacing;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int top = (b - t - child.getMeasuredHeight()) / 2;
			child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + mSpacing;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - mDownX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				// a swipe to the left brings the next cover to the centre
				int position = mSelectedPosition + (dx < 0 ? 1 : -1);
				if (position >= 0 && position < getChildCount()) {
					setSelection(position, true);
				}
			} else {
				Rect hit = new Rect();
				for (int i = 0; i < getChildCount(); i++) {
					getChildAt(i).getHitRect(hit);
					if (hit.contains((int) event.getX(), (int) event.getY())) {
						performItemClick(i);
					}
				}
			}
		}
		// Returning true, also for ACTION_DOWN, keeps the later events of the gesture coming to
		// this view.
		return true;
	}
}
