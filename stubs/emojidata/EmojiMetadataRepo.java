// Stand-in for emoji2's MetadataRepo (emoji2 is not on the build): only the members this code uses.
package emojidata;

import android.graphics.Typeface;

public class EmojiMetadataRepo {
    public EmojiMetadataRepo(Typeface typeface, Object metadata) {
    }
}
