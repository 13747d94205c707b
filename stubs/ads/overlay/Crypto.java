// Stands in for the ad SDK's AEAD key-manager library (used by CryptoRegistrar and KeyFactory): the
// key managers, their format serializers, and the registries that record what is registered, in
// order.
package ads.overlay;

import java.util.ArrayList;
import java.util.List;

class Named {
  final String name;

  Named(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

class CtrHmacManager extends Named { CtrHmacManager() { super("CtrHmac"); } }
class GcmManager extends Named { GcmManager() { super("Gcm"); } }
class EnvelopeManager extends Named { EnvelopeManager() { super("Envelope"); } }
class ExtendedManager extends Named { ExtendedManager() { super("Extended"); } }
class OptionalModeManager extends Named { OptionalModeManager(int mode) { super("OptionalMode" + mode); } }
class DualModeManager extends Named { DualModeManager(int mode) { super("DualMode" + mode); } }
class FormatSerializer extends Named { FormatSerializer(String name) { super(name); } }

final class AeadWrapper extends Named {
  static final AeadWrapper INSTANCE = new AeadWrapper();

  private AeadWrapper() {
    super("AeadWrapper");
  }
}

final class MacSetup {
  static void register() {
    KeyManagerRegistry.registerKeyManager(new Named("Hmac"));
  }
}

final class KeyManagerRegistry {
  static final List<Object> registered = new ArrayList<>();

  static void registerWrapper(Object wrapper) {
    registered.add(wrapper);
  }

  static void registerKeyManager(Object manager) {
    registered.add(manager);
  }
}

final class SerializationRegistry {
  static final SerializationRegistry INSTANCE = new SerializationRegistry();
  final List<Object> entries = new ArrayList<>();

  void addParametersSerializer(FormatSerializer s) { entries.add(s); }
  void addParametersParser(FormatSerializer s) { entries.add(s); }
  void addKeySerializer(FormatSerializer s) { entries.add(s); }
  void addKeyParser(FormatSerializer s) { entries.add(s); }
}

final class ComplianceMode {
  static boolean restricted;

  static boolean isRestricted() {
    return restricted;
  }
}

final class CtrHmacFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("CtrHmac parameters"),
      PARAMETERS_PARSER = new FormatSerializer("CtrHmac parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("CtrHmac key"), KEY_PARSER = new FormatSerializer("CtrHmac key parser");
}

final class GcmFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("Gcm parameters"),
      PARAMETERS_PARSER = new FormatSerializer("Gcm parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("Gcm key"), KEY_PARSER = new FormatSerializer("Gcm key parser");
}

final class EaxFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("Eax parameters"),
      PARAMETERS_PARSER = new FormatSerializer("Eax parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("Eax key"), KEY_PARSER = new FormatSerializer("Eax key parser");
}

final class SivFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("GcmSiv parameters"),
      PARAMETERS_PARSER = new FormatSerializer("GcmSiv parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("GcmSiv key"), KEY_PARSER = new FormatSerializer("GcmSiv key parser");
}

final class ChaChaFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("ChaCha parameters"),
      PARAMETERS_PARSER = new FormatSerializer("ChaCha parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("ChaCha key"), KEY_PARSER = new FormatSerializer("ChaCha key parser");
}

final class ExtendedChaChaFormats {
  static final FormatSerializer PARAMETERS_SERIALIZER = new FormatSerializer("XChaCha parameters"),
      PARAMETERS_PARSER = new FormatSerializer("XChaCha parameters parser"),
      KEY_SERIALIZER = new FormatSerializer("XChaCha key"), KEY_PARSER = new FormatSerializer("XChaCha key parser");
}

/** Makes a key's primitive from its key format. */
abstract class PrimitiveFactory {
  final Class<?> primitive;

  PrimitiveFactory(Class<?> primitive) {
    this.primitive = primitive;
  }

  abstract Object getPrimitive(ProtoMessage key) throws java.security.GeneralSecurityException;
}

class ProtoMessage {}

final class KeyMaterial extends ProtoMessage {
  private final byte[] key;

  KeyMaterial(byte[] key) {
    this.key = key.clone();
  }

  Bytes getKeyValue() {
    return new Bytes(key);
  }

  static final class Bytes {
    private final byte[] bytes;

    Bytes(byte[] bytes) {
      this.bytes = bytes;
    }

    byte[] toByteArray() {
      return bytes.clone();
    }
  }
}

interface AeadPrimitive {}

final class ByteKeyAead implements AeadPrimitive {
  final byte[] key;

  ByteKeyAead(byte[] key) {
    this.key = key;
  }
}
