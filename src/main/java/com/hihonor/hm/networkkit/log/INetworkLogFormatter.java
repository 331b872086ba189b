package com.hihonor.hm.networkkit.log;

import com.hihonor.hm.networkkit.strategies.DefaultLogStrategy;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a request, its response or its failure into the text the log strategy writes.
 */
public interface INetworkLogFormatter {

    String formatRequest(DefaultLogStrategy.Level level, Request request);

    String formatResponse(DefaultLogStrategy.Level level, Response response);

    String formatException(Throwable e);
}
