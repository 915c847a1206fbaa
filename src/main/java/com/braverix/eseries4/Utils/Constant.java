/*
 * Static helpers shared across the app: certificate parsing and storage, Base64 text decoding,
 * context and network checks, and Gson-backed preference storage. storeValueToPreference writes
 * any object as JSON under a key. getPreference reads a key back, always as
 * api_data_model_updated, and getBestServer_after_calculation builds on it for the
 * best_server_model key. save_ikev2_Certificate runs convertCert first, then puts the result into
 * a local key store. Mutable static flags are also kept here for other classes to share.
 */
package com.braverix.eseries4.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.braverix.eseries4.Api_Fetch_Service.api_data_model_updated;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.security.cert.CertificateException;

import org.strongswan.android.logic.TrustedCertificateManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class Constant {

    public static final String APP_URL = "https://api.example/app/api.php";
    
    public static boolean IS_RUN = false;

    /**
     * Shared static field written by getPreference. When preferences is null, that call parses
     * whatever value the previous call left here.
     */
    public static String json_value = "";
    public static boolean IS_FROM_BACK = true;


    /**
     * Strips the PEM header (with its trailing newline) and the footer, Base64-decodes the rest
     * and parses it as X.509. Null or blank input returns null, and parse failures are rethrown as
     * the javax CertificateException.
     */
    public static X509Certificate convertCert(String cert) throws CertificateException {
        X509Certificate certificate = null;
        try {
            if (cert != null && !cert.trim().isEmpty()) {
                String base64 = cert
                        .replace("-----BEGIN CERTIFICATE-----\n", "")
                        .replace("-----END CERTIFICATE-----", "");

                byte[] encoded = Base64.decode(base64, Base64.DEFAULT);
                InputStream inputStream = new ByteArrayInputStream(encoded);
                certificate = (X509Certificate) CertificateFactory
                        .getInstance("X.509").generateCertificate(inputStream);

            }
        } catch (java.security.cert.CertificateException ex) {
            throw new CertificateException(ex.getMessage());
        }
        return certificate;
    }

    public static String save_ikev2_Certificate(String cert) {
        X509Certificate certificate = null;
        String cert_alias = null;
        try {
            certificate = Constant.convertCert(cert);


            KeyStore localTrust = KeyStore.getInstance("LocalCertificateStore");
            localTrust.load(null, null);
            // The entry is added under an empty alias. The alias the store holds for this
            // certificate is read back afterwards.
            localTrust.setCertificateEntry("", certificate);

            TrustedCertificateManager.getInstance().reset();
            cert_alias = localTrust.getCertificateAlias(certificate);
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException | java.security.cert.CertificateException e) {
            e.printStackTrace();
        }
        // Stays null if conversion or any key store step throws, since those exceptions are only
        // printed.
        return cert_alias;
    }


    /**
     * Reverses Base64 only, then reads the bytes as UTF-8 text.
     */
    public static String decrypt_api_response(String encoded) {
        byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
        return decode != null ? new String(decode, StandardCharsets.UTF_8) : null;
    }


    /**
     * A null context gives false, an Activity counts only while it is neither destroyed nor
     * finishing, and any other context gives true.
     */
    public static boolean isValidContextForGlide(final Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }


    /**
     * Returns the stored best_server_model only when it parses and has a non-null country name;
     * otherwise returns null.
     */
    public static api_data_model_updated getBestServer_after_calculation(SharedPreferences preferences) {
        api_data_model_updated api_data_model = (api_data_model_updated) Constant.getPreference("best_server_model", preferences);
        if (api_data_model != null && api_data_model.getCountry_name() != null)
            return api_data_model;
        return null;
    }


    public static void storeValueToPreference(SharedPreferences preferences, String key, Object data) {
        if (preferences != null) {
            String json_data;
            SharedPreferences.Editor editor = preferences.edit();
            Gson gson = new Gson();
            // Any object is serialized, but getPreference reads every key back as
            // api_data_model_updated, so only that type round-trips.
            json_data = gson.toJson(data);

            // The removal is applied on its own, and the new JSON string is written in a second
            // apply. A null preferences object makes the method do nothing.
            if (preferences.contains(key)) editor.remove(key).apply();
            editor.putString(key, json_data);
            editor.apply();
        }
    }


    /**
     * The value is always parsed as api_data_model_updated,
     * whatever the key. Parse errors, empty values and missing values return null.
     */
    public static Object getPreference(String key, SharedPreferences preferences) {
        Gson gson = new Gson();
        if (preferences != null) json_value = preferences.getString(key, null);

        if (json_value != null && !json_value.isEmpty()) {
            try {
                return gson.fromJson(json_value, api_data_model_updated.class);
            } catch (JsonSyntaxException | IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when no network is active, which yields false; a
            // null context yields false too.
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }


}
