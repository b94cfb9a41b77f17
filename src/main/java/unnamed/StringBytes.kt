/*
 * Bitmap transform subclass whose companion holds a decrypted string and its bytes encoded with
 * Key.UTF8, both computed once.
 */
package unnamed

class StringBytes : BaseBitmapTransform() {

    companion object {
        @JvmField
        val placeholder = StringDecryptor.decrypt("")

        @JvmField
        val encodedBytes = StringDecryptor.decrypt("").toByteArray(Key.UTF8)
    }
}
