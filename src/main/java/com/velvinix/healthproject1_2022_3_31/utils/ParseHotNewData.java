package com.velvinix.healthproject1_2022_3_31.utils;

import android.content.Context;

import com.velvinix.healthproject1_2022_3_31.bean.HealthMoreBean;
import com.velvinix.healthproject1_2022_3_31.bean.HealthSortBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;

/**
 * Reads the app's shipped data from assets/health_data.json. Each method returns null when the
 * file cannot be read.
 */
public class ParseHotNewData {

    private static final String DATA_FILE = "health_data.json";

    /** The keyword box's categories, in the order that MainActivity's keywords read them. */
    public static List<HealthSortBean> getHealthSortBean(Context context) {
        return read(context, "sort", item -> new HealthSortBean(item.optString("url")));
    }

    /** The items that MyApplication stores for SearchActivity, without ids. */
    public static List<HealthMoreBean> getHealthMoreBean(Context context) {
        return read(context, "more", item -> new HealthMoreBean(null, item.optString("title"), item.optString("url")));
    }

    private static <T> List<T> read(Context context, String key, Function<JSONObject, T> parse) {
        try (InputStream in = context.getAssets().open(DATA_FILE);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONArray array = new JSONObject(scanner.next()).getJSONArray(key);
            List<T> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(parse.apply(array.getJSONObject(i)));
            }
            return list;
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
