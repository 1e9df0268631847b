package com.branetra.bigtree.widget.phonebook;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows in A-Z order of their index letters ("#" last), each letter group under its letter. Holds
 * the caller's list by reference; notifyDataSetChanged sorts it in place (rows with the same
 * letter keep their order).
 */
public abstract class LetterAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    protected LetterAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The index letter of a row: "A"-"Z" or "#".
     */
    protected abstract String letterOf(T item);

    @Override
    public void notifyDataSetChanged() {
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                return PinyinComparator.compareLetters(letterOf(o1), letterOf(o2));
            }
        });
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The first position whose letter is the given one (a char such as 'A' or '#'), or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The letter (as a char) of the row at the position.
     */
    public int getSectionForPosition(int position) {
        String letter = letterOf(list.get(position));
        return letter == null || letter.isEmpty() ? '#' : letter.charAt(0);
    }

    /**
     * Shows the row's letter in tvLetter when the row is the first of its group (the rows are
     * sorted by letter, so the row before has another one); hides it otherwise.
     */
    protected void showLetter(TextView tvLetter, int position) {
        int section = getSectionForPosition(position);
        if (position == 0 || getSectionForPosition(position - 1) != section) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(String.valueOf((char) section));
        } else {
            tvLetter.setVisibility(View.GONE);
        }
    }
}
