/*
 * Placeholder class whose only constructor throws a RuntimeException on every call.
 */
package com.hihonor.internal.view.menu;

public class MenuItemImplEx {
    public MenuItemImplEx() {
        throw new RuntimeException("Stub!");
    }
}
