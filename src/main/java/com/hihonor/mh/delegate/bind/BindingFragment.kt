/*
 * Fragment base that stores the parent container, runs beforeBindView, and returns the binding
 * root as the fragment's view. onBindView runs only once onViewCreated has fired.
 */
package com.hihonor.mh.delegate.bind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BindingFragment : Fragment(), BindView {

    var container: ViewGroup? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        this.container = container
        // Runs before viewBinding is read, with container already set.
        beforeBindView(savedInstanceState)
        return this.viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the parent reference when the view is destroyed.
        container = null
    }
}
