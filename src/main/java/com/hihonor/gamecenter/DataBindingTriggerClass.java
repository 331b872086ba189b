/*
 * Empty class annotated with BindingBuildInfo; it has no fields or methods.
 */
package com.hihonor.gamecenter;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
