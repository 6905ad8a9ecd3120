package uk.co.ralvavio.nbrownapp.screens.checkout

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote-config string under [key] (empty when neither fetched nor shipped as a default). */
internal fun FirebaseRemoteConfig.getConfigValue(key: String): String = getString(key)
