/*
 * Holds the custom permission name used for JPush messages in this package.
 */
package com.branetra.bigtree;

public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.branetra.bigtree.permission.JPUSH_MESSAGE";
    }
}
