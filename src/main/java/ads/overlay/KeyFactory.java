package ads.overlay;

import java.security.GeneralSecurityException;

/**
 * Builds an AEAD from raw key bytes.
 */
public final class KeyFactory extends PrimitiveFactory {
	public KeyFactory() {
		super(AeadPrimitive.class);
	}

	@Override
	public final Object createKey(ProtoMessage format) throws GeneralSecurityException {
		KeyMaterial key = (KeyMaterial) format;
		// Takes the raw key bytes; the format has to be KeyMaterial or this throws
		// ClassCastException.
		return new ByteKeyAead(key.getKeyValue().toByteArray());
	}

}
