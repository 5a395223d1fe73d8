package model;

/**
 * A language of the language lists: its name in English (title), its own name (subtitle) and its
 * locale code.
 */
public class LanguageItem {
    public final String title;
    public final String subtitle;
    public final String code;

    /**
     * The last argument (7 at every caller) is not used.
     */
    public LanguageItem(String title, String subtitle, String code, int unused) {
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
    }
}
