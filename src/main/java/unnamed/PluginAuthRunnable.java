/*
 * A Runnable whose two modes share one set of loosely typed fields, with the meaning of each field
 * depending on which constructor filled it. The constructor alone sets the type. run reads every
 * field and casts the Object fields back to the classes that mode stored.
 */
package unnamed;

import com.privilin.pluginsdk.PluginManager;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessAuthType;
import com.hihonor.intellianalytics.unifiedaccess.IntelligentAccessService;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;

import java.util.HashMap;
import java.util.Map;

// Type 0 reports a plugin verify result; type 1 forwards an auth result to its callback.
public final class PluginAuthRunnable implements Runnable {
    public final int type;
    /**
     * Holds a PluginManager in type 0 and an IntelligentAccessService in type 1.
     */
    public final Object owner;
    public final boolean flag;
    public final String value;
    /**
     * Holds a String in type 0 and an IntelliAccessAuthCallback in type 1, and run casts it
     * accordingly.
     */
    public final Object handler;
    /**
     * Holds the HashMap of parameters in type 0 and the IntelligentAccessAuthType in type 1.
     */
    public final Object data;

    public PluginAuthRunnable(PluginManager pluginManager, boolean flag, String value, HashMap params) {
        this.type = 0;
        this.owner = pluginManager;
        this.flag = flag;
        this.value = value;
        // This fixed string reaches the type-0 handler as its String argument through the handler
        // field.
        this.handler = "callbackPluginVerifyResult ";
        this.data = params;
    }

    public PluginAuthRunnable(IntelligentAccessService service, IntelliAccessAuthCallback callback, IntelligentAccessAuthType authType, String value, boolean flag) {
        this.type = 1;
        this.owner = service;
        this.handler = callback;
        this.data = authType;
        this.value = value;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        String value = this.value;
        Object data = this.data;
        Object handler = this.handler;
        Object owner = this.owner;
        switch (type) {
            case 0:
                // Type 0 is set only by the HashMap constructor, so the data field here is always
                // that map, passed as a Map.
                PluginManager.runCallbackPluginVerifyResult((PluginManager) owner, flag, value, (String) handler, (Map) data);
                return;
            default:
                IntelligentAccessService.notifyAuthResult((IntelligentAccessService) owner, (IntelliAccessAuthCallback) handler, (IntelligentAccessAuthType) data, value, flag);
                return;
        }
    }
}
