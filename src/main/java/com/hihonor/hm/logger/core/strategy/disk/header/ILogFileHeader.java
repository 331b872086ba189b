/*
 * Supplies the text placed at the top of a log file.
 */
package com.hihonor.hm.logger.core.strategy.disk.header;

public interface ILogFileHeader {
    String getFileHeader();
}
