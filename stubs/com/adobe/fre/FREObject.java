// Stand-in for the Adobe AIR runtime's FREObject, which no registry serves.
package com.adobe.fre;

/**
 * An ActionScript value handed to native code; asking for the wrong type throws
 * FRETypeMismatchException.
 */
public class FREObject {
    private final Object value;

    FREObject(Object value) {
        this.value = value;
    }

    /**
     * This stub never throws FREWrongThreadException, whereas AIR throws it when called off the
     * thread running the function.
     */
    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(String.class);
    }

    public int getAsInt()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Integer.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + value);
        }
        return type.cast(value);
    }
}
