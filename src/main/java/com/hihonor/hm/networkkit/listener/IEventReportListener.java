package com.hihonor.hm.networkkit.listener;

import com.hihonor.hm.networkkit.info.EvenListerInfo;

/**
 * Told the timings of each finished call.
 */
public interface IEventReportListener {

    void onSuccessInfo(EvenListerInfo info);

    void onFailInfo(EvenListerInfo info);
}
