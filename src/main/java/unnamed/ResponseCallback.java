/*
 * Marker interface adding nothing to MediaCodecHolder beyond a distinct type name.
 */
package unnamed;

public interface ResponseCallback extends MediaCodecHolder {
}
