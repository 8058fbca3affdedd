package com.lc.guosen;

import java.util.prefs.Preferences;

public class BaseApplication {

    /**
     * The app's stored preferences.
     */
    public static class BasePreferences {
        /**
         * The signed-in user's id, or "" when none is stored.
         */
        public static String readUid() {
            return Preferences.userNodeForPackage(BaseApplication.class).get("uid", "");
        }
    }
}
