/*
 * Keeps secrets encrypted with keys in the Android Keystore. On API 23 and up it uses
 * AES/CBC/PKCS7 keys; on older versions it uses an RSA key pair. Each key is created the first
 * time it is needed. initCipher returns a cipher that the caller passes to encrypt or decrypt,
 * which convert between text and single-line Base64 ciphertext. Each AES encryption's IV is saved
 * through AuthenticationManager so the matching decrypt can rebuild it. saveRsaKey and getRsaKey
 * do the same for a stored RSA public key under its own alias, and the clear methods delete
 * keystore entries together with their saved IVs and values.
 */
package com.garnetec.core.utilities;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.configuration.AppConfigurationManager;
import com.garnetec.core.ioc.GarnetecIoC;
import com.garnetec.core.mvna.interfaces.ApplicationLifecycleManager;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

@SuppressWarnings({"deprecation", "FieldCanBeLocal"})
public class CryptoUtils {
	private static final String TAG = CryptoUtils.class.getSimpleName();
	private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
	private static final String ANDROID_KEYSTORE_SYMMETRIC_ALIAS = "SymmetricPinKey";
	private static final String ANDROID_KEYSTORE_SYMMETRIC_RCA_ALIAS = "SymmetricRcaKey";
	private static final String ANDROID_KEYSTORE_ASYMMETRIC_ALIAS = "AsymmetricPinKey";
	private static final int RSA_KEY_SIZE = 2048;
	private static final int RSA_KEYSTORE_KEY_SIZE = 2048;

	private static CryptoUtils instance;

