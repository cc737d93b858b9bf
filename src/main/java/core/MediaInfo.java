package core;

/**
 * An ad's media, such as its screenshot.
 */
public class MediaInfo {
}
