/*
 * Shared constants: the preference key for the chosen font size, and font size values from default
 * 18 to extra large 30.
 */
package com.zalvaren.emotional_inteligent_work.utills;

public class Utills {
    public static final String APPFONT = "APPFONT";
    public static final int DEFAULT_FONT = 18;
    public static final int MED_FONT = 22;
    public static final int LARGE_FONT = 26;
    public static final int ELARGE_FONT = 30;
}
