/*
 * reset replaces the map only after every alias has been read, so a failed read throws
 * IllegalStateException and leaves the earlier certificates in place.
 */
package org.strongswan.android.logic;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the VPN code's trusted certificate manager, which no registry serves: it holds the
 * certificates of the "LocalCertificateStore" key store and reads them again on reset().
 */
public class TrustedCertificateManager {

    private static final TrustedCertificateManager instance = new TrustedCertificateManager();

    private Map<String, Certificate> certificates = new HashMap<>();

    public static TrustedCertificateManager getInstance() {
        return instance;
    }

    public synchronized TrustedCertificateManager reset() {
        Map<String, Certificate> read = new HashMap<>();
        try {
            KeyStore store = KeyStore.getInstance("LocalCertificateStore");
            store.load(null, null);
            for (String alias : Collections.list(store.aliases())) {
                read.put(alias, store.getCertificate(alias));
            }
        } catch (Exception e) {
            throw new IllegalStateException("LocalCertificateStore unreadable", e);
        }
        certificates = read;
        return this;
    }
}
