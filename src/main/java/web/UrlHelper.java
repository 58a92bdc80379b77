package web;

/**
 * Resolves a promo-feed path against the feed server, whose address is the system property
 * promo.feed.url (ending in "/").
 */
public class UrlHelper {
    public static String buildUrl(String path) {
        // No slash is inserted, so the property must end in "/". For example, base plus "privacy"
        // gives "<base>privacy". When the property is unset, the path comes back unchanged.
        return System.getProperty("promo.feed.url", "") + path;
    }
}
