// Stand-in for the com.loper7 base library (not served): keeps one Serializable object under a key,
// Java-serialised and Base64-encoded, in the SharedPreferences file of that key's name.
package com.loper7.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesUtils {

    private static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * Saves the object (which must be Serializable); null removes the saved one.
     */
    public static void saveObject(Context context, String key, Object object) {
        if (object == null) {
            prefs(context, key).edit().remove(key).commit();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            String text = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            prefs(context, key).edit().putString(key, text).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved object, or null when nothing is saved or it can't be read back.
     */
    public static Object readObject(Context context, String key) {
        String text = prefs(context, key).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears everything saved under this key.
     */
    public static void clearData(Context context, String key) {
        prefs(context, key).edit().clear().commit();
    }
}
