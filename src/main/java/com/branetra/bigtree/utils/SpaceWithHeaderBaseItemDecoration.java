/*
 * Applies the same half-gap padding as the plain two-column decoration, but extends the
 * full-top-space rows by one to allow for a leading header item. RecyclerView calls getItemOffsets
 * for each child during layout. The method makes the position 1-based, skips views with no
 * position, and gives positions 1 to 3 (header plus first pair) the full space on top. Each later
 * item gets (space - 4dp) / 2 on all four sides, whatever its parity.
 */
package com.branetra.bigtree.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.loper7.base.utils.DisplayUtil;

/**
 * 设置两列间距 并且有一个header
 */
public class SpaceWithHeaderBaseItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Treated as pixels despite the parameter name, because dip2px output is subtracted from it.
     */
    private int space;
    private Context context;

    public SpaceWithHeaderBaseItemDecoration(Context context, int spaceDp) {
        space = spaceDp;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 这里主要是处理每个view的上下左右分别偏移多少
        // 当然我们也可以根据postion的不同，设置不同的偏移值（这是GridLayoutManager就需要这样才能实现）
        RecyclerView.LayoutManager mLayoutManager = parent.getLayoutManager();
        // NO_POSITION (-1) becomes 0 here, which the next check uses to leave the offsets unset.
        int position = parent.getChildLayoutPosition(view) + 1; //这个值是相对应的itemView的位置
        //view不在列表中时不设置偏移
        if (position == 0) {

        } else {
            // From position 4 on the item is past the header and first pair, so position 4 gets
            // top = (space - 4dp) / 2 rather than space.
            if (position > 3) {
                int remainder = position % 2;
                if (remainder == 1) {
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
                if (remainder == 0) {
                    // Positions 1, 2 and 3 all land here, and both parities set identical values,
                    // so the header and first row share the full top space.
                    outRect.top = space;
                    outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                    outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                    outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
                } else if (remainder == 1) {
                    outRect.top = space;
                    outRect.left = (space - DisplayUtil.dip2px(context, 4)) / 2;
                    outRect.right = (space - DisplayUtil.dip2px(context, 4)) / 2;
                    outRect.bottom = (space - DisplayUtil.dip2px(context, 4)) / 2;
                }
            }
        }
    }

}
