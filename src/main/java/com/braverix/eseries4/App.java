/*
 * Adds the key store provider in the application's onCreate.
 */
package com.braverix.eseries4;

import android.app.Application;

import org.strongswan.android.logic.LocalCertificateStore;

import java.security.Security;

/**
 * Registers the "LocalCertificateStore" key store that Constant.save_ikev2_Certificate opens.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this, KeyStore.getInstance("LocalCertificateStore") throws KeyStoreException;
        // addProvider does nothing if a provider of that name is already installed.
        Security.addProvider(new LocalCertificateStore());
    }
}
