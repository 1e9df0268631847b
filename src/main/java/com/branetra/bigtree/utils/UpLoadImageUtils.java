/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.branetra.bigtree.utils;

public class UpLoadImageUtils {
}
