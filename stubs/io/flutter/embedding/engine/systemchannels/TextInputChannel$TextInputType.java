/*
 * Stand-in for the Flutter text input channel's input type enum, each value with the name the
 * framework sends for it; fromValue finds a value by that name.
 */
package io.flutter.embedding.engine.systemchannels;

public enum TextInputChannel$TextInputType {
    TEXT("TextInputType.text"),
    DATETIME("TextInputType.datetime"),
    NAME("TextInputType.name"),
    POSTAL_ADDRESS("TextInputType.address"),
    NUMBER("TextInputType.number"),
    PHONE("TextInputType.phone"),
    MULTILINE("TextInputType.multiline"),
    EMAIL_ADDRESS("TextInputType.emailAddress"),
    URL("TextInputType.url"),
    VISIBLE_PASSWORD("TextInputType.visiblePassword"),
    WEB_SEARCH("TextInputType.webSearch"),
    TWITTER("TextInputType.twitter"),
    NONE("TextInputType.none");

    public final String encodedName;

    TextInputChannel$TextInputType(String encodedName) {
        this.encodedName = encodedName;
    }

    public static TextInputChannel$TextInputType fromValue(String encodedName) throws NoSuchFieldException {
        for (TextInputChannel$TextInputType type : values()) {
            if (type.encodedName.equals(encodedName)) {
                return type;
            }
        }
        throw new NoSuchFieldException("No such TextInputType: " + encodedName);
    }
}
