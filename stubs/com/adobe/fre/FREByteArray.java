// Stand-in for the Adobe AIR runtime's FREByteArray, which no registry serves.
package com.adobe.fre;

import java.nio.ByteBuffer;

/**
 * An ActionScript ByteArray; the extensions read its bytes between acquire and release.
 */
public class FREByteArray extends FREObject {
    private final byte[] bytes;

    private FREByteArray(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    /** Host side: a ByteArray holding the given bytes. */
    public static FREByteArray newByteArray(byte[] bytes) {
        return new FREByteArray(bytes);
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
    }

    /**
     * This works without acquire and is read-only, unlike AIR's buffer, which is writable and
     * valid only between acquire and release.
     */
    public ByteBuffer getBytes() throws FREInvalidObjectException, FREWrongThreadException {
        return ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return bytes.length;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException {
    }
}
