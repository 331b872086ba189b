/*
 * Runnable that builds one analytics event about a DNS lookup and passes it to an IDataReporter.
 * run first fills a parameter map from the DnsData given to the constructor, or sets only
 * is_success to 0 when that data is null. It then looks up the device's IPv4 address: from the
 * Wi-Fi connection info when Wi-Fi is connected, otherwise by scanning network interfaces when
 * mobile data is connected. The result, or null, is stored as client_ip before the map and event
 * type go to the reporter. The context comes from the HttpDns singleton.
 */
package com.hihonor.hm.httpdns.sa;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.httpdns.data.entity.DnsData;
import com.hihonor.hm.httpdns.utils.DnsLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 埋点处理类
 */
@NBSInstrumented
public class ReportProcessor implements Runnable {

    /**
     * Transient, so it is skipped if this object is serialized.
     */
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private final EventType mEventType;

    /**
     * May be null; run still collects every value but then reports nothing.
     */
    private final IDataReporter mReporter;

    /**
     * May be null, which run reports as a failed lookup carrying only is_success and client_ip.
     */
    private final DnsData mDnsData;

    public ReportProcessor(IDataReporter reporter, EventType eventType, DnsData dnsData) {
        mReporter = reporter;
        mEventType = eventType;
        mDnsData = dnsData;
    }

    @Override
    public void run() {
        // Paired with sufRunMethod at the end of run.
        NBSRunnableInstrumentation.preRunMethod(this);
        Map<String, Object> dataParam = new HashMap<>();
        if (mDnsData == null) {
            dataParam.put("is_success", 0);
        } else {
            dataParam.put("is_success", 1);
            dataParam.put("analysis_type", mDnsData.getType());
            dataParam.put("host", mDnsData.getHost());
            dataParam.put("analysis_ip", mDnsData.getIps());
            dataParam.put("ttl", mDnsData.getTtl());
            dataParam.put("dns_server_ip", mDnsData.getServerIp());
            dataParam.put("is_cache", mDnsData.isFromCache());
        }
        // Stays null when neither Wi-Fi nor mobile data is connected.
        String clientIp = null;
        Context context = HttpDns.getInstance().getContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkMobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo networkWifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first, so it wins when both networks are connected.
        if (networkWifiInfo != null && networkWifiInfo.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            clientIp = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "."
                    + (ipAddress >> 24 & 0xFF);
        } else if (networkMobileInfo != null && networkMobileInfo.isConnected()) {
            try {
                // Stops at the first non-loopback address that passes every check, across all
                // interfaces.
                for (Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
                        enNetI.hasMoreElements(); ) {
                    NetworkInterface netI = enNetI.nextElement();
                    for (Enumeration<InetAddress> enAddr = netI.getInetAddresses();
                            enAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            String hostAddress = inetAddress.getHostAddress();
                            // Accepts a dotted quad whose first number is 1 to 255; find() also
                            // matches inside a longer string, so the checks below confirm the
                            // whole string.
                            String regex
                                    = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
                            Pattern pattern = Pattern.compile(regex);
                            Matcher m = pattern.matcher(hostAddress);
                            boolean result = m.find();
                            if (result) {
                                if (hostAddress.length() >= 7 && hostAddress.length() <= 15) {
                                    String[] ipParts = hostAddress.split("\\.");
                                    if (ipParts.length == 4) {
                                        try {
                                            for (String s : ipParts) {
                                                // Each part must parse and lie in 0 to 255; a part
                                                // that does not parse is caught below.
                                                if (!(Integer.parseInt(s) >= 0)
                                                        || !(Integer.parseInt(s) <= 255)) {
                                                    result = false;
                                                }
                                            }
                                        } catch (Exception e) {
                                            // a part that is not a number is not an IPv4 address
                                            result = false;
                                        }
                                    } else {
                                        result = false;
                                    }
                                } else {
                                    result = false;
                                }
                                // A rejected address moves on to the next address of the same
                                // interface.
                                if (!result) {
                                    continue;
                                }
                                clientIp = hostAddress;
                                break;
                            }
                        }
                    }
                    // Ends the interface scan once an address has been picked.
                    if (null != clientIp) {
                        break;
                    }
                }
            } catch (SocketException e) {
                // Only getNetworkInterfaces throws here, so clientIp is still null and the event
                // is reported anyway.
                DnsLog.w("NetworkUtils", e.toString());
            }
        }

        dataParam.put("client_ip", clientIp);
        if (mReporter != null) {
            mReporter.report(mEventType, dataParam);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
