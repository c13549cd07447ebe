// Stand-in for the Adobe AIR runtime's FREByteArray, which no registry serves.
package com.adobe.fre;

import java.nio.ByteBuffer;

/**
 * An ActionScript ByteArray; its bytes are readable between acquire and release.
 */
public class FREByteArray extends FREObject {
    private final byte[] bytes;
    private ByteBuffer buffer;

    private FREByteArray(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    /** Host side: a ByteArray holding the given bytes. */
    public static FREByteArray newByteArray(byte[] bytes) {
        return new FREByteArray(bytes);
    }

    public void acquire() throws FREInvalidObjectException, FREWrongThreadException {
        buffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }

    public ByteBuffer getBytes() throws FREInvalidObjectException, FREWrongThreadException {
        if (buffer == null) {
            throw new IllegalStateException("ByteArray not acquired");
        }
        return buffer;
    }

    public long getLength() throws FREInvalidObjectException, FREWrongThreadException {
        return bytes.length;
    }

    public void release() throws FREInvalidObjectException, FREWrongThreadException {
        buffer = null;
    }
}
