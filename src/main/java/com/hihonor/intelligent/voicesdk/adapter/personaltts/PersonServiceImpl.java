/*
 * Adapts a personal TTS service onto one of two backend implementations, chosen once at
 * construction. The voice-engine backend is used when the plugin check for "personaltts" succeeds;
 * otherwise the AI plugin engine backend is used. Every public method tests the same final flag
 * and forwards its arguments unchanged to the chosen backend. Listener and callback arguments are
 * wrapped in anonymous adapters. These implement the backend's own interface types and relay each
 * event, with its error code and message or audio string, to the caller's object from this
 * package. Only the backend built in the constructor is ever non-null, so the flag and the two
 * service fields must stay in step.
 */
package com.hihonor.intelligent.voicesdk.adapter.personaltts;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import com.hihonor.intelligent.voicesdk.adapter.PluginUtils;

import java.util.Map;

/**
 * PersonService实现类
 *
 */
public class PersonServiceImpl implements PersonTtsService {
    private static final String TAG = "PersonServiceImpl";
    /**
     * Fixed at construction; every method branches on it, so the backend cannot change during this
     * object's lifetime.
     */
    private final boolean isVoiceEngineAvailable;
    /**
     * Set only when the flag is true; otherwise it stays null.
     */
    private com.hihonor.voicekit.personaltts.service.PersonServiceImpl voiceEnginePersonService;
    /**
     * Set only when the flag is false; otherwise it stays null, so each call reaches exactly one
     * of the two fields.
     */
    private com.hihonor.aipluginengine.personaltts.service.PersonServiceImpl aipluginEnginePersonService;

