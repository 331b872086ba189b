package com.hihonor.hm.logger.printer.format
