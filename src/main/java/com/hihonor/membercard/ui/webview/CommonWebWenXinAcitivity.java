package com.hihonor.membercard.ui.webview;

/**
 * The WeChat-linked web page (page flag 333): the common member card web page under its own name,
 * so it runs as its own activity.
 */
public class CommonWebWenXinAcitivity extends McCommonWebActivity {
}
