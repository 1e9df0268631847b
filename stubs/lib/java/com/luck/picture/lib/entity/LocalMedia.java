// Stand-in for the PictureSelector library (not served): one picked image.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * The compressed file; null when compression was not asked for.
     */
    public String getCompressPath() {
        return compressPath;
    }
}
