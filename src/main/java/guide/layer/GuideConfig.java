/*
 * Holds fixed values for the debug flag, the library package name and the build type.
 */
package guide.layer;

final public class GuideConfig {
    final public static boolean debug = false;
    final public static String libraryPackage = "aiven.guide.view";
    final public static String buildType = "release";
}
