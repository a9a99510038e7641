package com.lorvodex.top.login.country;

import android.content.Context;

import com.lorvodex.top.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The country calling codes that the phone pages offer, read once from the login_country_codes
 * array ("group letter,name,code" per item, in group order) and kept for the process.
 */
final class CountryLoader {
  private static volatile List<String[]> countries;

  private CountryLoader() {
  }

  /** The countries as {group letter, name, code}, read on the first call. */
  static List<String[]> countries(Context context) {
    List<String[]> loaded = countries;
    if (loaded == null) {
      List<String[]> read = new ArrayList<>();
      for (String item : context.getResources().getStringArray(R.array.login_country_codes)) {
        read.add(item.split(",", 3));
      }
      loaded = Collections.unmodifiableList(read);
      countries = loaded;
    }
    return loaded;
  }

  /** Reads the countries on a worker thread, then runs the callback there. */
  static void load(Context context, Runnable callback) {
    final Context app = context.getApplicationContext();
    new Thread(() -> {
      countries(app);
      callback.run();
    }, "country-loader").start();
  }
}
