/*
 * Declares a FileProvider subclass that adds no behavior of its own.
 */
package com.hihonor.hm.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
