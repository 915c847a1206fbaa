/*
 * Holds only country_name; it stays null when the JSON it is read from has no such key.
 */
package com.braverix.eseries4.Api_Fetch_Service;

/**
 * The server model that Constant keeps in the preferences as JSON.
 */
public class api_data_model_updated {

    private String country_name;

    public String getCountry_name() {
        return country_name;
    }
}
