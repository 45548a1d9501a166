// Stands in for androidx.profileinstaller's initializer, which installs an app's ART profile after startup.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
