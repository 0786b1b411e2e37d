package app.listeners;

/**
 * 应用配置常量类
 * 统一管理应用的基础配置信息
 */
public final class AppConfig {

    /**
     * 应用包名
     */
    public static final String APP_PACKAGE = "com.rendalio.misu";

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 应用版本名称
     */
    public static final String VERSION_NAME = "2.4.0";

    /**
     * 应用版本号
     */
    public static final Integer versionCode = 302203250;

    /**
     * 是否为调试版本
     */
    public static final boolean DEBUG = false;

    /**
     * 渠道名
     */
    public static final String CHANNEL = "应用宝";

    /**
     * 默认状态值
     */
    public static final Integer DEFAULT_STATE = 0;

}
