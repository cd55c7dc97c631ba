// Stand-in for emoji2's EmojiCompat internals (emoji2 is not on the build): only the members this code uses.
package androidx.emoji2.text;

public class c_2 {
    public abstract static class h_2 {
        public abstract void b(emojidata.EmojiMetadataRepo repo);

        public abstract void a(Throwable error);
    }
}
