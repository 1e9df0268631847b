// Stand-in for the com.loper7 base library (not served): a full-screen image browser, a ViewPager
// of images loaded with ImageLoad and a "n/total" counter; a tap on an image closes it.
package com.loper7.base.widget.prcturebrows;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.loper7.base.utils.img.ImageLoad;

import java.util.ArrayList;
import java.util.List;

public class ShowImagesDialog extends Dialog {
    private final List<String> images = new ArrayList<>();
    private final ViewPager viewPager;
    private final TextView counter;

    public ShowImagesDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int margin = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = margin;
        root.addView(counter, counterParams);
        setContentView(root);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter(position);
            }
        });
    }

    /**
     * One image.
     */
    public ShowImagesDialog setDatas(String image) {
        images.clear();
        if (image != null) {
            images.add(image);
        }
        return this;
    }

    public ShowImagesDialog setDatas(List<String> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        return this;
    }

    /**
     * Opens the browser on the image at this index.
     */
    public void show(int index) {
        viewPager.setAdapter(new ImagePagerAdapter());
        if (index >= 0 && index < images.size()) {
            viewPager.setCurrentItem(index, false);
        }
        showCounter(viewPager.getCurrentItem());
        show();
    }

    private void showCounter(int position) {
        counter.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoad.load(container.getContext(), imageView, images.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
