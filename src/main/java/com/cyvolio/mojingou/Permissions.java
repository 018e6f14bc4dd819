/*
 * Builds the Getui service permission name from a fixed prefix plus the application id, so the
 * name follows the package.
 */
package com.cyvolio.mojingou;

/**
 * 应用声明的权限名：个推服务权限 = 前缀 + 包名
 */
public final class Permissions {

    public static final class GetuiPermission {
        /**
         * getui
         */
        public static final String GETUI_SERVICE_PERMISSION =
                "getui.permission.GetuiService." + BuildConfig.APPLICATION_ID;
    }

}
