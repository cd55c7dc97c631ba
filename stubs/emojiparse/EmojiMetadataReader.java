// Stand-in for emoji2's MetadataListReader (emoji2 is not on the build): only the members this code uses.
package emojiparse;

import java.nio.ByteBuffer;

public class EmojiMetadataReader {
    public static Object read(ByteBuffer buffer) {
        return null;
    }
}
