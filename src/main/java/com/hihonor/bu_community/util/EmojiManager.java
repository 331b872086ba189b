/*
 * Loads emoji drawables from the app's assets and caches them in one shared instance built on the
 * application context. The constructor decodes three fixed sets up front: 22 "emoji_N" images from
 * emoji/, 50 "i_fNN" GIFs from emoji_gif/, and 44 "i_emj_NN" WebPs from emoji_new/. Each image is
 * stored under its name, with null if its asset fails to load. getDrawable searches the three maps
 * and otherwise tries emoji/<name>.webp on demand, caching what it finds. Callers receive the
 * cached instances themselves, which are shared.
 */
package com.hihonor.bu_community.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hihonor.base_logger.GCLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class EmojiManager {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile EmojiManager instance;

    private String[] emojiNames;
    private String[] gifNames;
    private String[] webpNames;
    /**
     * A key is present even when its value is null (a failed load), and getDrawable relies on
     * containsKey to return that null without retrying.
     */
    public Map<String, Drawable> defaultEmojis = new HashMap<>();
    public Map<String, Drawable> gifEmojis = new HashMap<>();
    public Map<String, Drawable> webpEmojis = new HashMap<>();

    Context context;

    /**
     * Opens emoji/<name>.webp. On IOException it logs and returns null, and the stream is closed
     * in finally whatever happens, with close errors ignored.
     */
    private Drawable loadEmojiDrawable(String name) {
        Drawable drawable = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("emoji/" + name + ".webp");
            drawable = Drawable.createFromStream(inputStream, name);
        } catch (IOException e) {
            GCLog.e("EmojiManager", e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // silent
                }
            }
        }

        return drawable;
    }

    private EmojiManager(Context context) {
        this.context = context;
        defaultEmojis.clear();
        // Names are 1-based with no padding: emoji_1 through emoji_22.
        emojiNames = new String[22];
        Drawable drawableItem;
        for (int i = 0; i < 22; i++) {
            emojiNames[i] = "emoji_" + (i + 1);
            drawableItem = loadEmojiDrawable(emojiNames[i]);
            defaultEmojis.put(emojiNames[i], drawableItem);
        }

        gifEmojis.clear();
        gifNames = new String[50];
        for (int i = 0; i < 50; i++) {
            // Numbers are padded to two digits: i=0 gives "i_f01", i=9 gives "i_f10", and i=49
            // gives "i_f50".
            gifNames[i] = "i_f" + ((i + 1 < 10) ? ("0" + (i + 1)) : String.valueOf(i + 1));

            InputStream inputStream = null;
            try {
                inputStream = this.context.getAssets().open("emoji_gif" + "/" + gifNames[i] + ".gif");
                drawableItem = Drawable.createFromStream(inputStream, gifNames[i]);
            } catch (IOException e) {
                GCLog.e("EmojiManager", e.getMessage());
                drawableItem = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // silent
                    }
                }
            }

            gifEmojis.put(gifNames[i], drawableItem);
        }

        webpEmojis.clear();
        webpNames = new String[44];
        for (int i = 0; i < 44; i++) {
            // Same two-digit padding as the GIF names, giving i_emj_01 through i_emj_44.
            webpNames[i] = "i_emj_" + ((i + 1 < 10) ? ("0" + (i + 1)) : String.valueOf(i + 1));

            InputStream inputStream = null;
            try {
                inputStream = this.context.getAssets().open("emoji_new" + "/" + webpNames[i] + ".webp");
                drawableItem = Drawable.createFromStream(inputStream, webpNames[i]);
            } catch (IOException e) {
                GCLog.e("EmojiManager", e.getMessage());
                drawableItem = null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        // silent
                    }
                }
            }

            webpEmojis.put(webpNames[i], drawableItem);
        }
    }

    public static EmojiManager getInstance(Context context) {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold an Activity.
                    // Any later call ignores its context argument.
                    instance = new EmojiManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Drawable getDrawable(String name) {
        // Lookup order is webp, then default, then gif, and the first map holding the key wins
        // even if its value is null.
        if (webpEmojis.containsKey(name)) {
            return webpEmojis.get(name);
        }
        if (defaultEmojis.containsKey(name)) {
            return defaultEmojis.get(name);
        }

        if (gifEmojis.containsKey(name)) {
            return gifEmojis.get(name);
        }

        // An unknown name falls back to emoji/<name>.webp. Only successes are cached, so a name
        // that keeps missing reopens the asset on every call.
        Drawable drawable = loadEmojiDrawable(name);
        if (drawable != null) {
            defaultEmojis.put(name, drawable);
            return drawable;
        }
        return null;
    }

    public static class EmojiItem {
    }
}