	// Lazily creates the shared instance on the first call. The class has no instance fields, so
	// every caller gets the same stateless object.
	public static CryptoUtils getInstance() {
		if (instance == null) {
			instance = new CryptoUtils();
		}
		return instance;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private void generateAsymmetricKey() throws Exception {
		KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		// AndroidKeyStore must be loaded with a null parameter before it can be queried; it reads
		// the system store, not a file.
		keyStore.load(null);

		// The pair is made only once, so its one-year validity window is fixed at first creation,
		// running from that moment to one year later.
		if (!keyStore.containsAlias(ANDROID_KEYSTORE_ASYMMETRIC_ALIAS)) {
			// KeyPairGeneratorSpec.Builder needs a Context, taken here from the current activity.
			Context context = GarnetecIoC.resolve(ApplicationLifecycleManager.class).getActivity();
			Calendar pinCodeOutputDate = Calendar.getInstance();
			Calendar validityEndAsymmetricDate = Calendar.getInstance();
			validityEndAsymmetricDate.add(Calendar.YEAR, 1);

			KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
					.setAlias(ANDROID_KEYSTORE_ASYMMETRIC_ALIAS)
					.setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
					.setSerialNumber(BigInteger.ONE)
					.setStartDate(pinCodeOutputDate.getTime())
					.setEndDate(validityEndAsymmetricDate.getTime())
					.setKeySize(RSA_KEY_SIZE)
					.build();
			KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", ANDROID_KEYSTORE);
			kpGenerator.initialize(spec);
			// The provider stores the generated pair under the alias, so the returned pair is not
			// kept.
			kpGenerator.generateKeyPair();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void generateSymmetricKey() throws Exception {
		// The PIN key requires user authentication, so a cipher built on it only works after the
		// user has authenticated.
		generateSymmetricKey(ANDROID_KEYSTORE_SYMMETRIC_ALIAS, true);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void generateSymmetricKey(String keyAlias, boolean isUserAuthenticationRequired) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);

		// An existing alias is reused as is, so the block mode, padding and authentication flag
		// only apply when the key is first created. Changing them needs the entry deleted first.
		if (!keyStore.containsAlias(keyAlias)) {
			KeyGenerator keyGenerator = KeyGenerator.getInstance(
					KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
			keyGenerator.init(new KeyGenParameterSpec.Builder(keyAlias,
					KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
					.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
					.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
					.setUserAuthenticationRequired(isUserAuthenticationRequired)
					.build());
			keyGenerator.generateKey();
		}
	}

	// Each step catches its own keystore errors, so a failed deletion does not stop the later
	// steps.
	public static void clearStoredValues(){
		clearSavedPinValues();
		clearFingerprintKeystoreValues();
		clearSavedRSAKeystoreValues();
	}

	public static void clearSavedPinValues(){
		AuthenticationManager.getInstance().setPinCode(null);
	}

	public static void clearSavedRSAKeystoreValues(){
		try {
			KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			keyStore.load(null);
			keyStore.deleteEntry(ANDROID_KEYSTORE_SYMMETRIC_RCA_ALIAS);
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
		// These run even if the keystore deletion threw, so the saved ciphertext and IV are
		// dropped regardless.
		AuthenticationManager.getInstance().setRsaIV(null);
		AppConfigurationManager.getInstance().setSavedRSAKey(null);
	}

	public static void clearFingerprintKeystoreValues(){
		try {
			KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
			keyStore.load(null);
			// Both PIN aliases are deleted, since which one exists depends on the API level where
			// it was created.
			keyStore.deleteEntry(ANDROID_KEYSTORE_SYMMETRIC_ALIAS);
			keyStore.deleteEntry(ANDROID_KEYSTORE_ASYMMETRIC_ALIAS);
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
		AuthenticationManager.getInstance().setPinKeyIV(null);
		AuthenticationManager.getInstance().setFingerprintCode(null);
	}

	public String encrypt(Cipher cipher, String s) throws Exception {
		// Uses the default charset here and in decrypt, so both must run with the same device
		// charset for the text to round-trip.
		byte[] encryptedBytes = cipher.doFinal(s.getBytes(Charset.defaultCharset()));
		return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
	}

	public String decrypt(Cipher cipher, String encryptedString) throws Exception {
		byte[] encryptedBytes = Base64.decode(encryptedString, Base64.NO_WRAP);
		byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
		return new String(decryptedBytes, Charset.defaultCharset());
	}

	public Cipher initCipher(int opMode) throws Exception {
		// Chooses the key type: API 23 and up use AES under the PIN alias, lower levels use RSA.
		// Either key is created if missing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			generateSymmetricKey();
			return initSymmetricCipher(opMode);
		} else {
			generateAsymmetricKey();
			return initAsymmetricCipher(opMode);
		}
	}

	private Cipher initAsymmetricCipher(int opMode) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore
				.getEntry(ANDROID_KEYSTORE_ASYMMETRIC_ALIAS, null);
		RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();
		PrivateKey privateKey = privateKeyEntry.getPrivateKey();
		if (privateKey == null || publicKey == null) {
			generateAsymmetricKey();
		}
		// With a 2048-bit key and PKCS1 padding, one doFinal can encrypt at most 256 − 11 = 245
		// bytes, which limits encrypt on this path to short strings.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		if (opMode == Cipher.ENCRYPT_MODE) {
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
		} else {
			cipher.init(Cipher.DECRYPT_MODE, privateKey);
		}
		return cipher;
	}

	@TargetApi(Build.VERSION_CODES.M)
	private Cipher initSymmetricCipher(int opMode) throws Exception {
		// In encrypt mode the keystore picks a random IV, which is saved as Base64 for later
		// decryption. Each call overwrites the saved IV, so only the most recent ciphertext can be
		// decrypted.
		if (opMode == Cipher.ENCRYPT_MODE) {
			Cipher cipher = initSymmetricCipher(opMode, ANDROID_KEYSTORE_SYMMETRIC_ALIAS, null);
			AuthenticationManager.getInstance().setPinKeyIV(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
			return cipher;
		} else {
			// Decryption depends on the IV saved by an earlier encrypt-mode call.
			String ivKey = AuthenticationManager.getInstance().getPinKeyIV();
			byte[] iv = Base64.decode(ivKey, Base64.NO_WRAP);
			return initSymmetricCipher(opMode, ANDROID_KEYSTORE_SYMMETRIC_ALIAS, new IvParameterSpec(iv));
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private Cipher initSymmetricCipher(int opMode, String keyAlias, IvParameterSpec ivParameterSpec) throws Exception {
		KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
		keyStore.load(null);
		SecretKey secretKey = (SecretKey) keyStore.getKey(keyAlias, null);
		Cipher cipher = Cipher.getInstance(
				KeyProperties.KEY_ALGORITHM_AES + "/"
						+ KeyProperties.BLOCK_MODE_CBC + "/"
						+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
		if (opMode == Cipher.ENCRYPT_MODE) {
			// No IV is passed for encryption because keystore AES keys generate their own, so
			// ivParameterSpec only matters when decrypting.
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
		} else {
			cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
		}
		return cipher;
	}

	// On API 23 and up, the key is encrypted under the RCA alias, which does not require user
	// authentication, so it can be read without a prompt. Below API 23 it is stored as given. Any
	// failure is only logged.
	public void saveRsaKey(String rsaPublicKey) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				generateSymmetricKey(ANDROID_KEYSTORE_SYMMETRIC_RCA_ALIAS, false);
				Cipher cipher = initSymmetricCipher(Cipher.ENCRYPT_MODE, ANDROID_KEYSTORE_SYMMETRIC_RCA_ALIAS, null);
				String enc = encrypt(cipher, rsaPublicKey);
				AuthenticationManager.getInstance().setRsaIV(Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP));
				AppConfigurationManager.getInstance().setSavedRSAKey(enc);
			} else {
				AppConfigurationManager.getInstance().setSavedRSAKey(rsaPublicKey);
			}
		} catch (Exception e) {
			GarnetecLogger.logError(TAG, e);
		}
	}

	// Returns null when nothing is saved, when the IV is missing on API 23 and up, or when
	// decryption throws. Otherwise it returns the plain key string.
	public String getRsaKey() {
		String savedRSAKey = AppConfigurationManager.getInstance().getSavedRSAKey();
		if (savedRSAKey == null || savedRSAKey.isEmpty()) {
			return null;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String ivKey = AuthenticationManager.getInstance().getRsaIV();
			if (ivKey == null || ivKey.isEmpty()) {
				return null;
			}
			try {
				byte[] iv = Base64.decode(ivKey, Base64.NO_WRAP);
				Cipher cipher = initSymmetricCipher(Cipher.DECRYPT_MODE, ANDROID_KEYSTORE_SYMMETRIC_RCA_ALIAS, new IvParameterSpec(iv));
				return decrypt(cipher, savedRSAKey);
			} catch (Exception e) {
				GarnetecLogger.logError(TAG, e);
			}
		} else {
			return savedRSAKey;
		}
		// Reached only after a decryption failure has been caught and logged.
		return null;
	}
}
