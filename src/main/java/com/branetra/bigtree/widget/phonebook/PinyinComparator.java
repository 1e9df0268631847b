package com.branetra.bigtree.widget.phonebook;

import java.util.Comparator;

/**
 * Orders contacts by their index letter (sortLetters), A to Z, with "#" last. Contacts with the
 * same letter keep their order.
 */
public class PinyinComparator implements Comparator<ConnecterData> {

    @Override
    public int compare(ConnecterData o1, ConnecterData o2) {
        return compareLetters(o1.getSortLetters(), o2.getSortLetters());
    }

    /**
     * Compares two index letters: "#" (or no letter) comes after every letter A-Z.
     */
    public static int compareLetters(String l1, String l2) {
        boolean other1 = l1 == null || "#".equals(l1);
        boolean other2 = l2 == null || "#".equals(l2);
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return l1.compareTo(l2);
    }
}
