/*
 * Gives each RecyclerView item equal padding on all four sides, derived from a pixel gap minus a
 * fixed 4dp, with the full gap on top for the first two items. RecyclerView calls getItemOffsets
 * for each child during layout. The method turns the child's layout position into a 1-based
 * position and picks the top offset by whether that position falls in the first pair. Odd and even
 * positions get the same values, so the column does not change the result.
 */
package com.branetra.bigtree.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loper7.base.utils.DisplayUtil;

/**
 * 两列显示间距
 */
public class SpaceBaseItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used as a pixel count: dip2px output is subtracted from it, and the photo-wall subclass
     * passes an already converted value.
     */
    private int space;
    private Context context;

    public SpaceBaseItemDecoration(Context context, int spaceDp) {
        space = spaceDp;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 这里主要是处理每个view的上下左右分别偏移多少
        // 当然我们也可以根据postion的不同，设置不同的偏移值（这是GridLayoutManager就需要这样才能实现）
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        // Adding 1 makes positions 1-based, so NO_POSITION (-1) for a view not in the list becomes
        // 0 and lands in the first-row branch.
        int position = parent.getChildLayoutPosition(view) + 1; //这个值是相对应的itemView的位置
        //第一行之后的item
        if (position > 2) {
            int remainder = position % 2;
            if (remainder == 1) {
                // Half of the gap after removing 4dp: with space 28 and dip2px(context, 4)
                // returning 8, each side gets (28 - 8) / 2 = 10, so two neighbours show 20 between
                // them.
                outRect.top = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
            } else if (remainder == 0) {
                outRect.top = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
            }

        } else {
            int remainder = position % 2;
            if (remainder == 1) {
                // Positions 1 and 2 get the full space on top instead of the half gap.
                outRect.top = space;
                outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
            } else if (remainder == 0) {
                outRect.top = space;
                outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
            }
        }


    }


}
