/*
 * Holds custom permission names as string constants in the nested Permission class. Each name
 * starts with the application package "com.rendalio.misu" followed by a suffix. Nothing here
 * checks or requests them.
 */
package app.listeners;

/**
 * 权限配置
 * 统一管理应用的权限声明
 */
public final class PermissionNames {

    /**
     * 权限声明类
     */
    public static final class Permission {

        public static final String BRIDGE_PERMISSION = "com.rendalio.misu.andpermission.bridge";

        /**
         * 推送权限名
         */
        public static final String PUSH_MESSAGE_PERMISSION = "com.rendalio.misu.push.permission.MESSAGE";

        public static final String C2D_MESSAGE_PERMISSION = "com.rendalio.misu.permission.C2D_MESSAGE";

        public static final String MIPUSH_RECEIVE_PERMISSION = "com.rendalio.misu.permission.MIPUSH_RECEIVE";

        public static final String PANGOLIN_PERMISSION = "com.rendalio.misu.openadsdk.permission.TT_PANGOLIN";
    }
}
