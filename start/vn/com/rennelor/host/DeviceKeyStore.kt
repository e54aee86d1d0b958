/*
 * Calling install() registers a fresh provider under the key store name, after removing any
 * earlier one. KeyGenerator.getInstance("AES", that provider) yields a Generator, which needs init
 * with a KeyGenParameterSpec before generateKey. KeyStore.getInstance with that name yields a
 * Store, which reads back the keys Generator put in the provider's shared map. Keys live only as
 * long as that provider instance.
 */
package vn.com.rennelor.host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the tablet's Android keystore, which Robolectric does not have: the
 * "AndroidKeyStore" provider with an AES key generator that takes a KeyGenParameterSpec and keeps
 * the key under its alias, in memory, and a key store that hands those keys back.
 */
class DeviceKeyStore private constructor() : Provider(NAME, 1.0, "The device's key store (host stand-in)") {
    /**
     * Shared by every Generator and Store this provider creates, since both are inner classes. A
     * new install starts with an empty map, so keys made under an earlier provider are no longer
     * found.
     */
    private val secretKeys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    init {
        // Overriding newInstance builds the inner class directly, and the class name passed is
        // only recorded. An inner class can't be made from its name alone, because it needs the
        // outer provider.
        putService(object : Service(this, "KeyStore", NAME, Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    private inner class Generator : KeyGeneratorSpi() {
        private var alias: String? = null

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only the alias is read; key size and purposes in the spec are ignored. A null or any
            // other kind of spec makes the cast throw.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("A KeyGenParameterSpec is needed")

        /**
         * Routes to the spec-less init, so KeyGenerator.init(keysize) is refused as well.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        /**
         * The key is always 256-bit AES from the host JVM's SunJCE provider, stored under the
         * alias and replacing any earlier key with that alias. Without a prior init(spec), alias
         * is null and the call throws.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { secretKeys[alias!!] = it }
    }

    private inner class Store : KeyStoreSpi() {
        /**
         * KeyStore needs load before any other call, so this no-op lets load(null) succeed; keys
         * survive repeated loads.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = secretKeys[alias]
        override fun engineContainsAlias(alias: String) = secretKeys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = secretKeys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { secretKeys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later generations or deletions don't disturb a
         * running enumeration.
         */
        override fun engineAliases() = Collections.enumeration(secretKeys.keys.toList())
        override fun engineSize() = secretKeys.size
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the key generator")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("Keys are made by the key generator")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) =
            throw UnsupportedOperationException("No certificates")
        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("Kept in memory")
    }

    companion object {
        private const val NAME = "AndroidKeyStore"

        /** Puts a fresh key store in place of any earlier one (each Robolectric sandbox has its own classes). */
        fun install() {
            // addProvider does nothing while a provider with the same name is installed, so the
            // old one must be removed first.
            Security.removeProvider(NAME)
            Security.addProvider(DeviceKeyStore())
        }
    }
}
