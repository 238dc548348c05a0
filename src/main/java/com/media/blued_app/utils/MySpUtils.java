/*
 * Holds one app-wide SharedPreferences in a static field, which stays null until other code
 * assigns it.
 */
package com.media.blued_app.utils;

import android.content.SharedPreferences;

public class MySpUtils {

    public static SharedPreferences preferences;
}
