/*
 * Wraps one config value as a raw string plus a source code and converts it to a string, long,
 * double or boolean on request. Source 0 skips the raw string and gives the type's default value.
 * Other sources parse the trimmed raw string and turn any parse failure into an
 * IllegalArgumentException that quotes the value.
 */
package remoteconfig;

import app.remoteconfig.RemoteConfigValueSource;

public class RemoteConfigValue implements RemoteConfigValueSource {
    public final String rawValue;
    public final int source;

    public RemoteConfigValue(String rawValue, int source) {
        this.rawValue = rawValue;
        this.source = source;
    }

    @Override
    public String asString() {
        // Source 0 gives an empty string even when rawValue is set.
        if (this.source == 0) {
            return "";
        }
        String value = this.rawValue;
        if (value != null) {
            return value;
        }
        // A null raw value with a non-zero source fails here, and because every conversion goes
        // through asString, they all fail the same way.
        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
    }

    @Override
    public long asLong() {
        if (this.source == 0) {
            return 0;
        }
        String trimmedString = asTrimmedString();
        try {
            // Trimming first lets " 42 " parse as 42, while "1.5" fails and is reported as
            // "[Value: 1.5] cannot be converted to a long."
            return Long.valueOf(trimmedString);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmedString, "long"), e);
        }
    }

    @Override
    public double asDouble() {
        if (this.source == 0) {
            return 0.0;
        }
        String trimmedString = asTrimmedString();
        try {
            return Double.valueOf(trimmedString);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmedString, "double"), e);
        }
    }

    @Override
    public boolean asBoolean() throws IllegalArgumentException {
        if (this.source == 0) {
            return false;
        }
        String trimmedString = asTrimmedString();
        // The true pattern is tried before the false one, so a string matching both counts as
        // true.
        if (ConfigRealtimeManager.TRUE_PATTERN.matcher(trimmedString).matches()) {
            return true;
        }
        if (ConfigRealtimeManager.FALSE_PATTERN.matcher(trimmedString).matches()) {
            boolean booleanValue = false;
            return booleanValue;
        }
        // A string that matches neither pattern is rejected instead of being treated as false.
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmedString, "boolean"));
    }

    public final String asTrimmedString() {
        return asString().trim();
    }

    @Override
    public int getSource() {
        return this.source;
    }
}
