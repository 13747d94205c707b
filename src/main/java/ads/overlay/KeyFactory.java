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
	public final Object getPrimitive(ProtoMessage key) throws GeneralSecurityException {
		KeyMaterial keyMaterial = (KeyMaterial) key;
		// Takes the raw key bytes; the key has to be KeyMaterial or this throws
		// ClassCastException.
		return new ByteKeyAead(keyMaterial.getKeyValue().toByteArray());
	}

}
