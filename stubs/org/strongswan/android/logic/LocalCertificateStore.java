/*
 * Every Spi instance shares one static map, so a certificate set through one KeyStore object is
 * seen by any other in the same process, and none survives once the process ends.
 */
package org.strongswan.android.logic;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the VPN code's local certificate store, which no registry serves: a security
 * provider for the KeyStore type "LocalCertificateStore", which keeps the certificates it is given
 * in memory, each under an alias of its own made from the certificate's SHA-1. It holds no keys.
 */
public class LocalCertificateStore extends Provider {

    public LocalCertificateStore() {
        super("LocalCertificateStore", 1.0, "Local certificate store");
        put("KeyStore.LocalCertificateStore", Spi.class.getName());
    }

    public static class Spi extends KeyStoreSpi {

        private static final Map<String, Certificate> certificates = new ConcurrentHashMap<>();

        private static String aliasOf(Certificate cert) throws KeyStoreException {
            try {
                byte[] hash = MessageDigest.getInstance("SHA-1").digest(cert.getEncoded());
                return "local:" + String.format("%040x", new BigInteger(1, hash));
            } catch (Exception e) {
                throw new KeyStoreException(e);
            }
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            certificates.put(aliasOf(cert), cert);
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            try {
                String alias = aliasOf(cert);
                return certificates.containsKey(alias) ? alias : null;
            } catch (KeyStoreException e) {
                return null;
            }
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return certificates.get(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(new ArrayList<>(certificates.keySet()));
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return certificates.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return certificates.size();
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return certificates.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            certificates.remove(alias);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return false;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return null;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Certificates only");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Certificates only");
        }
    }
}
