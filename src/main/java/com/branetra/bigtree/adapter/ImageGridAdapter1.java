/*
 * Feeds a GridView of picked images that can end with an add cell, sized from the grid itself
 * rather than the window. Files or path Strings sit in one list, and getCount adds an add cell
 * while fewer than maxNum items are held. Each bind takes the cell width from the grid's measured
 * width, horizontal spacing and column count, and takes the height from heightScale. Images load
 * rounded or plain by loadRound. Clicks go to an OnHandleListener, which must itself change the
 * list; ONLY_SHOW as maxNum gives read-only display.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.img.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter1 extends BaseAdapter {
    private int addIcon = R.mipmap.img_add;
    private Context context;
    private List<Object> list = new ArrayList<>();
    private OnHandleListener onHandleListener;
    private int maxNum;//图片数量
    /**
     * Gives the width, spacing and column count used to size each cell, so it must be set before
     * any bind.
     */
    private GridView gridView;
    public static final int ONLY_SHOW = -1;//只是用于显示
    /**
     * Chooses rounded or plain image loading in setData.
     */
    private boolean loadRound = true;
    /**
     * Cell height as a multiple of its width; 1 keeps cells square.
     */
    private double heightScale = 1;

    public void setHeightScale(double heightScale) {
        this.heightScale = heightScale;
        // Refreshes so visible cells take the new height at once.
        notifyDataSetChanged();
    }

    /**
     * Returns this so it can be chained after the constructor; it does not refresh cells already
     * shown.
     */
    public ImageGridAdapter1 loadRound(boolean isLoadRound) {
        this.loadRound = isLoadRound;
        return this;
    }

    public ImageGridAdapter1(Context context, GridView view, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
        this.gridView = view;
        // Measures the grid with unspecified width and height so getMeasuredWidth has a value when
        // setData runs before the first layout pass; the adapter then attaches itself to the grid.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        gridView.setAdapter(this);
    }

    public ImageGridAdapter1(Context context, GridView view, int maxNum, int addIcon) {
        this.context = context;
        this.maxNum = maxNum;
        this.addIcon = addIcon;
        this.gridView = view;
        // Unlike the three-argument constructor, this one does not call setAdapter, so the caller
        // must attach the adapter to the grid.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }


    /**
     * Both bulk adders append to one Object list, so Files and Strings can be mixed; a null list
     * is ignored without a refresh.
     */
    public void addAll(List<File> datas) {
        if (datas == null) {
            return;
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllToString(List<String> datas) {
        if (datas == null) {
            return;
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void add(Object data) {
        if (data == null) {
            return;
        }
        list.add(data);
        notifyDataSetChanged();
    }

    // 返回集合中所有的图片地址
    public List<Object> getAllData() {
        // Returns the backing list itself, so edits made through it need a manual
        // notifyDataSetChanged.
        return list;
    }

    // 返回转成json格式的字符串
    public String getDatasJson() {
        return GsonUtils.toJson(list);
    }

    // 返回集合中所有的图片地址
    public List<String> getAllDataToString() {
        // Drops File entries and empty Strings, so the result can be shorter than getDataCount.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < getAllData().size(); i++) {
            if (getAllData().get(i) instanceof String && !TextUtils.isEmpty(getAllData().get(i) + "")) {
                strings.add(getAllData().get(i) + "");
            }
        }
        return strings;
    }

    public void remove(int i) {
        // An index at or beyond the size is ignored, but the grid still refreshes.
        if (list.size() > i) {
            list.remove(i);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    //剩余选图数量
    public int getSurplus() {
        // Clamped at zero, e.g. maxNum 6 with 2 held gives 4; with ONLY_SHOW it is always 0.
        return (maxNum - list.size() > 0) ? maxNum - list.size() : 0;
    }

    @Override
    public int getCount() {
        //最大数 最多可添加可多加一个
        if (maxNum != ONLY_SHOW && list.size() < maxNum) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    // 返回真实的图片数量
    public int getDataCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell's position equals the list size, so it maps to null.
        if (position < list.size())
            return list != null ? list.get(position) : null;
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new views are inflated and bound; recycled ones bring their holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_choose, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(position);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.itemImage_image)
        ImageView image;//显示图片
        @BindView(R.id.itemImage_remove)
        ImageView imageRemove;//删除图片
        @BindView(R.id.itemImage_image_add)
        ImageView add;//添加图片
        @BindView(R.id.itemImage_parent)
        RelativeLayout relativeParent;//放View的相对布局父布局


        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        private void setData(final int position) {
            // E.g. measured width 900 px, horizontal spacing 10 px and 3 columns give (900 - 2 *
            // 10) / 3 = 293 px.
            int imgWidth = (gridView.getMeasuredWidth() - (gridView.getHorizontalSpacing() * (gridView.getNumColumns() - 1))) / gridView.getNumColumns();

            // The cast needs the cell's parent view in item_image_choose to be a LinearLayout, or
            // it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeParent.getLayoutParams();
            layoutParams.width = imgWidth;
            // The cast truncates, e.g. 293 * 1.5 = 439.5 gives 439 px.
            layoutParams.height = (int) (imgWidth * heightScale);
            relativeParent.setLayoutParams(layoutParams);
            add.setImageResource(addIcon);


            // Positions below the list size are images; the one position equal to it is the add
            // cell.
            if (position < list.size()) {
//              显示图片
                if (loadRound) {
                    ImageLoad.loadRound(context, image, list.get(position), R.drawable.ic_default_icon);
                } else {
                    ImageLoad.load(context, image, list.get(position), R.drawable.ic_default_icon);
                }
//              显示添加图片标记
                add.setVisibility(View.GONE);
//               显示图片
                image.setVisibility(View.VISIBLE);
//               加载图片显示删除按钮
                imageRemove.setVisibility(View.VISIBLE);
                // This later call decides the remove button: shown when editable, invisible in
                // ONLY_SHOW mode.
                imageRemove.setVisibility(maxNum != ONLY_SHOW ? View.VISIBLE : View.INVISIBLE);
            } else {
                add.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
                imageRemove.setVisibility(View.INVISIBLE);
            }

//          浏览
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every bind replaces the three click handlers, so recycled cells report their
                    // current position; the listener is read at click time and may be null.
                    if (onHandleListener != null)
                        onHandleListener.onClick(position);
                }
            });

//          添加
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null)
                        onHandleListener.onAdd();
                }
            });

//          删除
            imageRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onHandleListener != null)
                        onHandleListener.onRemove(position);
                }
            });
        }
    }

    /**
     * Click handlers read this field only when clicked, so it may be set after the grid is shown.
     */
    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * Positions passed to onClick and onRemove equal indexes in getAllData for image cells.
     */
    public interface OnHandleListener {
        void onAdd();

        void onClick(int p);

        void onRemove(int p);
    }
}
