// Stand-in for the PictureSelector library's gallery and camera (a device, not served): picks one
// new image at once, a small placeholder written to the app's cache dir, and returns it with the
// media picked before (single mode: the new image alone, multiple mode: up to maxSelectNum).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_SELECTION_MODE = "selection_mode";
    static final String EXTRA_MAX_SELECT_NUM = "max_select_num";
    static final String EXTRA_COMPRESS = "compress";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        File image;
        try {
            image = writePlaceholder();
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The real PictureSelector writes a compressed copy of the picked image and gives that
        // path; this stub reuses the uncompressed placeholder file as the compressed path.
        String compressPath = intent.getBooleanExtra(EXTRA_COMPRESS, false) ? image.getPath() : null;
        LocalMedia picked = new LocalMedia(compressPath);

        ArrayList<LocalMedia> result = new ArrayList<LocalMedia>();
        if (intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.MULTIPLE) {
            ArrayList<LocalMedia> before = (ArrayList<LocalMedia>) intent.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (before != null) {
                result.addAll(before);
            }
        }
        if (result.size() < intent.getIntExtra(EXTRA_MAX_SELECT_NUM, 1)) {
            result.add(picked);
        }
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }

    private File writePlaceholder() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        File file = File.createTempFile("picture_", ".jpg", getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        bitmap.recycle();
        return file;
    }
}
