package com.branetra.bigtree.widget.phonebook;

import android.content.Context;

import java.util.List;

/**
 * A LetterAdapter of contacts, whose letter is their sortLetters: notifyDataSetChanged fills it
 * from the name on every row the caller has not lettered, then sorts.
 */
public abstract class ContactAdapter extends LetterAdapter<ConnecterData> {

    protected ContactAdapter(Context context, List<ConnecterData> list) {
        super(context, list);
    }

    @Override
    protected String letterOf(ConnecterData data) {
        return data.getSortLetters();
    }

    @Override
    public void notifyDataSetChanged() {
        for (ConnecterData data : list) {
            if (data.getSortLetters() == null) {
                data.setSortLetters(CharacterParser.getInstance().getSortLetter(data.getName()));
            }
        }
        super.notifyDataSetChanged();
    }
}
