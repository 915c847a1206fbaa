package com.braverix.eseries4.Utils;

/**
 * Process-wide mutable settings: SplashActivity overwrites Link1 to Link3 from the server, and
 * tests reset or repoint these fields directly.
 */
public class Utils {

    /**
     * The script host's base URL; the system property eseries4.base_url2 points it elsewhere.
     */
    public static String BASE_URL2 = System.getProperty("eseries4.base_url2", "https://script.google.com/");

    public static String watchMovieLink = "";

    public static String Link1 = "";
    public static String Link2 = "";
    public static String Link3 = "";
}
