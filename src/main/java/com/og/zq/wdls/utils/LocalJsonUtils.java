/*
 * Reads an asset file into one string and turns JSON text into an object of the given class with
 * Gson.
 */
package com.og.zq.wdls.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/** Bundled JSON files in the assets. */
public class LocalJsonUtils {

    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty file throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(fileName, e);
        }
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
