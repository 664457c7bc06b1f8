/*
 * Stand-in for MimeType of the Matisse picker library (com.zhihu.matisse), which no registry
 * serves. Written from this app's calls only: the kinds of media a picker may offer, as the MIME
 * patterns that the system's picker understands.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    IMAGE("image/*"),
    VIDEO("video/*");

    final String pattern;

    MimeType(String pattern) {
        this.pattern = pattern;
    }

    /** Pictures only. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(IMAGE);
    }

    /** Pictures and videos. */
    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
