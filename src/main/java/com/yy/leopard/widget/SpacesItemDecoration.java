/*
 * Adds vertical gaps around list items: 17dp above the first item, 11dp above every other item,
 * and 17dp below the last.
 */
package com.yy.leopard.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yy.leopard.bizutils.UIUtils;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration{
	private int top;
	private int topFirst;
	private int left;
	private int bottom;
	public SpacesItemDecoration(){
		
	}
	public SpacesItemDecoration(int topFirst,int top, int left,int bottom){
		this.topFirst=topFirst;
		this.top=top;
		this.left=left;
		this.bottom=bottom;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
		// An adapter must be attached, since its item count is read directly.
		int size = parent.getAdapter().getItemCount();
		int position = parent.getChildAdapterPosition(view);

		if (position == 0) {
			outRect.top = UIUtils.dpToPx(17);
		} else {
			outRect.top = UIUtils.dpToPx(11);
		}

		// With a single item, both the 17dp top and the 17dp bottom apply to it.
		if (position == (size - 1)) {
			outRect.bottom = UIUtils.dpToPx(17);
		}

	}
}
