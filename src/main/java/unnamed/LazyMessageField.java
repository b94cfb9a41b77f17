/*
 * Holds a message that is parsed from raw bytes only on first read. initDefault double-checks the
 * volatile value, parses rawBytes with extensionRegistry once, and uses the default when there are
 * no bytes or an IOException occurs. setValue drops the bytes and sets initialized, which getSize
 * uses to choose between the message size and the byte count.
 */
package unnamed;

import java.io.IOException;

public class LazyMessageField {
  public ByteArrayInput rawBytes;

  public ExtensionLookup extensionRegistry;
  public volatile boolean initialized;

  public volatile ProtoMessage value;

  public ProtoMessage getValue(final ProtoMessage defaultInstance) {
    initDefault(defaultInstance);
    return value;
  }

  // Parses the raw bytes on first access, or falls back to the given default instance.
  public void initDefault(ProtoMessage defaultInstance) {
    if (value != null) return;
    synchronized (this) {
      // This is re-checked under the lock so that only one racing thread parses.
      if (value != null) return;
      try {
        if (rawBytes != null) {
          value = (ProtoMessage) defaultInstance.getParserForType().parse(rawBytes, extensionRegistry);
        } else {
          value = defaultInstance;
        }
      } catch (IOException ignore) {
        value = defaultInstance;
      }
    }
  }

  public ProtoMessage setValue(final ProtoMessage value) {
    final ProtoMessage originalValue = this.value;
    this.value = value;
    rawBytes = null;
    initialized = true;
    return originalValue;
  }

  public int getSize() {
    if (initialized) return value.getSerializedSize();
    if (rawBytes == null) return value != null ? value.getSerializedSize() : 0;
    return rawBytes.size();
  }
}
