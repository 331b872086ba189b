package com.hihonor.membercard.ui.webview;

/**
 * The member centre's web page (page flag 70): the common member card web page under its own name,
 * so it runs as its own activity.
 */
public class McCommonWebMemberAcitivity extends McCommonWebActivity {
}
