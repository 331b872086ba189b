/*
 * Declares an empty NluAnalyzerServiceConnectCallback implementation with no fields or methods of
 * its own.
 */
package unnamed;

import com.hihonor.aipluginengine.nlu.analyzer.NluAnalyzerServiceConnectCallback;

public final class NluConnectCallback implements NluAnalyzerServiceConnectCallback {
}
