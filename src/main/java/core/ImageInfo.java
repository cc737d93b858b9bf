package core;

/**
 * An ad image, known by its URL.
 */
public class ImageInfo {

    private final String url;

    /**
     * The URL is kept as given, including null.
     */
    public ImageInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
