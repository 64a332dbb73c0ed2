/*
 * Shows a fixed, ordered table of libraries and their licences as a two-line list once the
 * fragment's view exists. onViewCreated turns each row of LICENSES into a map under the name and
 * license keys, and a SimpleAdapter binds those keys to the first and second text lines of the
 * platform's two-line item layout. Nothing is loaded or changed at runtime.
 */
package se.pelviren.bonnier.fragment.settings;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the open source libraries (and the font) that the app is built with, each with its licence.
 */
public class LicenseFragment extends ListFragment {

    /**
     * Constant string for callers; nothing in this class reads it.
     */
    public static final String TAG = "se.pelviren.bonnier.fragment.c.c";

    /**
     * The row maps and the adapter's from array must use these same two keys, or the text views
     * stay empty.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_LICENSE = "license";

    /**
     * One shared string, used by most rows.
     */
    private static final String APACHE_2 = "Apache License, Version 2.0";

    /**
     * Library name and licence, in the order shown.
     */
    private static final String[][] LICENSES = {
            {"Android Support Library", APACHE_2},
            {"Android Architecture Components", APACHE_2},
            {"Android Data Binding Library", APACHE_2},
            {"Apache Commons Lang", APACHE_2},
            {"Apollo GraphQL", "MIT License"},
            {"ExoPlayer", APACHE_2},
            {"Glide", "BSD License, parts MIT License and Apache License, Version 2.0"},
            {"Gson", APACHE_2},
            {"Kotlin Standard Library", APACHE_2},
            {"Lightweight-Stream-API", APACHE_2},
            {"OkHttp", APACHE_2},
            {"Okio", APACHE_2},
            {"Retrofit", APACHE_2},
            {"Roboto (font)", APACHE_2},
            {"RxAndroid", APACHE_2},
            {"RxJava", APACHE_2},
            {"RxKotlin", APACHE_2},
            {"Simple XML", APACHE_2},
            {"Timber", APACHE_2},
    };

    /**
     * Sets an empty argument Bundle, so getArguments() is non-null for a fragment made here.
     */
    public static LicenseFragment newInstance() {
        final LicenseFragment fragment = new LicenseFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are rebuilt each time the view is created. Each entry must have a name at index 0
        // and a licence at index 1, or the loop throws.
        final List<Map<String, String>> rows = new ArrayList<>();
        for (String[] license : LICENSES) {
            final Map<String, String> row = new HashMap<>();
            row.put(KEY_NAME, license[0]);
            row.put(KEY_LICENSE, license[1]);
            rows.add(row);
        }
        // from[i] pairs with to[i]. For example, the Gson row puts "Gson" in text1 and "Apache
        // License, Version 2.0" in text2.
        setListAdapter(new SimpleAdapter(view.getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{KEY_NAME, KEY_LICENSE}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
