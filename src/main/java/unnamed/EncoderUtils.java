/*
 * Helpers for encoders: building strings, the exceptions an encoder throws, and field descriptors
 * (an unchanging map from a type to the config of one of its fields).
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EncoderUtils {
    public static String appendAndToString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException("No encoder for value: " + value);
    }

    public static RuntimeException unexpectedValue(Object value) {
        return new IllegalArgumentException("Unexpected value: " + value);
    }

    public static Map<Class, Object> propertyOf(Class type, Object config) {
        Map<Class, Object> properties = new HashMap<Class, Object>();
        properties.put(type, config);
        return properties;
    }

    public static Map<Class, Object> annotate(Class type, EventEncoderConfig config) {
        return propertyOf(type, config);
    }

    public static Map<Class, Object> build(Map<Class, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<Class, Object>(properties));
    }

    public static Map<Class, Object> buildDescriptor(Map<Class, Object> properties) {
        return build(properties);
    }
}
