/*
 * Immutable holder for the install action, install permission and uninstall action strings; the
 * nested Builder collects them through chained setters, and PackageInstallerManager.init hands the
 * first two to the installer factory and the third to the uninstaller factory.
 */
package com.hihonor.cloudservice.distribute.pm;

/**
 * 安装/卸载初始化参数
 */
public class PackageInstallerParam {
    public final String installAction;
    public final String installPermission;
    public final String uninstallAction;

    /**
     * 参数构建器
     */
    public static class Builder {
        private String installAction;
        private String installPermission;
        private String uninstallAction;

        /**
         * Any setter left uncalled leaves its field null, and build() passes that null into the
         * constructor unchecked.
         */
        public PackageInstallerParam build() {
            return new PackageInstallerParam(installAction, installPermission, uninstallAction);
        }

        public Builder setInstallAction(String installAction) {
            this.installAction = installAction;
            return this;
        }

        public Builder setInstallPermission(String installPermission) {
            this.installPermission = installPermission;
            return this;
        }

        public Builder setUninstallAction(String uninstallAction) {
            this.uninstallAction = uninstallAction;
            return this;
        }
    }

    public PackageInstallerParam(String installAction, String installPermission, String uninstallAction) {
        this.installAction = installAction;
        this.installPermission = installPermission;
        this.uninstallAction = uninstallAction;
    }
}
