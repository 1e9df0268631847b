/*
 * Feeds a GridView of picked images that can end with an add cell. The list holds Files or path
 * Strings, and getCount adds one extra cell while fewer than maxNum items are held. Each cell's
 * holder sizes itself square from the window width and shows either the image with a remove button
 * or the add icon. Clicks go to an OnHandleListener as onClick(position), onAdd or
 * onRemove(position); a click never changes the list itself, so the listener has to call add or
 * remove. ONLY_SHOW as maxNum hides the add cell and the remove buttons for read-only display.
 */
package com.branetra.bigtree.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branetra.bigtree.R;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.loper7.base.utils.img.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * The add cell disappears once this many items are held; add and addAll do not check it, so
     * callers use getSurplus to stay within it.
     */
    private int maxNum = 1;//图片数量
    private int addIcon = R.mipmap.img_add;
    /**
     * In dp; subtracted from the window width before it is split into numColumns equal cells.
     */
    private int space = 46;//除左右边距 一共可以减去多少
    private int numColumns = 3;//一行显示多少张
    private Context context;
    private List<Object> list = new ArrayList<>();
    private OnHandleListener onHandleListener;
    /**
     * Sentinel for maxNum: getCount then returns only the held items, and cells hide the remove
     * button.
     */
    public static final int ONLY_SHOW = -1;//只是用于显示

    public ImageGridAdapter(Context context, int maxNum) {
        this.context = context;
        this.maxNum = maxNum;
    }

    public ImageGridAdapter(Context context, int maxNum, int addIcon) {
        this.context = context;
        this.maxNum = maxNum;
        this.addIcon = addIcon;
    }

    public void setSpace(int space) {
        this.space = space;
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
    }


    /**
     * Both bulk adders append to the same Object list, so Files and Strings can be mixed; a null
     * list is ignored without a refresh.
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
        // Returns the backing list itself, so changes made through it skip notifyDataSetChanged
        // and need a manual notify.
        return list;
    }

    // 返回转成json格式的字符串
    public String getDatasJson() {
        return GsonUtils.toJson(list);
    }

    // 返回集合中所有的图片地址
    public List<String> getAllDataToString() {
        // Keeps only non-empty String entries and drops File entries, so the result can be shorter
        // than getDataCount.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < getAllData().size(); i++) {
            if (getAllData().get(i) instanceof String && !TextUtils.isEmpty(getAllData().get(i) + "")) {
                strings.add(getAllData().get(i) + "");
            }
        }
        return strings;
    }

    public void remove(int i) {
        // An index at or beyond the size is ignored, but the grid is still refreshed.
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
        // Clamped at zero, e.g. maxNum 9 with 4 held gives 5 and with 10 held gives 0; with
        // ONLY_SHOW it is always 0.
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
        // Recycled views carry their holder in the tag, so inflation and ButterKnife binding
        // happen only for new views; with a null parent the item root's layout attributes are not
        // applied.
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
            // E.g. a 1080 px window, 46 dp at density 3 (138 px) and 3 columns give (1080 - 138) /
            // 3 = 314 px per side; it is recomputed on every bind.
            int imgWidth = (DisplayUtil.getWindowWidth(context) - DisplayUtil.dip2px(context, space)) / numColumns;

            // The cast needs itemImage_parent's own parent in item_image_choose to be a
            // LinearLayout, or it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeParent.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth;
            relativeParent.setLayoutParams(layoutParams);
            add.setImageResource(addIcon);


            // Positions below the list size are images; the one position equal to it is the add
            // cell.
            if (position < list.size()) {
//              显示图片
                ImageLoad.load(context, image, list.get(position), R.drawable.ic_default_icon);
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
                    // The listener field is read at click time, so one set after binding still
                    // gets clicks, and with none set clicks do nothing. Each bind replaces all
                    // three click handlers, so a recycled cell reports its current position.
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
     * Can be set before or after the grid is shown, since the click handlers read this field only
     * when clicked.
     */
    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * onClick and onRemove receive the grid position, which for image cells equals the index in
     * getAllData.
     */
    public interface OnHandleListener {
        void onAdd();

        void onClick(int p);

        void onRemove(int p);
    }
}
