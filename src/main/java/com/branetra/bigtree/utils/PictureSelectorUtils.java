/*
 * Opens the PictureSelector gallery for image picking from an Activity, either single-select with
 * optional cropping or multi-select without cropping. Every short overload funnels into one of two
 * full methods, which build the selector chain and launch it with forResult. A requestCode of 0
 * means the library's PictureConfig.CHOOSE_REQUEST, so callers using the short overloads read the
 * result under that code.
 */
package com.branetra.bigtree.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtils {

    /**
     * 默认裁剪为1：1
     *
     * @param activity
     * @param isReturnImg 是否裁剪
     */
    public static void simpleSelecter(Activity activity, boolean isReturnImg) {
        // Delegates with a 1:1 ratio and requestCode 0; the ratio only matters when isReturnImg
        // turns cropping on.
        simpleSelecter(activity, isReturnImg, 1, 1, 0);
    }

    /**
     * 指定裁剪比例
     *
     * @param activity
     * @param aspect_ratio_x
     * @param aspect_ratio_y
     */
    public static void simpleSelecter(Activity activity, int aspect_ratio_x, int aspect_ratio_y) {

        // Cropping is forced on here, so the given ratio takes effect, e.g. 16 and 9 set a 16:9
        // crop frame.
        simpleSelecter(activity, true, aspect_ratio_x, aspect_ratio_y, 0);
    }

    public static void simpleSelecter(Activity activity, boolean isReturnImg, final int aspect_ratio_x, final int aspect_ratio_y, int requestCode) {
        //单选 可裁剪
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .enableCrop(isReturnImg)//是否裁剪
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)//裁剪比例
                .showCropFrame(true)//是否显示裁剪框
                .showCropGrid(true)//是否显示裁剪网格
                .compress(true)
                .forResult(requestCode == 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }

    /**
     * 多选
     *
     * @param activity
     * @param maxSelectNum
     */
    public static void moreSelecter(Activity activity, int maxSelectNum) {
        // Uses requestCode 0, so results arrive under PictureConfig.CHOOSE_REQUEST.
        moreSelecter(activity, maxSelectNum, 0);
    }

    public static void moreSelecter(Activity activity, int maxSelectNum, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxSelectNum)
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .enableCrop(false)//是否裁剪
                .showCropFrame(true)//是否显示裁剪框
                .showCropGrid(true)//是否显示裁剪网格
                .compress(true)
                .forResult(requestCode == 0 ? PictureConfig.CHOOSE_REQUEST : requestCode);
    }


}
