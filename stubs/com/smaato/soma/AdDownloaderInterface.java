/*
 * Stand-in for the Smaato SDK (an ad service, not rebuilt here): nothing is fetched.
 */
package com.smaato.soma;

public interface AdDownloaderInterface {
}
