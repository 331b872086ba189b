package hihonor.android.widget;

/**
 * Returns the phonebook resources required by QuickIndexBar and AlphaIndexView,
 * and these resources must be used for checking the phonebook contact data.
 *
 */
public class HwAlphaIndexResourceManager {
    /**
     * This constructor always throws, so the class can offer nothing through instances.
     */
    public HwAlphaIndexResourceManager() {
        throw new RuntimeException("Stub!");
    }

    /**
     * The strings list about index letter.
     */
    public static class Alpha {
        /**
         * Alpha is static, so it needs no outer instance, yet its own constructor still always
         * throws.
         */
        public Alpha() {
            throw new RuntimeException("Stub!");
        }
    }
}
