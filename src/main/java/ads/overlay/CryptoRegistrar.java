/*
 * Registers AEAD key managers, with their parameter and key formats, once when the class is
 * initialized. The first static block constructs each manager and keeps none of the instances. The
 * second block then calls registerConfigs and rethrows any GeneralSecurityException as
 * ExceptionInInitializerError, so the class fails to load. Registration runs in tiers: the
 * wrapper, MAC setup, CtrHmac and Gcm are always registered, and the rest only when
 * ComplianceMode.isRestricted is false.
 */
package ads.overlay;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoRegistrar {
	static {
		new CtrHmacManager();
		new GcmManager();
		new OptionalModeManager(0);
		new DualModeManager(0);
		new EnvelopeManager();
		new OptionalModeManager(1);
		new DualModeManager(1);
		new ExtendedManager();
	}

	static {
		try {
			registerConfigs();
		} catch (GeneralSecurityException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static void registerConfigs() throws GeneralSecurityException {
		KeyManagerRegistry.registerWrapper(AeadWrapper.INSTANCE);
		MacSetup.register();
		KeyManagerRegistry.registerKeyManager(new CtrHmacManager());
		SerializationRegistry registry = SerializationRegistry.INSTANCE;
		registry.addParametersSerializer(CtrHmacFormats.PARAMETERS_SERIALIZER);
		registry.addParametersParser(CtrHmacFormats.PARAMETERS_PARSER);
		registry.addKeySerializer(CtrHmacFormats.KEY_SERIALIZER);
		registry.addKeyParser(CtrHmacFormats.KEY_PARSER);
		KeyManagerRegistry.registerKeyManager(new GcmManager());
		registry.addParametersSerializer(GcmFormats.PARAMETERS_SERIALIZER);
		registry.addParametersParser(GcmFormats.PARAMETERS_PARSER);
		registry.addKeySerializer(GcmFormats.KEY_SERIALIZER);
		registry.addKeyParser(GcmFormats.KEY_PARSER);
		// In restricted mode registration stops here, so only the wrapper, MAC setup,
		// CtrHmacManager and GcmManager with their formats are registered.
		if (ComplianceMode.isRestricted()) {
			return;
		}
		KeyManagerRegistry.registerKeyManager(new DualModeManager(0));
		registry.addParametersSerializer(EaxFormats.PARAMETERS_SERIALIZER);
		registry.addParametersParser(EaxFormats.PARAMETERS_PARSER);
		registry.addKeySerializer(EaxFormats.KEY_SERIALIZER);
		registry.addKeyParser(EaxFormats.KEY_PARSER);
		boolean sivSupported = false;
		try {
			// Probes the platform provider; getInstance throws when the transformation is missing,
			// which leaves sivSupported false.
			Cipher.getInstance("AES/GCM-SIV/NoPadding");
			sivSupported = true;
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			// cipher not available on this platform
		}

		// OptionalModeManager(0) and the Siv formats are registered only if the probe succeeded;
		// everything after this block is registered either way.
		if (sivSupported) {
			KeyManagerRegistry.registerKeyManager(new OptionalModeManager(0));
			registry.addParametersSerializer(SivFormats.PARAMETERS_SERIALIZER);
			registry.addParametersParser(SivFormats.PARAMETERS_PARSER);
			registry.addKeySerializer(SivFormats.KEY_SERIALIZER);
			registry.addKeyParser(SivFormats.KEY_PARSER);
		}

		KeyManagerRegistry.registerKeyManager(new DualModeManager(1));
		registry.addParametersSerializer(ChaChaFormats.PARAMETERS_SERIALIZER);
		registry.addParametersParser(ChaChaFormats.PARAMETERS_PARSER);
		registry.addKeySerializer(ChaChaFormats.KEY_SERIALIZER);
		registry.addKeyParser(ChaChaFormats.KEY_PARSER);
		// EnvelopeManager and OptionalModeManager(1) get no formats registered here.
		KeyManagerRegistry.registerKeyManager(new EnvelopeManager());
		KeyManagerRegistry.registerKeyManager(new OptionalModeManager(1));
		KeyManagerRegistry.registerKeyManager(new ExtendedManager());
		registry.addParametersSerializer(ExtendedChaChaFormats.PARAMETERS_SERIALIZER);
		registry.addParametersParser(ExtendedChaChaFormats.PARAMETERS_PARSER);
		registry.addKeySerializer(ExtendedChaChaFormats.KEY_SERIALIZER);
		registry.addKeyParser(ExtendedChaChaFormats.KEY_PARSER);
	}
}
