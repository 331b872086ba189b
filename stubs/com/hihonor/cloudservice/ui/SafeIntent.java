// Stand-in for the account SDK's SafeIntent (com.hihonor.cloudservice.ui): an Intent copy whose
// extra reads don't throw on a malformed bundle.
package com.hihonor.cloudservice.ui;

import android.content.Intent;

public class SafeIntent extends Intent {

    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    @Override
    public String getStringExtra(String name) {
        try {
            return super.getStringExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
