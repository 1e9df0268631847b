/*
 * Fixes the two-column spacing at 14dp converted to pixels, so callers pass only a Context.
 */
package com.branetra.bigtree.utils;

import android.content.Context;

import com.loper7.base.utils.DisplayUtil;

public class SpacePhotoWallItemDecoration extends SpaceBaseItemDecoration {
    private Context context;

    public SpacePhotoWallItemDecoration(Context context) {
        super(context, DisplayUtil.dip2px(context, 14));
        this.context = context;
    }


}
