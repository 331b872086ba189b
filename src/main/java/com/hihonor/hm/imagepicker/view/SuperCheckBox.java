/*
 * AppCompatCheckBox subclass with no added behaviour, whose two constructors serve creation in
 * code and XML inflation.
 */
package com.hihonor.hm.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Description: 选择框
 */
public class SuperCheckBox extends AppCompatCheckBox {

    public SuperCheckBox(Context context) {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
