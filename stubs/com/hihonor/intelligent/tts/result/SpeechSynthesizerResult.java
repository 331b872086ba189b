/* Stand-in for the voice kit SDK (com.hihonor.intelligent), which no registry serves: the types
 * the code calls; speech is done by the platform where it can be (text to speech, audio output),
 * and the on-device recognition engine is not rebuilt. */
package com.hihonor.intelligent.tts.result;

public class SpeechSynthesizerResult {
    private String code;
    private String message;
    private String id;
    private byte[] audio;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }
}
