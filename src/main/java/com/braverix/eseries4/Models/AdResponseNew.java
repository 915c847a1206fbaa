/*
 * SplashActivity copies the three links into Utils.Link1 to Link3, which the rest of the app later
 * reads as the movie links.
 */
package com.braverix.eseries4.Models;

/**
 * The ad settings that the script endpoint returns.
 */
public class AdResponseNew {

    private String link1;
    private String link2;
    private String link3;

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getLink3() {
        return link3;
    }
}
