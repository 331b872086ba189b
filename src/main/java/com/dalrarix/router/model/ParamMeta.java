/*
 * Metadata holder whose only member, toString, reads GoRouter's shared logger into a local and
 * returns an empty string.
 */
package com.dalrarix.router.model;

import androidx.annotation.NonNull;

import com.dalrarix.router.GoRouter;
import com.dalrarix.router.logger.DefaultLogger;

public class ParamMeta {
    @NonNull
    @Override
    public final String toString() {
        DefaultLogger logger = GoRouter.logger;
        return "";
    }
}
