/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.branetra.bigtree.widget;

public class WrapHightListView {
}
