// Stand-in for the hm file download library's task record (com.hihonor.hm.filedownload, not in the
// sources): the URL a download listener is told about.
package com.hihonor.hm.filedownload.bean

class DownloadInfo(val url: String?)
