/* Stand-in for the account sign-in SDK (com.hihonor.cloudservice / com.hihonor.honorid), which
 * no registry serves: sign-in is not rebuilt, so every call answers "not signed in". */
package com.hihonor.cloudservice.common.internal;

import android.os.Bundle;

public interface AuthLoginHandler extends LoginHandler {
    void onAuthSuccess(CloudAccount cloudAccount);

    void onRealName(Bundle bundle);
}