    public PersonServiceImpl(Context context) {
        // The plugin check runs once per instance; both constructors repeat it so that either path
        // builds a backend.
        isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context, "personaltts");
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);
        if (isVoiceEngineAvailable) {
            voiceEnginePersonService = new com.hihonor.voicekit.personaltts.service.PersonServiceImpl(context);
        } else {
            aipluginEnginePersonService = new com.hihonor.aipluginengine.personaltts.service.PersonServiceImpl(context);
        }
    }

    /**
     * @param context          context
     * @param recordCloneState 传给底层服务的声音克隆开关
     */
    public PersonServiceImpl(Context context, boolean recordCloneState) {
        isVoiceEngineAvailable = PluginUtils.checkPluginInVoiceEngine(context, "personaltts");
        LogUtil.info(TAG, "use voice engine: " + isVoiceEngineAvailable);
        if (isVoiceEngineAvailable) {
            // The clone flag is passed to whichever backend is built; the one-argument constructor
            // passes none, leaving the backend's own default in effect.
            voiceEnginePersonService = new com.hihonor.voicekit.personaltts.service.PersonServiceImpl(context, recordCloneState);
        } else {
            aipluginEnginePersonService = new com.hihonor.aipluginengine.personaltts.service.PersonServiceImpl(context, recordCloneState);
        }
    }

    @Override
    public void destroyEngine() throws RemoteException {
        LogUtil.info(TAG, "destroyEngine");
        // Goes only to the selected backend; the other one was never created.
        if (isVoiceEngineAvailable) {
            voiceEnginePersonService.destroyEngine();
        } else {
            aipluginEnginePersonService.destroyEngine();
        }
    }

    @Override
    public void init(Map<String, String> params, InitListener listener) {
        LogUtil.info(TAG, "startSynthesis");
        if (isVoiceEngineAvailable) {
            // Each backend init event is relayed one-to-one, keeping the error code and message
            // exactly as the backend reported them.
            voiceEnginePersonService.init(params, new com.hihonor.voicekit.personaltts.interfaces.InitListener() {
                @Override
                public void onError(int i, String s) {
                    listener.onError(i, s);
                }

                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }
            });
        } else {
            // Same relay for the AI plugin engine, whose InitListener is a distinct type even
            // though its methods match.
            aipluginEnginePersonService.init(params, new com.hihonor.aipluginengine.personaltts.interfaces.InitListener() {
                @Override
                public void onError(int i, String s) {
                    listener.onError(i, s);
                }

                @Override
                public void onSuccess() {
                    listener.onSuccess();
                }
            });
        }
    }

    @Override
    public void loadCacheAudio(Bundle bundle, SynthesisCallback callback) throws RemoteException {
        LogUtil.info(TAG, "loadCacheAudio");
        if (isVoiceEngineAvailable) {
            // The Bundle is handed through untouched; the four callback events (start, audio
            // string, done, error) are relayed in whatever order and number the backend raises
            // them.
            voiceEnginePersonService.loadCacheAudio(bundle, new com.hihonor.voicekit.personaltts.interfaces.SynthesisCallback() {
                @Override
                public void onAudioAvailable(String s) {
                    callback.onAudioAvailable(s);
                }

                @Override
                public void onDone() {
                    callback.onDone();
                }

                @Override
                public void onError(int i, String s) {
                    callback.onError(i, s);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            });
        } else {
            aipluginEnginePersonService.loadCacheAudio(bundle, new com.hihonor.aipluginengine.personaltts.interfaces.SynthesisCallback() {
                @Override
                public void onAudioAvailable(String s) {
                    callback.onAudioAvailable(s);
                }

                @Override
                public void onDone() {
                    callback.onDone();
                }

                @Override
                public void onError(int i, String s) {
                    callback.onError(i, s);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            });
        }
    }

    @Override
    public void startStreamSynthesis(Bundle bundle, SynthesisCallback callback) throws RemoteException {
        LogUtil.info(TAG, "startStreamSynthesis");
        if (isVoiceEngineAvailable) {
            // Uses the same four-event relay as loadCacheAudio; only the backend method called
            // differs.
            voiceEnginePersonService.startStreamSynthesis(bundle, new com.hihonor.voicekit.personaltts.interfaces.SynthesisCallback() {
                @Override
                public void onAudioAvailable(String s) {
                    callback.onAudioAvailable(s);
                }

                @Override
                public void onDone() {
                    callback.onDone();
                }

                @Override
                public void onError(int i, String s) {
                    callback.onError(i, s);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            });
        } else {
            aipluginEnginePersonService.startStreamSynthesis(bundle, new com.hihonor.aipluginengine.personaltts.interfaces.SynthesisCallback() {
                @Override
                public void onAudioAvailable(String s) {
                    callback.onAudioAvailable(s);
                }

                @Override
                public void onDone() {
                    callback.onDone();
                }

                @Override
                public void onError(int i, String s) {
                    callback.onError(i, s);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }
            });
        }
    }

    @Override
    public void startSynthesis(String text, String audioFormat, String audioId, SynthesisCallback callback)
            throws RemoteException {
        LogUtil.info(TAG, "startSynthesis");
        if (isVoiceEngineAvailable) {
            // Text, audio format and audio id are forwarded as given; nothing is checked at this
            // layer, so empty or null values reach the backend unchanged.
            voiceEnginePersonService.startSynthesis(text, audioFormat, audioId,
                    new com.hihonor.voicekit.personaltts.interfaces.SynthesisCallback() {
                        @Override
                        public void onAudioAvailable(String s) {
                            callback.onAudioAvailable(s);
                        }

                        @Override
                        public void onDone() {
                            callback.onDone();
                        }

                        @Override
                        public void onError(int i, String s) {
                            callback.onError(i, s);
                        }

                        @Override
                        public void onStart() {
                            callback.onStart();
                        }
                    });
        } else {
            aipluginEnginePersonService.startSynthesis(text, audioFormat, audioId,
                    new com.hihonor.aipluginengine.personaltts.interfaces.SynthesisCallback() {
                        @Override
                        public void onAudioAvailable(String s) {
                            callback.onAudioAvailable(s);
                        }

                        @Override
                        public void onDone() {
                            callback.onDone();
                        }

                        @Override
                        public void onError(int i, String s) {
                            callback.onError(i, s);
                        }

                        @Override
                        public void onStart() {
                            callback.onStart();
                        }
                    });
        }
    }

    @Override
    public void stopSynthesis(String requestId) throws RemoteException {
        LogUtil.info(TAG, "stopSynthesis");
        // The request id picks which synthesis the backend stops; this class keeps no record of
        // running requests.
        if (isVoiceEngineAvailable) {
            voiceEnginePersonService.stopSynthesis(requestId);
        } else {
            aipluginEnginePersonService.stopSynthesis(requestId);
        }
    }
}
