/*
 * Defines hooks a host calls before and after exposing a view binding's root.
 */
package com.hihonor.mh.delegate.bind

import android.os.Bundle
import androidx.viewbinding.ViewBinding

interface BindView {
    fun beforeBindView(savedInstanceState: Bundle?) {
    }

    fun onBindView() {
    }

    val viewBinding: ViewBinding
}
