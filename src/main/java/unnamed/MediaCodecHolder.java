/*
 * Joins AdCloseListener and AdSession, adding no members of its own.
 */
package unnamed;

public interface MediaCodecHolder extends AdCloseListener, AdSession {

}
