/*
 * Keeps one child view per adapter item, all built when the adapter is set, plus a selected
 * position that subclasses read during layout. Selections and clicks are reported by position,
 * together with the child at that position and the adapter's item id. Subclasses call setSelection
 * and performItemClick from their own input handling.
 */
package com.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view that shows one child for each item of its adapter, one of them selected, and tells its
 * listeners which item was tapped and which one is selected.
 */
public abstract class CoverAdapterView<T extends Adapter> extends ViewGroup {

	public interface OnItemClickListener {
		void onItemClick(CoverAdapterView<?> parent, View view, int position, long id);
	}

	public interface OnItemSelectedListener {
		void onItemSelected(CoverAdapterView<?> parent, View view, int position, long id);

		void onNothingSelected(CoverAdapterView<?> parent);
	}

	T mAdapter;
	int mSelectedPosition;
	OnItemClickListener mOnItemClickListener;
	OnItemSelectedListener mOnItemSelectedListener;

	public CoverAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		mOnItemSelectedListener = listener;
	}

	/**
	 * Asks the adapter for each item's view once, and selects the first.
	 */
	public void setAdapter(T adapter) {
		mAdapter = adapter;
		// Children from a previous adapter are dropped, and convertView is always null here, so no
		// view is ever reused.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this));
		}
		// With an empty adapter, 0 is not below a child count of 0, so the listener hears
		// onNothingSelected.
		setSelection(0, false);
	}

	/**
	 * Selects the item at position and tells the selected listener.
	 */
	public void setSelection(int position, boolean animate) {
		mSelectedPosition = position;
		// Layout is redone because the row is placed around mSelectedPosition.
		requestLayout();
		if (mOnItemSelectedListener == null) {
			return;
		}
		if (position < getChildCount()) {
			mOnItemSelectedListener.onItemSelected(this, getChildAt(position), position, mAdapter.getItemId(position));
		} else {
			mOnItemSelectedListener.onNothingSelected(this);
		}
	}

	void performItemClick(int position) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(this, getChildAt(position), position, mAdapter.getItemId(position));
		}
	}
}
