/*
 * Empty FileProvider subclass; all of its behavior comes from FileProvider.
 */
package com.branetra.bigtree.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
