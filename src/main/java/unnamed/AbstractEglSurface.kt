/*
 * Adds no members; it only forwards both constructor arguments to BaseEglSurface.
 */
package unnamed

abstract class AbstractEglSurface(eglCore: EglCore, eglSurface: EglSurface) :
        BaseEglSurface(
                eglCore, eglSurface) {

}
