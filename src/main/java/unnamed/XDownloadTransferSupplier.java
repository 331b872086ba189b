/*
 * Wraps XDownloadTransfer.isPrivacyAgreementIntercepted as a no-argument function, calling it anew
 * on each invoke and returning its result.
 */
package unnamed;

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.XDownloadTransfer;

import kotlin.jvm.functions.Function0;

public final class XDownloadTransferSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return XDownloadTransfer.isPrivacyAgreementIntercepted();
    }
}
