package com.hihonor.membercard.listener;

/**
 * dialog interface
 */
public class McDialogListener {
    /**
     * Map dialog click interface
     */
    public interface MapDialogClickListener {
        /**
         * Selected callback
         *
         * @param packageName view the application package name
         */
        void mapClick(String packageName);

        /**
         * Cancel button
         */
        void performCancel();
    }

    /**
     * Yes / No dialog click interface
     */
    public interface YesNoDialogClickListener {
        /**
         * Yes button click
         */
        void performClick();

        /**
         * No button click
         */
        void performCancel();
    }
}
