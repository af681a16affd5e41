/*
 * Holds one drawer folder, known only by its editable title.
 */
package projekt.launcher.providers;

/**
 * A folder of the app drawer.
 */
public final class DrawerFolderInfo {

  public String title;

  public DrawerFolderInfo(String title) {
    this.title = title;
  }
}
