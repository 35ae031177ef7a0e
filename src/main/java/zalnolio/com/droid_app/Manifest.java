package zalnolio.com.droid_app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name built from the application package, used for C2D messaging.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="zalnolio.com.droid_app.permission.C2D_MESSAGE";
  }
}
