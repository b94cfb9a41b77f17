/*
 * Marker interface adding no members to SharingSource; implementers only need SharingSource's
 * contract.
 */
package unnamed;

public interface FlowSource extends SharingSource {
}
