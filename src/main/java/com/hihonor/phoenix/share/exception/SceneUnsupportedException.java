/*
 * Share error with CODE_SCENE_ERROR as its code, plus the caller's message.
 */
package com.hihonor.phoenix.share.exception;

/**
 * 分享场景不支持
 */
public class SceneUnsupportedException extends ShareException {

    public SceneUnsupportedException(String message) {
        super(CODE_SCENE_ERROR, message);
    }
}
