package core;

/**
 * The banner loader that BannerLoadingService's binder shares.
 */
public class AdLoader {
}
