/*
 * Tests the static helpers of Constant under Robolectric: saving and reading the best server model
 * in preferences, reading a PEM certificate, saving it to the local key store, Base64 decoding,
 * and the context and network checks.
 */
package com.braverix.eseries4.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.braverix.eseries4.Api_Fetch_Service.api_data_model_updated;
import com.braverix.eseries4.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.security.cert.CertificateException;

@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    /**
     * Robolectric's application context, which is fresh for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String pem() throws Exception {
        // The path is relative to the working directory, so the tests run from the project root.
        return Files.readString(Paths.get("src/test/resources/cert.pem"));
    }

    @Test
    public void bestServerIsTheStoredModelWithACountry() {
        SharedPreferences prefs = context.getSharedPreferences("servers", Context.MODE_PRIVATE);
        // Nothing is stored yet, so there is no best server and the result is null.
        assertNull(Constant.getBestServer_after_calculation(prefs));

        api_data_model_updated model = new Gson().fromJson("{\"country_name\":\"Germany\"}", api_data_model_updated.class);
        // The tests expect a model stored under best_server_model to be the one
        // getBestServer_after_calculation reads back.
        Constant.storeValueToPreference(prefs, "best_server_model", model);
        assertEquals("Germany", Constant.getBestServer_after_calculation(prefs).getCountry_name());

        // A stored model with no country_name counts as none, so the result is null even though a
        // value is stored.
        Constant.storeValueToPreference(prefs, "best_server_model", new api_data_model_updated());
        assertNull(Constant.getBestServer_after_calculation(prefs));
    }

    @Test
    public void convertCertReadsPemOnly() throws Exception {
        X509Certificate cert = Constant.convertCert(pem());
        assertEquals("CN=eseries4 test", cert.getSubjectX500Principal().getName());
        // Blank input gives null instead of an exception, while text that is not a PEM certificate
        // throws.
        assertNull(Constant.convertCert(" "));
        // The expected type is javax.security.cert.CertificateException, as imported, not the
        // java.security.cert one.
        assertThrows(CertificateException.class, () -> Constant.convertCert("aGk="));
    }

    @Test
    public void saveIkev2CertificateKeepsItInTheLocalStore() throws Exception {
        // The returned alias must name the saved certificate in a newly loaded store; this works
        // because the provider keeps its certificates in one static map shared by every store
        // instance.
        String alias = Constant.save_ikev2_Certificate(pem());
        KeyStore store = KeyStore.getInstance("LocalCertificateStore");
        // A KeyStore must be loaded before use, or its methods throw KeyStoreException; load(null,
        // null) initialises it.
        store.load(null, null);
        assertEquals(Constant.convertCert(pem()), store.getCertificate(alias));
        // Input that does not convert gives null here, whereas convertCert throws for it.
        assertNull(Constant.save_ikev2_Certificate("aGk="));
    }

    @Test
    public void decryptApiResponseDecodesBase64() {
        // Despite its name, the method is expected to do plain Base64 decoding.
        assertEquals("hi", Constant.decrypt_api_response("aGk="));
    }

    @Test
    public void contextAndNetworkChecks() {
        assertFalse(Constant.isValidContextForGlide(null));
        assertTrue(Constant.isValidContextForGlide(context));
        Activity finishing = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishing.finish();
        // A context counts as valid only if it is not null and, for an activity, is neither
        // finishing nor destroyed; the application context passes.
        assertFalse(Constant.isValidContextForGlide(finishing));
        assertFalse(Constant.isValidContextForGlide(Robolectric.buildActivity(MainActivity.class).setup().destroy().get()));

        assertFalse(Constant.isNetworkAvailable(null));
        assertTrue(Constant.isNetworkAvailable(context));
        // Clearing the shadow's active network info makes the connectivity manager report no
        // network, so the check turns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Constant.isNetworkAvailable(context));
    }
}
